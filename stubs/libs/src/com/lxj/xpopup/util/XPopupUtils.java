// Stands in for XPopup's XPopupUtils (com.lxj.xpopup), not served by any registry.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
