package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

import java.io.Serializable;

public class RaiseOrderBean extends BaseModel {
    private int id;
    private CrowdInfoBean crowd_info;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CrowdInfoBean getCrowd_info() {
        return crowd_info;
    }

    public void setCrowd_info(CrowdInfoBean crowd_info) {
        this.crowd_info = crowd_info;
    }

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

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getNeed_price() {
            return need_price;
        }

        public void setNeed_price(String need_price) {
            this.need_price = need_price;
        }

        public String getOrder_price() {
            return order_price;
        }

        public void setOrder_price(String order_price) {
            this.order_price = order_price;
        }

        public int getOrder_count() {
            return order_count;
        }

        public void setOrder_count(int order_count) {
            this.order_count = order_count;
        }

        public int getCrowd_state() {
            return crowd_state;
        }

        public void setCrowd_state(int crowd_state) {
            this.crowd_state = crowd_state;
        }

        public long getCrowd_starttime() {
            return crowd_starttime;
        }

        public void setCrowd_starttime(long crowd_starttime) {
            this.crowd_starttime = crowd_starttime;
        }

        public long getCrowd_endtime() {
            return crowd_endtime;
        }

        public void setCrowd_endtime(long crowd_endtime) {
            this.crowd_endtime = crowd_endtime;
        }

        public StoreInfoBean getStore_info() {
            return store_info;
        }

        public void setStore_info(StoreInfoBean store_info) {
            this.store_info = store_info;
        }

        /** The same store as a raise list row carries. */
        public static class StoreInfoBean extends RaiseListBean.StoreInfoBean {
        }
    }
}
