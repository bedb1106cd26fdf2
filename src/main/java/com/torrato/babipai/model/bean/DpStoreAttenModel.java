/*
 * Three public int fields on BaseModel, all zero by default, with no methods.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

/**
 * 关注表
 */

public class DpStoreAttenModel extends BaseModel {
    public int atten_id = 0;
    public int be_atten_id = 0;
    public int create_time = 0;
}
