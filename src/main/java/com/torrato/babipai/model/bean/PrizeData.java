/*
 * Serializable record that nests one PrizeInfo under prize_info alongside its ids.
 */
package com.torrato.babipai.model.bean;

import java.io.Serializable;

public class PrizeData implements Serializable {
    public int id;
    public long create_time;
    public int member_id;
    public int prize_id;
    public PrizeInfo prize_info;
}
