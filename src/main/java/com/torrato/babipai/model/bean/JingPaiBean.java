/*
 * Keeps its data in private fields, and each field is read or written only through a matching
 * getter and setter that passes the value straight through. Price-like values are stored as
 * Strings, and next_time is a long. No field has an initialiser, so Strings read null and numbers
 * read 0 until a setter runs.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class JingPaiBean extends BaseModel {

    /**
     * goods_id : 155
     * goods_image : /Uploads/goods/goods_0.png
     * goods_name : 商品测试11111222222222223312122111
     * price : 0.01
     * next_time : 1524395841
     * auction_state : 1
     */

    private int goods_id;
    private int auction_state;
    /**
     * rounds is kept as a String, so any numeric use needs parsing, which fails on null or
     * non-numeric text.
     */
    private String rounds;
    private String goods_image;
    private String goods_name;
    private String price;
    /**
     * A long rather than an int, so it can hold values beyond the int range.
     */
    private long next_time;
    /**
     * Like price, these are Strings with no default, so they are null until their setters run.
     */
    private String height_price;
    private String mine_price;
    private String create_time;

    /**
     * The accessors do no validation, so null or empty text is stored and returned exactly as
     * given.
     */
    public String getMine_price() {
        return mine_price;
    }

    public void setMine_price(String mine_price) {
        this.mine_price = mine_price;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getAuction_state() {
        return auction_state;
    }

    public void setAuction_state(int auction_state) {
        this.auction_state = auction_state;
    }

    public String getRounds() {
        return rounds;
    }

    public void setRounds(String rounds) {
        this.rounds = rounds;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getNext_time() {
        return next_time;
    }

    public void setNext_time(long next_time) {
        this.next_time = next_time;
    }

    public String getHeight_price() {
        return height_price;
    }

    public void setHeight_price(String height_price) {
        this.height_price = height_price;
    }
}
