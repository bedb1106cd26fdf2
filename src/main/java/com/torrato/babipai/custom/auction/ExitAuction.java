/*
 * Confirmation popup for leaving an auction. The stay button only dismisses. The exit button runs
 * the callback set through setICallback and then dismisses.
 */
package com.torrato.babipai.custom.auction;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrato.babipai.R;
import com.torrato.foundation.callback.ICallback;

/**
 * 退出竞拍
 */
public class ExitAuction extends CenterPopupView {

    private ICallback callback;

    public void setICallback(ICallback callback) {
        this.callback = callback;
    }

    public ExitAuction(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        //取消
        findViewById(R.id.txt_stay).setOnClickListener(view -> {
            dismiss();
        });
        //确定
        findViewById(R.id.txt_exit).setOnClickListener(view ->
        {
            // Without a callback the exit button does nothing, and the popup stays open.
            if (callback != null) {
                callback.callback();
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_exit_auction;
    }
}
