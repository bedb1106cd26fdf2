/*
 * Application class that stores itself for getInstance and, on start, sets up image loading, a
 * connectivity receiver, OSS uploads, UnicornHelper and push registration. Push tokens are kept in
 * DatasStore and bound through CommonApiHelper when a member is logged in. isInstall is a static
 * helper that checks for another package by name.
 */
package com.torrato.babipai;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.torrato.babipai.help.CommonApiHelper;
import com.torrato.babipai.help.UnicornHelper;
import com.torrato.babipai.ui.MainActivity;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.babipai.utils.net.NetStateReceiver;
import com.torrato.babipai.utils.oss.OssUploadManger;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.StringUtil;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

public class AppContext extends Application {
    private static AppContext instance;

    /**
     * Returns null until onCreate has run.
     */
    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance is non-null for the rest of setup.
        instance = this;
        ImageLoader.init(this);
        // Registered on the application, so the receiver gets connectivity broadcasts for the life
        // of the process.
        registerReceiver(new NetStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        OssUploadManger.initOss(this);
        UnicornHelper.init(this);
        initPush();
    }

    /**
     * Registers with the push service and keeps the device token it hands back. The token is
     * bound to the member when it arrives while a member is logged in, and when the main screen
     * opens for a logged-in member.
     */
    private void initPush() {
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // Stored before the login check, so the MainActivity path below can bind it later.
                DatasStore.setDeviceToken(deviceToken);
                if (DatasStore.isLogin()) {
                    CommonApiHelper.getInstance().bindClient();
                }
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Runs on every creation of MainActivity, recreation included, and binds only when
                // all three conditions hold.
                if (activity instanceof MainActivity && DatasStore.isLogin() && StringUtil.isNotEmpty(DatasStore.getDeviceToken())) {
                    CommonApiHelper.getInstance().bindClient();
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * 是否安装了某应用
     */
    public static boolean isInstall(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, which
        // becomes false.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
