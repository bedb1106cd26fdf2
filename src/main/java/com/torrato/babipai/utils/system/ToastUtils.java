/*
 * Shows short toasts on the UI thread from any thread, with each new message replacing the
 * previous one.
 */
package com.torrato.babipai.utils.system;

import android.text.TextUtils;
import android.widget.Toast;

import com.torrato.babipai.AppContext;
import com.torrato.foundation.utils.ThreadUtils;

public class ToastUtils {
    private static Toast toast;

    public static void show(String msg) {
        // Null or empty messages are dropped silently.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> {
            // Cancelling the previous toast makes quick successive calls replace it instead of
            // queueing.
            if (toast != null) {
                toast.cancel();
            }
            // Uses the application context, so no activity is kept alive by the toast.
            toast = Toast.makeText(AppContext.getInstance(), msg, Toast.LENGTH_SHORT);
            toast.show();
        });
    }
}
