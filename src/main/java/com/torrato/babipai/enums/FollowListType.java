/*
 * Follow-list kinds FOLLOW and FANS, whose getCode returns 1 and 2 respectively.
 */
package com.torrato.babipai.enums;

public enum FollowListType {

    FOLLOW(1),FANS(2);

    private int code;

    public int getCode() {
        return code;
    }

    FollowListType(int code) {

        this.code = code;
    }

}
