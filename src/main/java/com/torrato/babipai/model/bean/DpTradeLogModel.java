/*
 * Trade log entry: money and time as strings, in_out as an int, plus description and order_sn;
 * there are no setters.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class DpTradeLogModel extends BaseModel {
    private int id;
    private String money;
    private int in_out;
    private String description;
    private String order_sn;
    private String time;

    public int getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public int getIn_out() {
        return in_out;
    }

    public String getDescription() {
        return description;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getTime() {
        return time;
    }
}
