/*
 * Serializable set of public fields with no methods; the ints default to 0 and the Strings to
 * null.
 */
package com.torrato.babipai.model.bean;

import java.io.Serializable;

public class PrizeInfo implements Serializable {
    public int id ;
    public String name;
    public String image;
    public int type;
    public int egg_class;
    public int goods_id;
    public int integral;
    public int rand_num;
    public int coupon_id;
}
