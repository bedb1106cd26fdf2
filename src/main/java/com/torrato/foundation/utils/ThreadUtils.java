/*
 * Runs the runnable at once when already on the main thread, and otherwise posts it to the main
 * looper to run later.
 */
package com.torrato.foundation.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 切回主线程执行
 */
public class ThreadUtils {

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
