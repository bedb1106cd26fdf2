/*
 * Four public int fields, all starting at zero, extend BaseModel with no methods of their own.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

/**
 * 会员优惠券领取表
 */

public class DpMemberCouponModel extends BaseModel {
    public int id = 0;
    public int coupon_id = 0;
    public int create_time = 0;
    public int status = 0;

}
