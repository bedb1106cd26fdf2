/*
 * Center popup that confirms a lottery result: the constructor stores the goods and the lottery
 * text, onCreate fills the two text views once the layout is inflated, and the confirm button runs
 * an optional callback before closing. setICallback has to be called before the user taps confirm
 * for that callback to fire.
 */
package com.torrato.babipai.custom.lottery;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrato.babipai.R;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.foundation.callback.ICallback;

/**
 * 功能描述：抽奖成功
 */

public class LotterySuccess extends CenterPopupView {

    private Context context;
    private String  lotteryNum;
    private DpGoodsModel goodsModel;

    private TextView mTxtLotteryNum;
    private TextView txt_lottery_time;
    private ICallback iCallback;


    public LotterySuccess(Context context, DpGoodsModel goodsModel,String lotteryNum) {
        super(context);
        this.context = context;
        this.lotteryNum = lotteryNum;
        this.goodsModel =  goodsModel;
    }

    public void setICallback(ICallback iCallback) {
        this.iCallback = iCallback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_lottery_success;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTxtLotteryNum = findViewById(R.id.txt_lottery_num);
        txt_lottery_time = findViewById(R.id.txt_lottery_time);
        // When lotteryNum contains "摇号成功" the layout's own texts are kept; otherwise both views
        // are filled, which needs lotteryNum and goodsModel to be non-null.
        if (!lotteryNum.contains("摇号成功")){
            mTxtLotteryNum.setText("购买号:"+lotteryNum);
            txt_lottery_time.setText("(摇号时间:"+goodsModel.lot_time+")");
        }
        findViewById(R.id.txt_confirm).setOnClickListener(view -> {
            if (iCallback!=null){
                iCallback.callback();
            }
            dismiss();
        });


    }

}
