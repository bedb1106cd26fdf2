// Stand-in for EasyPay's UnionPay channel (com.xgr.unionpay.unionpay.UnionPayInfoImpli): the trade number.
package com.xgr.unionpay.unionpay;

public class UnionPayInfoImpli {
    private String tn;
    private Mode mode;

    public void setTn(String tn) {
        this.tn = tn;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
