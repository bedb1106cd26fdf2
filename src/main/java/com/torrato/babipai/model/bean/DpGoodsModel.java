/*
 * Goods record with many public fields. Prices are kept as strings, and times are split between
 * long fields and string fields such as start_time and lot_time. It nests a DpLotModel, a
 * DpStoreModel and a GoodsSpec, and holds many int my_is_* flags. Only select and visible are
 * private, with accessors.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class DpGoodsModel extends BaseModel {
    public int id;
    public int store_id;
    public int type;
    public int status;
    public String name;
    public String title;
    public String image;
    /**
     * banner is an array rather than a list and stays null when nothing is assigned.
     */
    public String[] banner;
    public String content;
    public String web_url;
    public String share_web_url;
    public String price;
    public String line_price;
    public int stock;
    public int see_num;
    public int hot_score;
    public int if_hot;
    public int if_cart;
    public String car_id;
    public String nickname;
    public long create_time;
    public long update_time;
    public String start_time;
    public long online_time;
    public long last_time;
    public String lot_time;
    public long lot_time_tmp;
    public int lot_num;
    public int lot_last_num;
    public DpLotModel my_lot_info;
    public int my_is_col;
    public int my_is_atten;
    public int my_is_bond;
    public int my_is_one;
    public int my_is_luck;
    public int my_is_join_two;
    public int my_two_status;
    public String my_two_start_price;
    public String my_luck_start_price;
    public String my_luck_end_price;
    public int popup_status;
    public int auction_rounds;
    public int auction_is_one;
    public long auction_starttime;
    public long auction_bond_endtime;
    public long auction_one_endtime;
    public long auction_endtime;
    public DpStoreModel store_info;
    public GoodsSpec choose_spec_info;
    /**
     * Read through getSelect and getVisible, not isSelect as in the collect beans, so code moving
     * between bean types must use these names; both start false.
     */
    private boolean select;
    private boolean visible;

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
