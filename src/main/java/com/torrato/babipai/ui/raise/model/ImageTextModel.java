/*
 * Holds one RaiseDetailBean, reachable through the public field or the getter and setter; it is
 * null until set.
 */
package com.torrato.babipai.ui.raise.model;

import com.torrato.babipai.model.bean.RaiseDetailBean;

public class ImageTextModel {
    public RaiseDetailBean raiseDetailBean;

    public RaiseDetailBean getRaiseDetailBean() {
        return raiseDetailBean;
    }

    public void setRaiseDetailBean(RaiseDetailBean raiseDetailBean) {
        this.raiseDetailBean = raiseDetailBean;
    }
}
