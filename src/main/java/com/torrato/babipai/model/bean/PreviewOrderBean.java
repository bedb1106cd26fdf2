/*
 * Serializable holder combining a goods list, coupon data and totals; goods_amount is a primitive
 * double, while freight_price_amount is kept as text.
 */
package com.torrato.babipai.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PreviewOrderBean implements Serializable {
    public ArrayList<DpGoodsModel> goods_list;
    public int coupon_count;//优惠券数量
    public int freight_type; //0、10、20
    public String freight_price_amount;
    public CouponList coupon_list;
    public double goods_amount; //总金额
}
