/*
 * Popup shown when round two ends without a win for the viewer. Its two hint texts depend on
 * whether the goods model marks the user as having joined round two. Its button finishes the
 * hosting Activity and dismisses.
 */
package com.torrato.babipai.custom.auction;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrato.babipai.R;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.foundation.callback.ICallback;

/**
 * 二轮拍卖失败or流拍
 */
public class SecondAuctionFail extends CenterPopupView {

    private Context context;
    private DpGoodsModel dpGoodsModel;
    private TextView mTxtHint;
    private TextView mTxtHint1;

    private ICallback callback;
    public void setICallback(ICallback callback){
        this.callback = callback;
    }

    public SecondAuctionFail(Context context, DpGoodsModel dpGoodsModel) {
        super(context);
        this.context = context;
        this.dpGoodsModel = dpGoodsModel;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The hint views are looked up in onCreate, once the layout exists, before their texts are
        // set.
        mTxtHint = findViewById(R.id.txt_hint);
        mTxtHint1 = findViewById(R.id.txt_hint1);
        int my_is_luck = dpGoodsModel.my_is_luck;
        // A my_is_join_two of 1 shows the no-win message with the deposit refunded within 1 to 3
        // working days. Any other value says round two is over and asks the user to wait for
        // settlement.
        if (dpGoodsModel.my_is_join_two == 1) {
            mTxtHint.setText("您未能或者中拍资格");
            mTxtHint1.setText("保证金将于1~3个工作日内退还!");
        } else {
            mTxtHint.setText("二轮拍卖已结束");
            mTxtHint1.setText("请耐心等待拍卖竞猜结算!");
        }


        // The context is cast to Activity to finish it, so the constructor must be given an
        // Activity.
        findViewById(R.id.txt_pay).setOnClickListener(view -> {
            ((Activity) context).finish();
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_two_auction_fail;
    }
}
