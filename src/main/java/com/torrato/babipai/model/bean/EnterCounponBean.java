/*
 * Record of an id with end_time and order_state as strings, unlike the int order_state in
 * BaoZhengJinBean and OrderBean.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class EnterCounponBean extends BaseModel {
    private int id;
    private String end_time;
    private String order_state;

    public int getId() {
        return id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getOrder_state() {
        return order_state;
    }
}
