/*
 * Collected crowd entry that wraps a read-only RaiseListBean, plus select and visible flags that
 * stay false until set.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class CollectRaiseBean extends BaseModel {
    private RaiseListBean crowd_info;
    private boolean select;
    private boolean visible;

    public RaiseListBean getCrowd_info() {
        return crowd_info;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
