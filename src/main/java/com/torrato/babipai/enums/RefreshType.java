/*
 * Two refresh targets, 动态列表 and 动态详情, with codes 0 and 1.
 */
package com.torrato.babipai.enums;

public enum RefreshType {
    动态列表(0),动态详情(1);


    private int code;

    public int getCode() {
        return code;
    }

    RefreshType(int code) {
        this.code = code;
    }

}
