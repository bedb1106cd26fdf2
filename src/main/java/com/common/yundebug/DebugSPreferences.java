/*
 * Keeps the two debug switches in one private preferences file behind a process-wide singleton;
 * both read false until set, and writes go through apply(), which saves in the background.
 */
package com.common.yundebug;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 调试开关：debug 为调试服务是否开启，isShow 为是否弹出每次请求的数据
 */
public class DebugSPreferences {

    private static DebugSPreferences instance;
    private final SharedPreferences preferences;

    private DebugSPreferences(Context context) {
        // The application context is kept, so the singleton holds no Activity.
        preferences = context.getApplicationContext().getSharedPreferences("yun_debug", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls still create one instance; later calls ignore
     * their context.
     */
    public static synchronized DebugSPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new DebugSPreferences(context);
        }
        return instance;
    }

    public void setDebug(boolean debug) {
        preferences.edit().putBoolean("debug", debug).apply();
    }

    public boolean getDebug() {
        return preferences.getBoolean("debug", false);
    }

    public void setIsShow(boolean isShow) {
        preferences.edit().putBoolean("isShow", isShow).apply();
    }

    public boolean getIsShow() {
        return preferences.getBoolean("isShow", false);
    }
}
