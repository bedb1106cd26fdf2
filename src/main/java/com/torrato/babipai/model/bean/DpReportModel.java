/*
 * Four public fields on a BaseModel subclass, defaulting to zero or empty text, with no methods.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

/**
 * 举报表
 */

public class DpReportModel extends BaseModel{

    public int member_id = 0;
    public int be_id = 0;
    public String reason = "";
    public int type = 0; //1微秀动态 2个人动态

}
