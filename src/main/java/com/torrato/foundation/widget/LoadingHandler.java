/*
 * Shows and hides one Dialog per Activity, built on first use. showLoading builds the dialog if
 * needed, sets its message and cancelability, and shows it if it is not already showing.
 * updateLoading changes the message. hideLoading dismisses the dialog but keeps it for reuse.
 */
package com.torrato.foundation.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading window of a screen: a spinner with an optional message in a small dialog.
 */
public class LoadingHandler {
    private final Activity mActivity;
    private Dialog mDialog;
    private TextView mMessageView;

    public LoadingHandler(Activity activity) {
        mActivity = activity;
    }

    public void showLoading() {
        showLoading(null, true);
    }

    public void showLoading(boolean cancelable) {
        showLoading(null, cancelable);
    }

    public void showLoading(String msg, boolean cancelable) {
        // Nothing is shown once the Activity is finishing.
        if (mActivity.isFinishing()) {
            return;
        }
        if (mDialog == null) {
            createDialog();
        }
        updateLoading(msg);
        mDialog.setCancelable(cancelable);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void updateLoading(String msg) {
        // Before the dialog is first built there is no message view, so updates do nothing.
        if (mMessageView != null) {
            mMessageView.setText(msg);
            // A null or empty message hides the text line under the spinner.
            mMessageView.setVisibility(msg == null || msg.length() == 0 ? TextView.GONE : TextView.VISIBLE);
        }
    }

    public void hideLoading() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void createDialog() {
        // The 16 dp padding is also halved for the corner radius and the gap above the message.
        int padding = (int) (16 * mActivity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2f);
        layout.setBackground(background);
        layout.addView(new ProgressBar(mActivity));
        mMessageView = new TextView(mActivity);
        mMessageView.setTextColor(Color.WHITE);
        mMessageView.setPadding(0, padding / 2, 0, 0);
        layout.addView(mMessageView);

        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(layout);
        Window window = mDialog.getWindow();
        if (window != null) {
            // A transparent window shows only the rounded layout, and zero dim leaves the screen
            // behind undarkened.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(0f);
        }
        // Touches outside never dismiss the dialog. Cancelability only decides whether the back
        // key can close it.
        mDialog.setCanceledOnTouchOutside(false);
    }
}
