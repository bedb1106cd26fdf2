/*
 * Public-field BaseModel subclass whose snake_case fields match the keys of the sample in its
 * class doc. The nested expo_info object corresponds to an ExpoInfoBean.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class TicketsBean extends BaseModel {


    /**
     * id : 14
     * order_sn : 20180522115329k6wd
     * member_id : 33
     * expo_id : 2
     * total_price : 100.00
     * order_state : 20
     * payment_code :
     * create_time : 1527161609
     * pay_time : 0
     * finished_time : 0
     * check_id :
     * status : 0
     * sort : 0
     * update_time : 0
     * expo_info : {"id":2,"title":"aabbbssssssss","content":"bbbbbb","start_time":"2018-05-18 00:00","end_time":"2018-05-26 00:00","create_time":1527134429,"update_time":1527134429,"sort":0,"address":"bbbbb","status":0,"check_id":"","my_is_order":2,"order_count":6,"order_sn":"","price":""}
     */

    public int id;
    public String order_sn;
    public int member_id;
    public int expo_id;
    /**
     * A primitive double, unlike the boxed Double prices in other models, so it can never be null
     * and defaults to 0.0.
     */
    public double total_price;
    public int order_state;
    public String payment_code;
    /**
     * name and mobile do not appear in the class doc sample; as Strings they stay null unless set.
     */
    public String name;
    public String mobile;
    /**
     * The times are longs here, while several other models keep times as ints.
     */
    public long create_time;
    public long pay_time;
    public long finished_time;
    public int check_id;
    public int status;
    public int sort;
    public long update_time;
    public ExpoInfoBean expo_info;

}
