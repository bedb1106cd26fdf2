/*
 * Order status filters with server codes; 全部 is 1001 and 已取消 is 0, so codes differ from ordinals.
 */
package com.torrato.babipai.enums;

public enum OrderType {
    全部(1001),
    待支付(1),
    待发货(2),
    待收货(3),
    待评价(4),
    已完成(5),
    已取消(0);

    private int code;

    public int getCode() {
        return code;
    }

    OrderType(int code) {
        this.code = code;
    }


}
