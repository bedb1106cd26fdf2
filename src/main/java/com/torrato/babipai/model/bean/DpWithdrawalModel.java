/*
 * Public-field BaseModel subclass with no methods, holding ids, an amount and text details.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

/*
 * 提现申请记录
 */

public class DpWithdrawalModel extends BaseModel {

    public int id = 0;
    /**
     * Held as an int here, unlike the String order_sn in DpOrderModel and DpTicketOrderModel, so
     * values must fit the int range.
     */
    public int order_sn = 0;
    public String bank_name = "";
    public int member_id = 0;
    /**
     * Boxed Double starting at 0.0; unboxing it throws if it is set to null.
     */
    public Double amount = 0.0;
    public int bank_id = 0;
    public int create_time = 0;
    public int order_state = 0; // 10：提交(待管理员审核) ， 20：待平台付款 ， 30已付款，40 拒绝
    public String refuse_message = "";
    public String bank_code = "";
    public String name = "";

}
