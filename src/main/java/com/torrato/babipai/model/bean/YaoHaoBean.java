package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class YaoHaoBean extends BaseModel {
    private int goods_id;
    private String name;
    private String image;
    private String price;
    private String lot_num;
    private int lot_state;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLot_num() {
        return lot_num;
    }

    public void setLot_num(String lot_num) {
        this.lot_num = lot_num;
    }

    public int getLot_state() {
        return lot_state;
    }

    public void setLot_state(int lot_state) {
        this.lot_state = lot_state;
    }
}
