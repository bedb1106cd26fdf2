/*
 * Public-field BaseModel subclass with no methods; id and create_time are Strings left null by
 * default, unlike the other String fields, which start empty.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

/**
 * 商家表
 */

public class DpStoreModel extends BaseModel {
    public String store_pic = "";
    public String store_name = "";
    public int status = 0;
    public int sort = 0;
    public String id;
    public String initial = "";
    public String create_time;
    public int my_is_atten;
    public int goods_count;
    public int atten_count;
}
