// Stand-in for EasyPay's UnionPay channel (com.xgr.unionpay.unionpay.Mode): test or release server.
package com.xgr.unionpay.unionpay;

public enum Mode {
    TEST, RELEASE
}
