/*
 * Collected goods entry that wraps a DpGoodsModel with its own id; select and visibleThis are
 * local flags with setters that start as false.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class CollectGoodsBean extends BaseModel {
    private int id;
    /**
     * DpGoodsModel has its own select and visible flags, and setting the flags here does not touch
     * them.
     */
    private DpGoodsModel goods_info;
    private boolean select;
    private boolean visibleThis;

    public int getId() {
        return id;
    }

    public DpGoodsModel getGoods_info() {
        return goods_info;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isVisibleThis() {
        return visibleThis;
    }

    public void setVisibleThis(boolean visibleThis) {
        this.visibleThis = visibleThis;
    }
}
