/*
 * Public-field BaseModel subclass with no logic; order_state is a String here, and total_price is
 * a boxed Double that throws on unboxing if it is set to null.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

/**
 * 入场券订单表
 */

public class DpTicketOrderModel extends BaseModel {
    public String order_sn = "";
    public int member_id = 0;
    public int ticket_id = 0;
    public String order_state = "";
    public Double total_price = 0.0;
    public String payment_code = "";
    public int time = 0;
    public int pay_time = 0;
    public int finished_time = 0;
    public int status = 0;
    public int sort = 0;
}
