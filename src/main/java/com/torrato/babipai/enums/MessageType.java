/*
 * Three message categories whose getCode values are 1, 2 and 3.
 */
package com.torrato.babipai.enums;

public enum MessageType {

    通知(1), 评论(2), 赞(3);

    private int code;

    public int getCode() {
        return code;
    }


    MessageType(int code) {
        this.code = code;
    }
}
