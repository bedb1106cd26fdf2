/*
 * Service that puts a small floating label at the right edge, vertically centered, over other
 * windows; tapping it flips the isShow switch that DebugDataControl checks and relabels it 调试:开 or
 * 调试:关. Without overlay permission onCreate stops early and nothing is added.
 */
package com.common.yundebug;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 调试服务：显示一个悬浮按钮，点击切换是否弹出请求数据
 */
public class DebugService extends Service {

    private WindowManager mWindowManager;
    private TextView mFloatView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 没有悬浮窗权限时不显示按钮
        if (!Settings.canDrawOverlays(this)) {
            // mFloatView stays null here, which onDestroy checks before removing a view.
            return;
        }
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        mFloatView = new TextView(this);
        mFloatView.setBackgroundColor(0xAA000000);
        mFloatView.setTextColor(Color.WHITE);
        mFloatView.setPadding(20, 12, 20, 12);
        // Must run after mFloatView exists, since updateText writes to it.
        updateText();
        mFloatView.setOnClickListener(v -> {
            DebugSPreferences preferences = DebugSPreferences.getInstance(this);
            preferences.setIsShow(!preferences.getIsShow());
            updateText();
        });
        // Overlay windows use TYPE_APPLICATION_OVERLAY from Android 8.0 and TYPE_PHONE before it;
        // FLAG_NOT_FOCUSABLE leaves key input to the window beneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        mWindowManager.addView(mFloatView, params);
    }

    private void updateText() {
        mFloatView.setText(DebugSPreferences.getInstance(this).getIsShow() ? "调试:开" : "调试:关");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFloatView != null) {
            mWindowManager.removeView(mFloatView);
            mFloatView = null;
        }
    }
}
