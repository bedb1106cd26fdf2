/*
 * Two publish kinds, each carrying a fixed integer code returned by getCode.
 */
package com.torrato.babipai.ui.publish.enums;

/**
 * 发表动态 类型
 */

public enum PubishType {

    IMAGE(0), VIDEO(1);

    int code;

    PubishType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
