package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

import java.io.Serializable;

public class RaiseOrderDetailBean extends BaseModel {
    private String order_sn;
    private int order_state;
    private String total_price;
    private long create_time;
    private long pub_time;
    private long back_time;
    private SnapAddressBean snap_address;
    private CrowdInfoBean crowd_info;
    private CrowdGoodsInfoBean crowd_goods_info;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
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

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getPub_time() {
        return pub_time;
    }

    public void setPub_time(long pub_time) {
        this.pub_time = pub_time;
    }

    public long getBack_time() {
        return back_time;
    }

    public void setBack_time(long back_time) {
        this.back_time = back_time;
    }

    public SnapAddressBean getSnap_address() {
        return snap_address;
    }

    public void setSnap_address(SnapAddressBean snap_address) {
        this.snap_address = snap_address;
    }

    public CrowdInfoBean getCrowd_info() {
        return crowd_info;
    }

    public void setCrowd_info(CrowdInfoBean crowd_info) {
        this.crowd_info = crowd_info;
    }

    public CrowdGoodsInfoBean getCrowd_goods_info() {
        return crowd_goods_info;
    }

    public void setCrowd_goods_info(CrowdGoodsInfoBean crowd_goods_info) {
        this.crowd_goods_info = crowd_goods_info;
    }

    /** The same address snapshot as a goods order detail carries. */
    public static class SnapAddressBean extends OrderDetailBean.SnapAddressBean {
    }

    /** The same crowd info as a raise order list row carries. */
    public static class CrowdInfoBean extends RaiseOrderBean.CrowdInfoBean {
    }

    public static class CrowdGoodsInfoBean implements Serializable {
        private String name;
        private String title;
        private String image;
        private int order_num;
        private long pub_time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getOrder_num() {
            return order_num;
        }

        public void setOrder_num(int order_num) {
            this.order_num = order_num;
        }

        public long getPub_time() {
            return pub_time;
        }

        public void setPub_time(long pub_time) {
            this.pub_time = pub_time;
        }
    }
}
