// Stand-in for the Umeng push SDK (com.umeng.message.PushAgent): no push service is reached here;
// register hands back a device token made on this device, on the main thread.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;
    private final String deviceToken = UUID.randomUUID().toString().replace("-", "");

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(deviceToken));
    }
}
