/*
 * Read-only data for one raise report entry: id, name, title, image, price, pub_time, limit values
 * and order_num.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class RaiseReportBean extends BaseModel {
    private int id;
    private String name;
    private String title;
    private String image;
    private String price;
    private String pub_time;
    /**
     * is_limit and one_limit are ints but all_limit is a String, so numeric checks against
     * all_limit need parsing first.
     */
    private int is_limit;
    private int one_limit;
    private String all_limit;
    private int order_num;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getPub_time() {
        return pub_time;
    }

    public int getIs_limit() {
        return is_limit;
    }

    public int getOne_limit() {
        return one_limit;
    }

    public String getAll_limit() {
        return all_limit;
    }

    public int getOrder_num() {
        return order_num;
    }
}
