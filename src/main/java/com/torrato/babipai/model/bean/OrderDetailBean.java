package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderDetailBean extends BaseModel {
    private int id;
    private String order_sn;
    private int order_type;
    private int order_state;
    private String total_price;
    private String coupon_price;
    public String bond_price;
    private String freight;
    private int freight_type;
    private int is_comments;
    private String logistics;
    private String create_time;
    private String pay_time;
    private String pub_time;
    private SnapAddressBean snap_address;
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

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public int getFreight_type() {
        return freight_type;
    }

    public void setFreight_type(int freight_type) {
        this.freight_type = freight_type;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getPub_time() {
        return pub_time;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public SnapAddressBean getSnap_address() {
        return snap_address;
    }

    public void setSnap_address(SnapAddressBean snap_address) {
        this.snap_address = snap_address;
    }

    public ArrayList<SnapItemsBean> getSnap_items() {
        return snap_items;
    }

    public void setSnap_items(ArrayList<SnapItemsBean> snap_items) {
        this.snap_items = snap_items;
    }

    public static class SnapAddressBean implements Serializable {
        private String name;
        private String mobile;
        private String address;
        private String detail;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    /** The same goods row as an order list row carries. */
    public static class SnapItemsBean extends OrderBean.SnapItemsBean {
    }
}
