/*
 * Holds one RaiseDetailBean that RaiseGoodsInfoViewHolder hands to its view holder; the field is
 * public and also has accessors.
 */
package com.torrato.babipai.ui.raise.model;

import com.torrato.babipai.model.bean.RaiseDetailBean;

public class RaiseDataModel {
    public RaiseDetailBean raiseDetailBean;

    public RaiseDetailBean getRaiseDetailBean() {
        return raiseDetailBean;
    }

    public void setRaiseDetailBean(RaiseDetailBean raiseDetailBean) {
        this.raiseDetailBean = raiseDetailBean;
    }
}
