/*
 * Reads the screen height and the status bar height, in pixels, from a Context's Resources.
 */
package com.torrato.foundation.utils.system;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class DisplayUtil {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimen by name. A lookup that finds nothing
        // yields id 0, and then 0 is returned.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
