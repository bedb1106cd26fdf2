/*
 * Pops up one request's data in a DebugDialog, but only when the context is a live Activity and
 * the isShow switch in DebugSPreferences is on.
 */
package com.common.yundebug;

import android.app.Activity;
import android.content.Context;

/**
 * 悬浮按钮打开显示时，把一次请求的数据(url、参数、结果)弹窗显示
 */
public class DebugDataControl {

    private Context mContext;

    public DebugDataControl(Context context) {
        mContext = context;
    }

    public void show(String data) {
        // A dialog needs the window of an Activity that is not finishing, so any other context
        // returns silently.
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        if (!DebugSPreferences.getInstance(mContext).getIsShow()) {
            return;
        }
        new DebugDialog(mContext, data).show();
    }
}
