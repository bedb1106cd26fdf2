/*
 * Four main page positions, each pairing an Integer code with a display label; codes 0 to 3 follow
 * declaration order, so they equal ordinal().
 */
package com.torrato.babipai.enums;

public enum MainPosition {
    HOME(0, "首页"), CIRCLE(1, "次页"), EDUCATION(2, "第三页"), MINE(3, "我的");


    private Integer code;
    private String value;


    public Integer getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    MainPosition(Integer code, String value) {
        this.code = code;
        this.value = value;
    }
}
