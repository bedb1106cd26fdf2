/*
 * Shows a web page whose address comes from HtmlHelper.getHotActive, under a navigation bar with a
 * back icon and a fixed title. Tapping the bt_buy button opens EnterCounponsBuyActivity. mWebView
 * and mBtBuy are filled in by HotActiveActivity_ViewBinding, so mWebView must be bound before
 * initData loads the page.
 */
package com.torrato.babipai.ui.home;

import android.view.View;
import android.widget.Button;

import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.help.HtmlHelper;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.ui.mine.activity.EnterCounponsBuyActivity;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.utils.webview.SimpleWebView;

public class HotActiveActivity extends BaseActivity {

    SimpleWebView mWebView;
    Button mBtBuy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_active_layout;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.colorPrimary;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setLeftIcon(R.mipmap.icon_white_back)
                .setBackgroundColor(R.color.app_style_color)
                .setTitle("爆款活动")
                .builder();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void initData() {
        mWebView.loadUrl(HtmlHelper.getHotActive());
    }

    /**
     * Reached through the binding's debounced listener; a click from any other view id does
     * nothing.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.bt_buy) {
            IntentHelper.startActivity(this, EnterCounponsBuyActivity.class);
        }
    }
}
