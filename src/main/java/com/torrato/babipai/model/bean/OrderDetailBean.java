/*
 * Holds one goods order as read-only data: order number, type and state codes, price amounts,
 * freight, logistics and time values, plus a snapshot of the delivery address and the list of
 * ordered items. Prices and times are kept as Strings, so callers format or parse them themselves,
 * and order_type, order_state, freight_type and is_comments are bare int codes whose meaning is
 * not defined here.
 */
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
    /**
     * Public and without a getter, unlike the other fields, so callers read bond_price directly.
     */
    public String bond_price;
    private String freight;
    private int freight_type;
    private int is_comments;
    private String logistics;
    private String create_time;
    private String pay_time;
    private String pub_time;
    private SnapAddressBean snap_address;
    /**
     * Declared as ArrayList, which is Serializable; it stays null, not empty, if never assigned.
     */
    private ArrayList<SnapItemsBean> snap_items;

    public int getId() {
        return id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public int getOrder_type() {
        return order_type;
    }

    public int getOrder_state() {
        return order_state;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getFreight() {
        return freight;
    }

    public int getFreight_type() {
        return freight_type;
    }

    public int getIs_comments() {
        return is_comments;
    }

    public String getLogistics() {
        return logistics;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getPub_time() {
        return pub_time;
    }

    public SnapAddressBean getSnap_address() {
        return snap_address;
    }

    public ArrayList<SnapItemsBean> getSnap_items() {
        return snap_items;
    }

    /**
     * Serializable, so the address snapshot can travel on its own, for example in an Intent extra;
     * RaiseOrderDetailBean reuses it by subclassing.
     */
    public static class SnapAddressBean implements Serializable {
        private String name;
        private String mobile;
        private String address;
        private String detail;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getDetail() {
            return detail;
        }
    }

    /** The same goods row as an order list row carries. */
    public static class SnapItemsBean extends OrderBean.SnapItemsBean {
    }
}
