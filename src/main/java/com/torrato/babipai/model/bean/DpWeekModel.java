package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

/**
 * 一周精选表
 */

public class DpWeekModel extends BaseModel {

    public String time = "";
    public String title = "";
    public String content = "";
    /**
     * The default 0 matches none of the five listed kinds, so set type along with the matching ID.
     */
    public int type = 0; //1博览会 2竞拍商品 3代币商品 4会员动态 5商家动态
    public int expo_id = 0; // 博览会ID
    public int goods_id = 0; // 商品ID
    public int dynamic_id = 0; // 动态ID
    public int create_time = 0;
    public int update_time = 0;
}
