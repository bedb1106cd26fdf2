/*
 * Order record: id, order_sn, int order_type and order_state, total_count, total_price as a
 * string, is_comments, logistics text, and a list of snapshot items.
 */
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
    /**
     * total_price is text while total_count is an int, so arithmetic on the price needs parsing
     * first.
     */
    private String total_price;
    private int is_comments;
    private String logistics;
    /**
     * getSnap_items returns this list itself, so a caller's edits change the order.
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

    public int getTotal_count() {
        return total_count;
    }

    public String getTotal_price() {
        return total_price;
    }

    public int getIs_comments() {
        return is_comments;
    }

    public String getLogistics() {
        return logistics;
    }

    public ArrayList<SnapItemsBean> getSnap_items() {
        return snap_items;
    }

    /**
     * Serializable, as is GoodsSpec, so Java serialization of the nested lists succeeds along with
     * the ArrayList that holds them.
     */
    public static class SnapItemsBean implements Serializable {
        private String name;
        private String image;
        private String price;
        private int cart_num;
        private int type;
        /**
         * Each item carries its own spec list, so one item may list several specs.
         */
        private ArrayList<GoodsSpec> goods_spec;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public int getCart_num() {
            return cart_num;
        }

        public int getType() {
            return type;
        }

        public ArrayList<GoodsSpec> getGoods_spec() {
            return goods_spec;
        }
    }
}
