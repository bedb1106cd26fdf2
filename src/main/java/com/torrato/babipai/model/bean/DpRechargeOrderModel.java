/*
 * Public-field BaseModel subclass with no methods; order_state is a String here, while status,
 * sort and the times are ints defaulting to zero, and total_price is a boxed Double.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

/**
 * 预存款充值表
 */

public class DpRechargeOrderModel extends BaseModel {
    public int member_id = 0;
    public String order_state = "";
    public Double total_price = 0.0;
    public String payment_code = "";
    public int sort = 0;
    public int status = 0;
    public int pay_time = 0;
    public int finished_time = 0;
    public int check_id = 0;
}
