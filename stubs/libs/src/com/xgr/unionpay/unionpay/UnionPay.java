// Stand-in for EasyPay's UnionPay channel (com.xgr.unionpay.unionpay.UnionPay): billing is not done
// here, so every payment answers cancelled (unpaid), on the main thread.
package com.xgr.unionpay.unionpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

public class UnionPay implements IPayStrategy<UnionPayInfoImpli> {
    @Override
    public void pay(Activity activity, UnionPayInfoImpli payInfo, IPayCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::cancel);
    }
}
