/*
 * Turns dp into pixels, rounding half up: 10 dp at density 2.75 is 27.5, giving 28.
 */
package com.ixvetor.utils;

import android.content.Context;

public class DpOrSp2PxUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
