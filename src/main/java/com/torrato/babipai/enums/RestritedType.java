/*
 * Seven restricted-purchase states whose codes 0 to 6 match declaration order.
 */
package com.torrato.babipai.enums;

public enum RestritedType {

    待抽奖(0), 已中奖待付款(1), 未中奖(2), 已购买(3), 资格被取消(4),还有机会(5) ,已售罄(6);

    private int code;

    public int getCode() {
        return code;
    }

    RestritedType(int code) {
        this.code = code;
    }
}
