/*
 * Popup whose buy button opens GoodsDetailActivity with the goods model. It then finishes the
 * hosting screen and dismisses.
 */
package com.torrato.babipai.custom.auction;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrato.babipai.R;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.ui.auction.FirstRoundActivity;
import com.torrato.babipai.ui.goods.GoodsDetailActivity;

/**
 * 四轮拍卖
 */
public class FourAuctionPop extends CenterPopupView {

    private Context context;
    private DpGoodsModel actionBean;

    /**
     * The goods model is kept only to be handed unchanged to the detail screen.
     */
    public FourAuctionPop(Context context, DpGoodsModel actionBean) {
        super(context);
        this.context = context;
        this.actionBean = actionBean;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.txt_buy).setOnClickListener(view -> {
            // The context is cast to FirstRoundActivity to finish it right after the detail screen
            // starts, so any other host fails that cast.
            IntentHelper.startActivity(context, GoodsDetailActivity.class, actionBean);
            ((FirstRoundActivity) context).finish();
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_passed_auction;
    }
}
