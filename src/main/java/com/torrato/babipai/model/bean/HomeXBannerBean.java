/*
 * Mutable banner entry with a getter and setter for every field: an image string, an int type,
 * four separate int ids and slider_url.
 */
package com.torrato.babipai.model.bean;

import java.io.Serializable;

public class HomeXBannerBean implements Serializable {
    private String image;
    /**
     * type is a plain int, and nothing here ties it to which id or slider_url is filled; an id
     * left unset reads 0.
     */
    private int type;
    private int expo_id;
    private int goods_id;
    private int member_dynamic_id;
    private int store_dynamic_id;
    private String slider_url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getExpo_id() {
        return expo_id;
    }

    public void setExpo_id(int expo_id) {
        this.expo_id = expo_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getMember_dynamic_id() {
        return member_dynamic_id;
    }

    public void setMember_dynamic_id(int member_dynamic_id) {
        this.member_dynamic_id = member_dynamic_id;
    }

    public int getStore_dynamic_id() {
        return store_dynamic_id;
    }

    public void setStore_dynamic_id(int store_dynamic_id) {
        this.store_dynamic_id = store_dynamic_id;
    }

    public String getSlider_url() {
        return slider_url;
    }

    public void setSlider_url(String slider_url) {
        this.slider_url = slider_url;
    }
}
