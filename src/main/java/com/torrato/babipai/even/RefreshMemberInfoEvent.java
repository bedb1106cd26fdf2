/*
 * Event wrapping the DpMemberModel given at construction; the getter returns that same reference
 * and the setter replaces it.
 */
package com.torrato.babipai.even;

import com.torrato.babipai.model.bean.DpMemberModel;

public class RefreshMemberInfoEvent {

    private DpMemberModel dpMemberModel;

    public DpMemberModel getDpMemberModel() {
        return dpMemberModel;
    }

    public void setDpMemberModel(DpMemberModel dpMemberModel) {
        this.dpMemberModel = dpMemberModel;
    }

    public RefreshMemberInfoEvent(DpMemberModel dpMemberModel) {

        this.dpMemberModel = dpMemberModel;
    }
}
