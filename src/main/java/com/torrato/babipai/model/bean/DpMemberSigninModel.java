/*
 * Plain BaseModel subclass with four public fields, where the date is kept as text rather than a
 * date type.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

/**
 * 会员签到
 */

public class DpMemberSigninModel extends BaseModel {
    public int member_id = 0;
    public String date = ""; //签到日期 格式：2018-04-05
    public int series_in_num = 0; //连续签到天数
    public int integral = 0; //积分
}
