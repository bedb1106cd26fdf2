/*
 * Serializable holder of public auction fields, with auction_endtime as a long and height_price as
 * text.
 */
package com.torrato.babipai.model.bean;

import java.io.Serializable;

public class ActionData implements Serializable {
    public int auction_rounds;
    public int auction_rate;
    public long auction_endtime;
    public int now_rank;
    public String height_price;
}
