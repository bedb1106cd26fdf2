/*
 * Centered popup holding a PasswordInputView; when the view's finish listener fires, it hands the
 * view itself to the callback, so the caller reads or clears the entry. The close icon only
 * dismisses.
 */
package com.torrato.babipai.custom;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrato.babipai.R;
import com.torrato.foundation.callback.ICallback1;
import com.torrato.foundation.widget.PasswordInputView;

/**
 * 输入6位支付密码的弹窗，输满后把输入框交给回调
 */
public class PayPasswordPop extends CenterPopupView {

    private PasswordInputView mPasswordView;
    private ICallback1<PasswordInputView> callback;

    public PayPasswordPop(Context context) {
        super(context);
    }

    public void setICallback(ICallback1<PasswordInputView> callback) {
        this.callback = callback;
    }

    /**
     * Both this and clearPassword work before onCreate: this returns an empty string and
     * clearPassword does nothing.
     */
    public String getPassword() {
        return mPasswordView == null ? "" : mPasswordView.getOriginText();
    }

    public void clearPassword() {
        if (mPasswordView != null) {
            mPasswordView.setText("");
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mPasswordView = (PasswordInputView) findViewById(R.id.password_view);
        mPasswordView.setOnFinishListener(() -> {
            if (callback != null) {
                // The callback is read when input finishes, so it may be set after the popup is
                // shown.
                callback.callback(mPasswordView);
            }
        });
        findViewById(R.id.iv_close_pop).setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_pay_password;
    }
}
