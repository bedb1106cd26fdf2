/*
 * Crowdfunding order filters; codes 0, 2, 3 and 5 leave gaps, so they differ from ordinals.
 */
package com.torrato.babipai.enums;

public enum RaiseOrderType {


    全部(0), 已支持(2), 众筹成功(3), 已退款(5);

    private int code;

    public int getCode() {
        return code;
    }

    RaiseOrderType(int code) {
        this.code = code;
    }

}
