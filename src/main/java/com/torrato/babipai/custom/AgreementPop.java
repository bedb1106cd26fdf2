/*
 * Dialog for the user agreement that reports disagree as 0 and agree as 1; neither button closes
 * it.
 */
package com.torrato.babipai.custom;

import android.app.Dialog;
import android.content.Context;

import com.torrato.babipai.R;
import com.torrato.foundation.callback.ICallback1;

/**
 * 用户协议与隐私政策弹窗：不同意回调 0，同意回调 1。
 */
public class AgreementPop extends Dialog {
    private ICallback1<Integer> mICallback;

    public AgreementPop(Context context) {
        super(context);
        setContentView(R.layout.pop_agreement);
        // Both buttons call the callback directly, so setICallback must run before the dialog is
        // shown.
        findViewById(R.id.txt_disagree).setOnClickListener(v -> mICallback.callback(0));
        findViewById(R.id.txt_agree).setOnClickListener(v -> mICallback.callback(1));
    }

    public void setICallback(ICallback1<Integer> iCallback) {
        mICallback = iCallback;
    }
}
