/*
 * Holds a set of counters behind private fields, on top of BaseModel. Each of the 15 fields has
 * exactly one pass-through getter and setter pair, listed in a different order from the fields.
 * Accessors do no validation or derivation, so the object mirrors whatever values were last
 * written.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

/**
 * 消息数量
 */
public class MessageNumBean extends BaseModel {


    /**
     * All counters except luck_amount are ints and default to 0, so a zero cannot be told apart
     * from a value that was never set.
     */
    private int back_crowd_count;
    private int no_read_msg_count;
    private int all_crowd_count;
    private int order_new_count;
    private int order_pay_count;
    private int order_sedding_count;
    private int order_com_count;
    private int lot_num;
    private int auction_num;
    private int quannum;
    private int luck_num;
    /**
     * luck_amount is the only String field, so it stays null until set, and display code must
     * handle that case.
     */
    private String luck_amount;
    private int suc_crowd_count;
    private int zhichi_crowd_count;
    private int expo_count;
    public int getExpo_count() {
        return expo_count;
    }

    public void setExpo_count(int expo_count) {
        this.expo_count = expo_count;
    }

    /**
     * The four *_crowd_count values are independent fields. Nothing here derives all_crowd_count
     * from back, suc or zhichi, so each one must be set on its own.
     */
    public int getAll_crowd_count() {
        return all_crowd_count;
    }

    public void setAll_crowd_count(int all_crowd_count) {
        this.all_crowd_count = all_crowd_count;
    }

    public int getZhichi_crowd_count() {
        return zhichi_crowd_count;
    }

    public void setZhichi_crowd_count(int zhichi_crowd_count) {
        this.zhichi_crowd_count = zhichi_crowd_count;
    }

    public int getSuc_crowd_count() {
        return suc_crowd_count;
    }

    public void setSuc_crowd_count(int suc_crowd_count) {
        this.suc_crowd_count = suc_crowd_count;
    }

    public int getBack_crowd_count() {
        return back_crowd_count;
    }

    public void setBack_crowd_count(int back_crowd_count) {
        this.back_crowd_count = back_crowd_count;
    }

    public int getNo_read_msg_count() {
        return no_read_msg_count;
    }

    public void setNo_read_msg_count(int no_read_msg_count) {
        this.no_read_msg_count = no_read_msg_count;
    }

    /**
     * The order counters are separate fields with no stored total; a caller wanting the sum of
     * order_new, order_pay, order_sedding and order_com must add them itself.
     */
    public int getOrder_new_count() {
        return order_new_count;
    }

    public void setOrder_new_count(int order_new_count) {
        this.order_new_count = order_new_count;
    }

    public int getOrder_pay_count() {
        return order_pay_count;
    }

    public void setOrder_pay_count(int order_pay_count) {
        this.order_pay_count = order_pay_count;
    }

    public int getOrder_sedding_count() {
        return order_sedding_count;
    }

    public void setOrder_sedding_count(int order_sedding_count) {
        this.order_sedding_count = order_sedding_count;
    }

    public int getOrder_com_count() {
        return order_com_count;
    }

    public void setOrder_com_count(int order_com_count) {
        this.order_com_count = order_com_count;
    }

    public int getLot_num() {
        return lot_num;
    }

    public void setLot_num(int lot_num) {
        this.lot_num = lot_num;
    }

    public int getAuction_num() {
        return auction_num;
    }

    public void setAuction_num(int auction_num) {
        this.auction_num = auction_num;
    }

    public int getLuck_num() {
        return luck_num;
    }

    public void setLuck_num(int luck_num) {
        this.luck_num = luck_num;
    }

    public int getQuannum() {
        return quannum;
    }

    public void setQuannum(int quannum) {
        this.quannum = quannum;
    }

    /**
     * Returns the stored text as is; a caller needing a number must parse it, and parsing null or
     * non-numeric text throws.
     */
    public String getLuck_amount() {
        return luck_amount;
    }

    public void setLuck_amount(String luck_amount) {
        this.luck_amount = luck_amount;
    }
}
