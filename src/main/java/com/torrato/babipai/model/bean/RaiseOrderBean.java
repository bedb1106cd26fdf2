/*
 * Holds one raise order: its own id and a crowd_info block describing the raise item, with prices,
 * order count, crowd state, start and end times and a store summary. Every member is read through
 * getters; nothing here has a setter.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

import java.io.Serializable;

public class RaiseOrderBean extends BaseModel {
    /**
     * The order's own id; the nested crowd_info carries a separate id of its own.
     */
    private int id;
    private CrowdInfoBean crowd_info;

    public int getId() {
        return id;
    }

    public CrowdInfoBean getCrowd_info() {
        return crowd_info;
    }

    /**
     * Same fields as a RaiseListBean row minus col_num; RaiseOrderDetailBean.CrowdInfoBean extends
     * it, so any change here shows up there too.
     */
    public static class CrowdInfoBean implements Serializable {
        private int id;
        private String name;
        private String image;
        private String need_price;
        private String order_price;
        private int order_count;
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

        /** The same store as a raise list row carries. */
        public static class StoreInfoBean extends RaiseListBean.StoreInfoBean {
        }
    }
}
