package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

/**
 * 幻灯片表
 */

public class DpSliderModel extends BaseModel{

    public String image = "";
    public int create_time = 0;
    public int update_time = 0;
    public int sort = 0;
    public int status = 0;
    public int id;
    public String slider_url = "";// json 字符串
    /**
     * The default 0 matches none of the five listed kinds, so set type together with its matching
     * ID field.
     */
    public int type = 0; // 1博览会 2竞拍商品 3代币商品 4会员动态 5商家动态
    public int expo_id = 0; // 博览会ID
    public int goods_id = 0; // goods_id
    public int member_dynamic_id = 0; // 会员动态ID
    public int store_dynamic_id = 0; // 商家动态ID
    public int auction_rounds;//竞拍需要传值商品round

}
