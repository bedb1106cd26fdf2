/*
 * Shows and hides one reusable progress dialog for a given activity. show creates the dialog on
 * first use and only updates its message afterwards; dismiss hides it if it is showing.
 */
package com.torrato.babipai.utils.system;

import android.app.Activity;
import android.app.ProgressDialog;

public class LoadingUtils {
    private final Activity activity;
    private ProgressDialog dialog;

    public LoadingUtils(Activity activity) {
        this.activity = activity;
    }

    public void show(String msg) {
        // Skips showing when the activity is null, finishing or destroyed, since a dialog needs a
        // live window.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The same dialog is reused, so repeated show calls change the message instead of stacking
        // dialogs.
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            // Touches outside do not close it, though the back key still can.
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setMessage(msg);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
