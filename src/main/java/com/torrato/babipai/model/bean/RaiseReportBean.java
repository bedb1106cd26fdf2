package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class RaiseReportBean extends BaseModel {
    private int id;
    private String name;
    private String title;
    private String image;
    private String price;
    private String pub_time;
    private int is_limit;
    private int one_limit;
    private String all_limit;
    private int order_num;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getPub_time() {
        return pub_time;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public int getIs_limit() {
        return is_limit;
    }

    public void setIs_limit(int is_limit) {
        this.is_limit = is_limit;
    }

    public int getOne_limit() {
        return one_limit;
    }

    public void setOne_limit(int one_limit) {
        this.one_limit = one_limit;
    }

    public String getAll_limit() {
        return all_limit;
    }

    public void setAll_limit(String all_limit) {
        this.all_limit = all_limit;
    }

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }
}
