/*
 * Order summary extending BaseModel with goods image and name, total_price kept as text and an int
 * order_state; with no setters, the values stay as loaded.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class BaoZhengJinBean extends BaseModel {
    private String goods_image;
    private String goods_name;
    private String total_price;
    private int order_state;

    public String getGoods_image() {
        return goods_image;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getTotal_price() {
        return total_price;
    }

    public int getOrder_state() {
        return order_state;
    }
}
