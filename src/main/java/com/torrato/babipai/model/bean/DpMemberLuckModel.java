/*
 * Public fields on a BaseModel subclass, read and written directly; the two prices are boxed
 * Double starting at 0.0, so unboxing throws if either is set to null.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class DpMemberLuckModel extends BaseModel {

    public int member_id = 0;
    public Double start_price = 0.0;
    public Double end_price = 0.0;
    public int integral = 0;
    public int multiple = 0;
    public int luck_state = 0; //0未开始 1已开始 2已结束
    public int create_time = 0;
    public int update_time = 0;

}
