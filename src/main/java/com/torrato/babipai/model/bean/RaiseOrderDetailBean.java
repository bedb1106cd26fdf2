/*
 * Holds the detail of one raise order: number, state and total, three long time values, the
 * delivery address snapshot, the raise item's crowd info and a crowd_goods_info block. Two of the
 * nested types only subclass types from other beans, so their fields and getters come from
 * OrderDetailBean.SnapAddressBean and RaiseOrderBean.CrowdInfoBean.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

import java.io.Serializable;

public class RaiseOrderDetailBean extends BaseModel {
    private String order_sn;
    private int order_state;
    private String total_price;
    /**
     * Times here are longs, whereas OrderDetailBean keeps its create and pub times as Strings.
     */
    private long create_time;
    private long pub_time;
    private long back_time;
    private SnapAddressBean snap_address;
    private CrowdInfoBean crowd_info;
    private CrowdGoodsInfoBean crowd_goods_info;

    public String getOrder_sn() {
        return order_sn;
    }

    public int getOrder_state() {
        return order_state;
    }

    public String getTotal_price() {
        return total_price;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getPub_time() {
        return pub_time;
    }

    public long getBack_time() {
        return back_time;
    }

    public SnapAddressBean getSnap_address() {
        return snap_address;
    }

    public CrowdInfoBean getCrowd_info() {
        return crowd_info;
    }

    public CrowdGoodsInfoBean getCrowd_goods_info() {
        return crowd_goods_info;
    }

    /** The same address snapshot as a goods order detail carries. */
    public static class SnapAddressBean extends OrderDetailBean.SnapAddressBean {
    }

    /** The same crowd info as a raise order list row carries. */
    public static class CrowdInfoBean extends RaiseOrderBean.CrowdInfoBean {
    }

    /**
     * Has its own pub_time, separate from the order-level pub_time field above.
     */
    public static class CrowdGoodsInfoBean implements Serializable {
        private String name;
        private String title;
        private String image;
        private int order_num;
        private long pub_time;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public int getOrder_num() {
            return order_num;
        }

        public long getPub_time() {
            return pub_time;
        }
    }
}
