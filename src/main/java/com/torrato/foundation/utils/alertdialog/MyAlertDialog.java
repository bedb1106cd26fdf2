/*
 * Builds and shows a dialog with no title whose content is an inflated layout. The Builder
 * collects a layout, a cancelable flag and an optional width ratio. show() constructs the dialog
 * around that view, shows it, and then resizes its window. Click listeners are then attached
 * through the dialog, which searches the same content view by id. setContentView must be called
 * before setText or show, since both use the inflated view.
 */
package com.torrato.foundation.utils.alertdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 以布局为内容的对话框,由 Builder 建立并显示
 */
public class MyAlertDialog extends Dialog {

    private final View mContentView;

    private MyAlertDialog(Context context, View contentView) {
        super(context);
        // The no-title feature has to be requested before setContentView, because Android refuses
        // window features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContentView = contentView;
        setContentView(contentView);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        // Ids that are not in the layout are skipped without error.
        View view = mContentView.findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public static class Builder {
        private final Context mContext;
        private View mContentView;
        /**
         * Stays 0 unless set, and 0 leaves the window at its default width.
         */
        private float mWidthRatio;
        private boolean mCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 宽度占屏幕宽度的比例,如 0.8f,高度随内容
         */
        public Builder setWithAndHeight(float widthRatio) {
            mWidthRatio = widthRatio;
            return this;
        }

        public Builder setContentView(int layoutId) {
            // The layout is inflated without a root, so it has no parent until the dialog takes it
            // as content.
            mContentView = LayoutInflater.from(mContext).inflate(layoutId, null);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            ((TextView) mContentView.findViewById(viewId)).setText(text);
            return this;
        }

        public MyAlertDialog show() {
            MyAlertDialog dialog = new MyAlertDialog(mContext, mContentView);
            dialog.setCancelable(mCancelable);
            dialog.show();
            // The width can only be changed after show(). For example, a 1080 px wide screen with
            // ratio 0.8 gives a window 864 px wide.
            if (mWidthRatio > 0 && dialog.getWindow() != null) {
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * mWidthRatio);
                dialog.getWindow().setAttributes(lp);
            }
            return dialog;
        }
    }
}
