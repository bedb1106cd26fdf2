/*
 * Mutable record on BaseModel whose fields are all public and which has no methods. Strings given
 * an initialiser start as empty text rather than null, and the two balances start at 0.0. Callers
 * read and write the fields directly, and nothing checks values or keeps fields consistent with
 * one another.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

/**
 * 会员表
 */

public class DpMemberModel extends BaseModel {
    public String nickname = "";
    public int sex = 0; //1.男0.女
    public String avatar = ""; //头像
    public String mobile = ""; //手机号
    public Double available_predeposit = 0.0; //可用余额
    public Double freeze_predeposit = 0.0; //冻结余额
    public int integral = 0; //积分
    public String wx_open_id = ""; //微信OpenID
    public String qq_open_id = ""; //QQ OpenID
    public String wb_open_id = ""; //微博OpenID
    public String area = ""; //地区
    public String birthday = "";
    public String signature = "";
    public int create_time = 0;
    public int status = 0; // 1正常 2已禁用 3解绑 4已删除
    /**
     * Unlike the fields above, these ints have no initialiser and rely on Java's default of 0, so
     * an unset count reads as zero.
     */
    public int my_is_atten;
    public int fans_num;//粉丝
    public int atten_num;//关注数量
    public int dynamic_num;//动态数量
    public int id;
    public int is_work;
    public String client_id = "";
    public String pay_pwd = "";
    public String wx_nickname = "";
    public String qq_nickname = "";
    public String wb_nickname = "";
    public String key = "";
}
