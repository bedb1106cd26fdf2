/*
 * Payment scenarios with codes 1 to 4, and 10 for 众筹支付.
 */
package com.torrato.babipai.enums;

public enum PayType {

    购买入场券(1),订单列表进入(2),提交商品订单(3), 缴纳保证金(4),众筹支付(10);


    private int code;

    public int getCode() {
        return code;
    }

    PayType(int code) {
        this.code = code;
    }
}
