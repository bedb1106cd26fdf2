// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.Unicorn): the customer-service service is not rebuilt here; opening a
// session only tells the user (a toast) that the service is not available, and there are no unread messages.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.widget.Toast;

public class Unicorn {
    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        return true;
    }

    public static void setUserInfo(YSFUserInfo info) {
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Toast.makeText(context, title + "暂不可用", Toast.LENGTH_SHORT).show();
    }

    public static int getUnreadCount() {
        return 0;
    }

    public static void logout() {
    }
}
