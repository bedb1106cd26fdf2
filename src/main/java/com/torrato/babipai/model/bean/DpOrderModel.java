/*
 * Record on BaseModel made only of public fields, with no logic. Times are plain ints, text fields
 * start empty, and amounts mix an int total with boxed Double values.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class DpOrderModel  extends BaseModel {
    public String order_sn = ""; //订单编号
    public String pay_sn = "";
    public int member_id = 0; //会员ID
    public int total_price = 0;
    public int order_state = 0;
    /**
     * freight and coupon_price are boxed Double starting at 0.0; unboxing either one throws
     * NullPointerException if it is ever set to null.
     */
    public Double freight = 0.0;
    public String logistics = "";
    public int total_count = 0; //商品总数
    public String snap_items = ""; //商品快照
    public int address_id = 0;
    public String snap_address = "";
    public int pay_time = 0; //支付时间
    public int finish_time = 0;
    public String payment_code = "";
    public int pub_time = 0;
    public int is_delete = 0;
    public int is_comments = 0;
    public String wx_transaction_id = "";
    public int delivery_id = 0;
    public int mc_id = 0;
    public Double coupon_price = 0.0;
    public String store_get_price_str = "";
    public int end_pay_time = 0;
}
