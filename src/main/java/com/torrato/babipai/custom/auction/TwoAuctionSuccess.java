/*
 * Round-two success popup whose explain button opens the customer service screen through
 * UnicornHelper, finishes the hosting Activity and dismisses.
 */
package com.torrato.babipai.custom.auction;

import android.app.Activity;
import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrato.babipai.R;
import com.torrato.babipai.help.UnicornHelper;

/**
 * 二轮拍卖成功
 */
public class TwoAuctionSuccess extends CenterPopupView {


    private Activity context;

    public TwoAuctionSuccess(Context context) {
        super(context);
        // Stored as an Activity so the button can finish it. A non-Activity context fails this
        // cast.
        this.context = (Activity) context;
    }


    @Override
    protected void onCreate() {
        super.onCreate();


        findViewById(R.id.txt_explain).setOnClickListener(view -> {
            UnicornHelper.startServiceActivity(context);
            context.finish();
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_two_auction_success;
    }
}
