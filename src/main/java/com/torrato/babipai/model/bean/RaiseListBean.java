/*
 * Holds one row of a raise list: the item's id, name, image, price strings, order and col_num
 * counts, crowd state with start and end times, and a small store summary. It is a read-only data
 * holder with getters only.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

import java.io.Serializable;

public class RaiseListBean extends BaseModel {
    private int id;
    private String name;
    private String image;
    private String need_price;
    /**
     * Kept as a String here, while RaiseDetailBean holds the same-named value as a double.
     */
    private String order_price;
    private int order_count;
    private int col_num;
    private int crowd_state;
    private long crowd_starttime;
    private long crowd_endtime;
    private StoreInfoBean store_info;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getNeed_price() {
        return need_price;
    }

    public String getOrder_price() {
        return order_price;
    }

    public int getOrder_count() {
        return order_count;
    }

    public int getCol_num() {
        return col_num;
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

    public StoreInfoBean getStore_info() {
        return store_info;
    }

    /**
     * Store summary of id, name and picture; RaiseOrderBean.CrowdInfoBean.StoreInfoBean extends it
     * without adding anything.
     */
    public static class StoreInfoBean implements Serializable {
        private String id;
        private String store_name;
        private String store_pic;

        public String getId() {
            return id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_pic() {
            return store_pic;
        }
    }
}
