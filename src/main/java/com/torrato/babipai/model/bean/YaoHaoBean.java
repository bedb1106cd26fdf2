/*
 * Read-only entry with goods_id, name, image, price, lot_num and lot_state.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class YaoHaoBean extends BaseModel {
    private int goods_id;
    private String name;
    private String image;
    private String price;
    /**
     * lot_num is a String while lot_state is an int code whose values are not defined here.
     */
    private String lot_num;
    private int lot_state;

    public int getGoods_id() {
        return goods_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getLot_num() {
        return lot_num;
    }

    public int getLot_state() {
        return lot_state;
    }
}
