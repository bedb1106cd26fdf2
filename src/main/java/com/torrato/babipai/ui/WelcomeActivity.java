/*
 * Shows the welcome layout, waits 1.5 seconds, then opens the main screen if the stored login flag
 * is set or the login screen if not, and closes itself so Back does not return here.
 */
package com.torrato.babipai.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.torrato.babipai.R;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.utils.system.DatasStore;

/**
 * 欢迎页：停留片刻后，已登录进入主页面，未登录进入登录页面。
 */
public class WelcomeActivity extends Activity {
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        mHandler.postDelayed(() -> {
            if (DatasStore.isLogin()) {
                MainActivity.forward(this);
            } else {
                IntentHelper.startActivity(this, LoginActivity.class);
            }
            finish();
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed jump, so backing out within the 1.5 seconds launches no
        // further screen from a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
