/*
 * Third-round reminder whose next button opens GuessingAuctionActivity with the goods model and
 * dismisses, while the hosting screen stays open.
 */
package com.torrato.babipai.custom.auction;

import android.app.Activity;
import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrato.babipai.R;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.ui.auction.GuessingAuctionActivity;

/**
 * 三轮拍卖提醒
 */
public class ThirdAuctionPop extends CenterPopupView {
    private Activity context;
    private DpGoodsModel dpGoodsModel;

    public ThirdAuctionPop(Context context, DpGoodsModel dpGoodsModel) {
        super(context);
        // The cast requires an Activity, and any other Context fails here at construction.
        this.context = (Activity) context;
        this.dpGoodsModel = dpGoodsModel;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.txt_do_next).setOnClickListener(v -> {
            IntentHelper.startActivity(context, GuessingAuctionActivity.class,dpGoodsModel);
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_third_auction_pop;
    }
}
