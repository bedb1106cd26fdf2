package com.torrato.babipai;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import com.torrato.babipai.help.UnicornHelper;
import com.torrato.babipai.utils.net.NetStateReceiver;
import com.torrato.babipai.utils.oss.OssUploadManger;
import com.torrato.foundation.glide.ImageLoader;

public class AppContext extends Application {
    private static AppContext instance;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageLoader.init(this);
        registerReceiver(new NetStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        OssUploadManger.initOss(this);
        UnicornHelper.init(this);
    }

    /**
     * 是否安装了某应用
     */
    public static boolean isInstall(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
