/*
 * Public egg level fields: ids, name, image, level, and integral, next_integral and
 * member_integral as ints, plus member_avatar.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class DpEggLevelModel extends BaseModel {
    public int egg_id;
    public String name;
    public String image;
    public int level;
    public int integral;
    public int next_integral;
    public int member_integral;
    public String member_avatar;
}
