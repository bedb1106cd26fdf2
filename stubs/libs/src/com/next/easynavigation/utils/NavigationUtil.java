// Stands in for EasyNavigation's NavigationUtil (com.next.easynavigation), not served by any registry.
package com.next.easynavigation.utils;

import android.content.Context;

public class NavigationUtil {

    /** The screen height in pixels. */
    public static int getScreenHeith(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
