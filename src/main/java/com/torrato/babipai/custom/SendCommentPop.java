/*
 * Bottom popup that passes a non-empty comment to a callback when the keyboard send action fires
 * or the send button is tapped. Empty input shows a toast instead, and after a send the field is
 * not cleared and the popup stays open, so the owner handles both.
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

public class SendCommentPop extends BottomPopupView {

    private SuperShapeEditText superShapeEditText;

    private ICallback1<String> callback;

    private String getContent() {
        return superShapeEditText.getText().toString();
    }

    public void setICallback(ICallback1<String> callback) {
        this.callback = callback;
    }

    public SendCommentPop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        superShapeEditText = (SuperShapeEditText) findViewById(R.id.edt_content);
        // Consumes every editor action except a send with empty text, which returns false so the
        // action is left unhandled; without a callback nothing is sent.
        superShapeEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND && callback != null) {
                if (TextUtils.isEmpty(getContent())) {
                    ToastUtils.show("请输入内容");
                    return false;
                }
                callback.callback(getContent());
            }
            return true;
        });

        findViewById(R.id.txt_send).setOnClickListener(v -> {
            // Without a callback the tap is ignored before the empty check runs.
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
        return R.layout.layout_send_comment;
    }

}
