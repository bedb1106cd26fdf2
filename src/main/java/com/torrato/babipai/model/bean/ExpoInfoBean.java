/*
 * Public-field BaseModel subclass with no methods; TicketsBean nests one instance of it as
 * expo_info.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class ExpoInfoBean extends BaseModel {


    public int id;
    public String title;
    public String content;
    public String image;
    /**
     * Start and end times are text, while create_time and update_time are numeric longs.
     */
    public String start_time;
    public String end_time;
    public long create_time;
    public long update_time;
    public int sort;
    public String address;
    public int status;
    public String check_id;
    public String web_url;
    public int my_is_order;
    public int order_count;
    public String order_sn;
    public String price;


}
