// Stands in for XPopup's BasePopupView (com.lxj.xpopup), not served by any registry: a popup shown in a
// Dialog. On the first show it inflates getImplLayoutId() into itself and calls onCreate(); dismissing
// calls onDismiss(). A tap outside the content dismisses it.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout {

    private Dialog dialog;
    private boolean created;
    /** Set by XPopup.Builder. */
    public boolean autoOpenSoftInput;
    public View atView;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Where the content sits in the full-window popup. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = dialog.getWindow();
            // The window stays fully transparent and is never dimmed, whereas XPopup by default
            // lays a translucent shadow behind the content; showing and dismissing also run
            // without the open and close animations XPopup plays.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            if (autoOpenSoftInput) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            dialog.setOnDismissListener(d -> onDismiss());
            setOnClickListener(v -> dismiss());
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.setClickable(true);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (lp.gravity == LayoutParams.UNSPECIFIED_GRAVITY) lp.gravity = getContentGravity();
            }
            onCreate();
        }
        if (atView != null) placeBelow(atView);
        dialog.show();
        if (autoOpenSoftInput) {
            EditText editText = findEditText(this);
            if (editText != null) post(() -> KeyboardUtils.showSoftInput(editText));
        }
        return this;
    }

    /** Puts the content just under the given view, as an attached popup. */
    private void placeBelow(View anchor) {
        // Content always lands just under the anchor, left edges aligned and clamped at 0; unlike
        // XPopup's attach popups, it never flips above the anchor when the space below runs out.
        post(() -> {
            int[] at = new int[2];
            int[] me = new int[2];
            anchor.getLocationOnScreen(at);
            getLocationOnScreen(me);
            for (int i = 0; i < getChildCount(); i++) {
                LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
                lp.gravity = Gravity.TOP | Gravity.START;
                lp.topMargin = at[1] + anchor.getHeight() - me[1];
                lp.leftMargin = Math.max(0, at[0] - me[0]);
                getChildAt(i).setLayoutParams(lp);
            }
        });
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            KeyboardUtils.hideSoftInput(this);
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
