/*
 * Converts between dp and px using the display density, adding 0.5 before the cast to round to
 * nearest; 10 dp at density 1.5 gives 15 px.
 */
package com.torrato.foundation.utils;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DimensUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
