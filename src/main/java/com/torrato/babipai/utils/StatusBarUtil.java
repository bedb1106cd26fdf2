/*
 * Sets the status bar either fully transparent, with the page laid out beneath it, or to a solid
 * colour taken from a colour resource.
 */
package com.torrato.babipai.utils;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * 透明状态栏，内容延伸到状态栏下面
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared because it would override the colour set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // This flag must be on for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Layout-fullscreen lets content draw under the status bar; layout-stable keeps the
        // content insets from shifting as system bars change.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * @param colorId 颜色资源 id
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The id is resolved through ContextCompat, so a raw colour value passed in place of a
        // resource id will not resolve.
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }
}
