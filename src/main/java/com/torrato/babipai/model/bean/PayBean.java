/*
 * Carries the identifiers and amounts of one payment: order and pay numbers, goods_id, if_cart and
 * price strings.
 */
package com.torrato.babipai.model.bean;

import java.io.Serializable;

public class PayBean implements Serializable {
    /**
     * All fields are public, so the accessors are a convenience; order_id, order_sn, if_cart and
     * bond_price have none and are read directly.
     */
    public String id;
    public String order_id;
    public String order_sn;
    public String pay_sn;
    public int goods_id;
    public int if_cart;
    public String total_price;
    public String bond_price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }
}
