// Stands in for XToast (com.hjq.xtoast), not served by any registry: shows a view in the Activity's window,
// centred, for the given time, with the given window animation.
package com.hjq.xtoast;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class XToast {

    private final Activity activity;
    private View view;
    private int duration = 2000;
    private int animStyle;
    private boolean showing;

    public XToast(Activity activity) {
        this.activity = activity;
    }

    public XToast setView(View view) {
        this.view = view;
        return this;
    }

    public XToast setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public XToast setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public void show() {
        if (showing || view == null || activity.isFinishing()) return;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        params.windowAnimations = animStyle;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        activity.getWindowManager().addView(view, params);
        showing = true;
        view.postDelayed(this::cancel, duration);
    }

    public void cancel() {
        if (!showing) return;
        showing = false;
        activity.getWindowManager().removeViewImmediate(view);
    }
}
