/*
 * Guess record extending BaseModel with id, name and image, prices as strings, and integral,
 * multiple, auction_rounds and luck_state as ints.
 */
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
    /**
     * No setter or toggle exists here, unlike in CounponsBean, so within this class checked keeps
     * its default of false.
     */
    private boolean checked;

    public int getId() {
        return id;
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

    public String getStart_price() {
        return start_price;
    }

    public String getEnd_price() {
        return end_price;
    }

    public int getIntegral() {
        return integral;
    }

    public int getMultiple() {
        return multiple;
    }

    public int getAuction_rounds() {
        return auction_rounds;
    }

    public int getLuck_state() {
        return luck_state;
    }

    public String getCreate_time() {
        return create_time;
    }

    public boolean isChecked() {
        return checked;
    }
}
