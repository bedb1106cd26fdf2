/*
 * Bottom popup with a text field that hands its non-empty content to a callback, either from the
 * keyboard's send action or from the send button. The popup neither clears the field nor dismisses
 * itself after sending; setText lets the owner empty the field and drop its focus when it chooses.
 */
package com.torrato.babipai.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.lxj.xpopup.core.BottomPopupView;
import com.torrato.babipai.R;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.callback.ICallback1;
import com.torrato.foundation.widget.shapeview.view.SuperShapeEditText;

public class SendBarragePop extends BottomPopupView {

    private SuperShapeEditText superShapeEditText;

    private ICallback1<String> callback;

    private String getContent() {
        return superShapeEditText.getText().toString();
    }

    public void setICallback(ICallback1<String> callback) {
        this.callback = callback;
    }

    public SendBarragePop(Context context) {
        super(context);
    }

    /**
     * Must run after onCreate, because the field is only looked up there.
     */
    public void setText() {
        superShapeEditText.setText("");
        superShapeEditText.clearFocus();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        superShapeEditText = (SuperShapeEditText) findViewById(R.id.edt_content);
        superShapeEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND && callback != null) {
                if (TextUtils.isEmpty(getContent())) {
                    ToastUtils.show("请输入内容");
                    // Returning false on empty text leaves the send action unconsumed; any other
                    // action, or any action while no callback is set, is consumed and ignored.
                    return false;
                }
                callback.callback(getContent());
            }
            return true;
        });

        findViewById(R.id.txt_send).setOnClickListener(v -> {

            // With no callback set, a tap does nothing, not even the empty-text toast.
            if (callback != null) {
                if (TextUtils.isEmpty(getContent())) {
                    ToastUtils.show("请输入内容");
                    return;
                }
                callback.callback(getContent());
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_send_barrage;
    }

}
