/*
 * Writes to Logcat under a fixed tag, or a caller's tag for errors; String.valueOf logs a null
 * message as the text null.
 */
package com.torrato.foundation.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    private static final String TAG = "torrato";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
