// Stand-in for the Umeng share SDK (com.umeng.socialize.UMShareAPI): third-party sign-in is not
// rebuilt here, so every sign-in starts and then reports cancelled, on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI instance = new UMShareAPI();
    private UMShareConfig config;

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            listener.onStart(platform);
            listener.onCancel(platform, 0);
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
