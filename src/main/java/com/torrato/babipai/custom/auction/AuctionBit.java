/*
 * Centered popup where the user types a bid price and hands it on. The confirm button and the
 * keyboard's send action each pass the non-empty field text to the callback set through
 * setICallback. Cancel only dismisses. The popup stays open after a bid is passed on.
 */
package com.torrato.babipai.custom.auction;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrato.babipai.R;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.callback.ICallback1;

/**
 * 拍卖出价
 */
public class AuctionBit extends CenterPopupView {


    private EditText mEdtPrice;
    private ICallback1<String> callback;

    /**
     * Reads the raw field text with no trimming or number check, so text of only spaces passes the
     * empty test.
     */
    private String getPrice() {
        return mEdtPrice.getText().toString();
    }

    public void setICallback(ICallback1<String> callback) {
        this.callback = callback;
    }

    public AuctionBit(Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        mEdtPrice = findViewById(R.id.edt_price);

        //取消
        findViewById(R.id.txt_cancel).setOnClickListener(view -> {
            dismiss();
        });
        //确定
        findViewById(R.id.txt_confirm).setOnClickListener(view -> {
            // With no callback set, a tap does nothing, and the empty check is skipped too.
            if (callback != null) {
                if (TextUtils.isEmpty(getPrice())) {
                    ToastUtils.show("请输入内容");
                    return;
                }
                callback.callback(getPrice());
            }
        });

        // Returning false for an empty price lets the editor handle the send action itself. Every
        // other case returns true and consumes the action, including actions other than send.
        mEdtPrice.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (callback != null) {
                    if (TextUtils.isEmpty(getPrice())) {
                        ToastUtils.show("请输入内容");
                        return false;
                    }
                    callback.callback(getPrice());
                }
            }
            return true;
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_bit;
    }
}
