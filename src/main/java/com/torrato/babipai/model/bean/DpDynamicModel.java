/*
 * Dynamic post record with public fields: images as an array, images_1_width and images_1_height
 * as separate ints, int my_is_zan and my_is_col flags, and linked DpMemberModel and DpStoreModel
 * objects.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class DpDynamicModel extends BaseModel {
    public int id;
    public int type;
    public int be_id;
    public String title;
    public String content;
    public String[] images;
    public int images_1_width;
    public int images_1_height;
    public String create_time;
    public int zan_num;
    public int col_num;
    public int comments_num;
    public int my_is_zan;
    public int my_is_col;
    public String store_webview_url;
    public DpMemberModel member_info;
    public DpStoreModel store_info;
}
