/*
 * Holds the full detail of one raise item: texts and a banner image list, price and order totals,
 * counters, crowd state with start and end times, several page URLs and a summary of the owning
 * store. Almost every field is read through getters only; col_num and my_is_col are the two with
 * setters, so those values can be changed in place without replacing the whole object.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class RaiseDetailBean extends BaseModel {
    private int id;
    private int store_id;
    private String name;
    private String image;
    private String content;
    private List<String> banner;
    /**
     * need_price is a String but order_price is a double, so comparing them means parsing
     * need_price first; RaiseListBean holds order_price as a String instead.
     */
    private String need_price;
    private double order_price;
    private int order_count;
    private int see_num;
    private int col_num;
    private int my_is_col;
    private int comments_count;
    private int upd_count;
    private int crowd_state;
    /**
     * Start and end times are longs; their unit is not fixed by this class.
     */
    private long crowd_starttime;
    private long crowd_endtime;
    private String web_url;
    private String upd_list_url;
    private String upd_detail_url;
    /**
     * Public with no getter, so it is read directly as a field.
     */
    public String share_web_url;
    private StoreInfoBean store_info;

    public int getId() {
        return id;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public List<String> getBanner() {
        return banner;
    }

    public String getNeed_price() {
        return need_price;
    }

    public double getOrder_price() {
        return order_price;
    }

    public int getOrder_count() {
        return order_count;
    }

    public int getSee_num() {
        return see_num;
    }

    public int getCol_num() {
        return col_num;
    }

    /**
     * One of the two setters in this class; it changes only the copy held by this object.
     */
    public void setCol_num(int col_num) {
        this.col_num = col_num;
    }

    public int getMy_is_col() {
        return my_is_col;
    }

    public void setMy_is_col(int my_is_col) {
        this.my_is_col = my_is_col;
    }

    public int getComments_count() {
        return comments_count;
    }

    public int getUpd_count() {
        return upd_count;
    }

    public int getCrowd_state() {
        return crowd_state;
    }

    public long getCrowd_starttime() {
        return crowd_starttime;
    }

    public long getCrowd_endtime() {
        return crowd_endtime;
    }

    public String getWeb_url() {
        return web_url;
    }

    public String getUpd_list_url() {
        return upd_list_url;
    }

    public String getUpd_detail_url() {
        return upd_detail_url;
    }

    public StoreInfoBean getStore_info() {
        return store_info;
    }

    /**
     * Store summary with two counts and the my_is_atten value; a separate type from
     * RaiseListBean.StoreInfoBean, which has only id, name and picture.
     */
    public static class StoreInfoBean implements Serializable {
        private String id;
        private String store_name;
        private String store_pic;
        private int goods_count;
        private int atten_count;
        private int my_is_atten;

        public String getId() {
            return id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_pic() {
            return store_pic;
        }

        public int getGoods_count() {
            return goods_count;
        }

        public int getAtten_count() {
            return atten_count;
        }

        public int getMy_is_atten() {
            return my_is_atten;
        }
    }
}
