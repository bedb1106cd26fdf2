/*
 * Event carrying one RefreshType, readable and replaceable through its accessors, so receivers can
 * tell whether 动态列表 or 动态详情 applies.
 */
package com.torrato.babipai.even;

import com.torrato.babipai.enums.RefreshType;

public class OperateSuccessEvent {

    private RefreshType refreshType;

    public OperateSuccessEvent(RefreshType refreshType) {
        this.refreshType = refreshType;
    }

    public RefreshType getRefreshType() {
        return refreshType;
    }

    public void setRefreshType(RefreshType refreshType) {
        this.refreshType = refreshType;
    }
}
