package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class GuessBean extends BaseModel {
    private int id;
    private String name;
    private String image;
    private String price;
    private String start_price;
    private String end_price;
    private int integral;
    private int multiple;
    private int auction_rounds;
    private int luck_state;
    private String create_time;
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getStart_price() {
        return start_price;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }

    public String getEnd_price() {
        return end_price;
    }

    public void setEnd_price(String end_price) {
        this.end_price = end_price;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public int getAuction_rounds() {
        return auction_rounds;
    }

    public void setAuction_rounds(int auction_rounds) {
        this.auction_rounds = auction_rounds;
    }

    public int getLuck_state() {
        return luck_state;
    }

    public void setLuck_state(int luck_state) {
        this.luck_state = luck_state;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
