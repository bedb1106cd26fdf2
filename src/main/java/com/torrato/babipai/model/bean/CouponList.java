/*
 * Two separate public coupon lists, both null until assigned.
 */
package com.torrato.babipai.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CouponList implements Serializable {
    public ArrayList<CounponsBean> coupon_list_1;
    public ArrayList<CounponsBean> coupon_list_2;
}
