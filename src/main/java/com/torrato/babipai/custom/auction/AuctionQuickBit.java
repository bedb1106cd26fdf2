/*
 * Centered popup for quick bids in fixed steps. A radio group picks a step of 100, 1000 or 10000,
 * and the minus and plus images move the price by that step. base_price holds the current price
 * and select_price the step. Each change is posted to the handler with the price as the message's
 * what code, and handleMessage writes it into the price label. Confirm reads that label back and
 * hands the text to the callback.
 */
package com.torrato.babipai.custom.auction;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrato.babipai.R;
import com.torrato.foundation.callback.ICallback1;

/**
 * 拍卖出价
 */
public class AuctionQuickBit extends CenterPopupView {

    private RadioGroup mRadioPrice;
    private RadioButton mRadio1;
    private RadioButton mRadio2;
    private RadioButton mRadio3;
    private ImageView mIvMinus;
    private TextView mTxtPrice;
    private ImageView mIvAdd;
    private TextView mTxtCancel;
    private TextView mTxtConfirm;

    /**
     * Reads the label, so the value is whatever the handler last displayed, or the layout's
     * initial text before any change.
     */
    private String getPrice() {
        return mTxtPrice.getText().toString();
    }

    public void setICallback(ICallback1<String> callback) {
        this.callback = callback;
    }

    private ICallback1<String> callback;

    public AuctionQuickBit(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        //取消
        findViewById(R.id.txt_cancel).setOnClickListener(view -> {
            dismiss();
        });
        //确定
        findViewById(R.id.txt_confirm).setOnClickListener(view -> {
            // Confirm does not dismiss, so the popup stays open after the price is passed on.
            if (callback != null) {
                callback.callback(getPrice());
            }
        });

        //选择加价模式
        mRadioPrice.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio1) {
                base_price = 100;
                select_price = 100;
            } else if (checkedId == R.id.radio2) {
                base_price = 1000;
                select_price = 1000;
            } else {
                base_price = 10000;
                select_price = 10000;
            }

            handler.sendEmptyMessage(base_price);
        });
        mIvMinus.setOnClickListener(view -> {
            // The test uses the displayed price, not base_price. With 300 shown and a step of 100,
            // 300-100=200>0, so the price becomes 200. At 100 the result is 0, which fails the
            // test, so minus never takes the price to zero or below.
            if ((Integer.parseInt(getPrice()) - select_price) > 0) {
                base_price = base_price - select_price;
                handler.sendEmptyMessage(base_price);
            }

        });

        mIvAdd.setOnClickListener(view -> {
            base_price = base_price + select_price;
            handler.sendEmptyMessage(base_price);
        });
    }

    /**
     * These start values match the 100 step, but they appear on screen only after the first change
     * is posted.
     */
    private int base_price = 100;
    private int select_price = 100;


    private void initView() {
        mRadioPrice = findViewById(R.id.radio_price);
        mRadio1 = findViewById(R.id.radio1);
        mRadio2 = findViewById(R.id.radio2);
        mRadio3 = findViewById(R.id.radio3);
        mIvMinus = findViewById(R.id.iv_minus_goods);
        mTxtPrice = findViewById(R.id.txt_price);
        mIvAdd = findViewById(R.id.iv_add_goods);
        mTxtCancel = findViewById(R.id.txt_cancel);
        mTxtConfirm = findViewById(R.id.txt_confirm);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_quick_bit;
    }


    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that creates
     * the popup, and label updates run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int num = msg.what;
            //显示价格，消息的 what 即为价格
            mTxtPrice.setText(String.valueOf(num));
        }
    };

}
