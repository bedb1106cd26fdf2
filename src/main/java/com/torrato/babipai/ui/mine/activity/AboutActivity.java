/*
 * Shows the about screen: a title bar, a version line built from the installed package's version
 * name and code, and two rows that open the service agreement and the privacy policy in
 * WebViewActivity. AboutActivity_ViewBinding fills mTxtVersion and sends both rows' clicks to
 * onViewClicked. initData writes to that bound TextView, so it needs the binding in place. The two
 * static helpers read PackageInfo for the current package.
 */
package com.torrato.babipai.ui.mine.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.help.HtmlHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.ui.WebViewActivity;
import com.torrato.foundation.utils.navigationbar.NavigationBar;

/**
 * @description: 关于我们
 **/
public class AboutActivity extends BaseActivity {
    /**
     * Filled by AboutActivity_ViewBinding from R.id.txt_version; null before binding and again
     * after unbind.
     */
    TextView mTxtVersion;

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setBackgroundColor(R.color.app_style_color).setTitle("关于我们")
                .builder();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Joins name and code with a dot: name "2.1" and code 7 give "版本号:V2.1.7". If the package
        // lookup fails, the helpers' defaults give "版本号:V.0".
        mTxtVersion.setText("版本号:V" + AboutActivity.getAppVersionName(this) + "." + AboutActivity.getAppVersionCode(this));

    }

    /**
     * Reached through the binding's debounced listeners on tv_server and tv_secret; any other id
     * falls through the switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_server:
                WebViewActivity.forward(mContext, HtmlHelper.getUserAgreement(), "服务协议", false);
                break;
            case R.id.tv_secret:
                WebViewActivity.forward(mContext, HtmlHelper.getPrivacy(), "隐私协议", false);
                break;
        }
    }

    /**
     * Returns the app's version code, or 0 if the package cannot be found.
     */
    public static long getAppVersionCode(Context context) {
        long appVersionCode = 0;
        try {
            // Uses the application context's PackageManager with flags 0, so only the basic
            // package fields are filled.
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // From API 28 (P), getLongVersionCode is used, which also carries the major version
            // code in its upper 32 bits. Older releases only have the int versionCode, which is
            // widened to long.
            appVersionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() :
                    packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return appVersionCode;
    }

    /**
     * Returns the app's version name, or an empty string if the package cannot be found.
     */
    public static String getAppVersionName(Context context) {
        String appVersionName = "";
        try {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // The manifest may declare no versionName, and then this is null. The empty-string
            // default covers only the lookup failure.
            appVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return appVersionName;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain txt_version, tv_server and tv_secret, or the binding throws
        // when it looks them up.
        return R.layout.activity_about_layout;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.app_color;
    }
}
