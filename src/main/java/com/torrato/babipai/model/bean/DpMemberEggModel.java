/*
 * Six public int fields, each initialised to zero, extend BaseModel; the class has no methods or
 * logic.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

/**
 * 会员积分记录表
 */

public class DpMemberEggModel extends BaseModel {
    public int member_id = 0;
    public int level = 0;
    public int class_id = 0;
    public int integral = 0;
    public int create_time = 0;
    public int update_time = 0;

}
