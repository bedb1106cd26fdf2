/*
 * One shop car entry: id, goods_num and total are public fields read directly, goods_info holds
 * the goods model, and checked is a local selection flag that starts false.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class ShopCarBean extends BaseModel {
    public int id;
    public int goods_num;
    public int total;
    public DpGoodsModel goods_info;
    private boolean checked;

    public DpGoodsModel getGoods_info() {
        return goods_info;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
