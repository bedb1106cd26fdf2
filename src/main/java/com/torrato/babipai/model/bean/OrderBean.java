package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderBean extends BaseModel {
    private int id;
    private String order_sn;
    private int order_type;
    private int order_state;
    private int total_count;
    private String total_price;
    private int is_comments;
    private String logistics;
    private ArrayList<SnapItemsBean> snap_items;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getOrder_state() {
        return order_state;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public int getIs_comments() {
        return is_comments;
    }

    public void setIs_comments(int is_comments) {
        this.is_comments = is_comments;
    }

    public String getLogistics() {
        return logistics;
    }

    public void setLogistics(String logistics) {
        this.logistics = logistics;
    }

    public ArrayList<SnapItemsBean> getSnap_items() {
        return snap_items;
    }

    public void setSnap_items(ArrayList<SnapItemsBean> snap_items) {
        this.snap_items = snap_items;
    }

    public static class SnapItemsBean implements Serializable {
        private String name;
        private String image;
        private String price;
        private int cart_num;
        private int type;
        private ArrayList<GoodsSpec> goods_spec;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getCart_num() {
            return cart_num;
        }

        public void setCart_num(int cart_num) {
            this.cart_num = cart_num;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public ArrayList<GoodsSpec> getGoods_spec() {
            return goods_spec;
        }

        public void setGoods_spec(ArrayList<GoodsSpec> goods_spec) {
            this.goods_spec = goods_spec;
        }
    }
}
