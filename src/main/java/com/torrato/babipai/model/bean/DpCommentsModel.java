/*
 * Comment record with public fields: ids, a DpMemberModel for member_info, text, create_time as a
 * string and reply_num.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class DpCommentsModel extends BaseModel {
    public int id;
    public int dynamic_id;
    public int member_id;
    public DpMemberModel member_info;
    public String content;
    public String create_time;
    public int reply_num;
}
