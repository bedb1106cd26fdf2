/*
 * Activity base that fixes the startup order. onCreate styles the status bar, lets the subclass
 * build a StateLayoutManager in initStatusLayout, and sets either that manager's root or the
 * getLayoutId layout as content. It then runs init, which calls setTitleBar, initView and initData
 * in that order. Because initView runs after setContentView, subclasses can look up their views
 * there.
 */
package com.torrato.foundation.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.torrato.foundation.R;
import com.torrato.foundation.status.StateLayoutManager;

/**
 * Activity 基类: onCreate 里设状态栏、放内容(状态布局优先,否则 getLayoutId),再 init:
 * 标题栏、initView、initData。
 */
public abstract class AppBaseActivity extends AppCompatActivity {

    protected StateLayoutManager statusLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        initStatusLayout();
        // initStatusLayout must assign statusLayoutManager before this check runs; with no manager
        // and a layout id of 0 or less, no content is set at all.
        if (statusLayoutManager != null) {
            setContentView(statusLayoutManager.getRootLayout());
        } else if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
        init();
    }

    public void init() {
        setTitleBar();
        newInit();
    }

    public void newInit() {
        initView();
        initData();
    }

    private void initStatusBar() {
        // Window.setStatusBarColor exists only from Lollipop on, so older versions keep the
        // theme's status bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = getWindow();
        // Clearing the translucent flag and asking the window to draw system bar backgrounds is
        // what lets setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (isTransparentStatusBar()) {
            // 内容延伸到状态栏下面
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.setStatusBarColor(ContextCompat.getColor(this, getStatusBarColor()));
        }
    }

    /**
     * 状态栏颜色的资源 id
     */
    protected int getStatusBarColor() {
        return R.color.colorPrimary;
    }

    public void replaceFragment(int id, Fragment fragment) {
        // commitAllowingStateLoss lets the swap run even after state was saved, at the cost of the
        // change being lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction().replace(id, fragment).commitAllowingStateLoss();
    }

    /**
     * 以下状态切换在没有 statusLayoutManager 时什么都不做
     */
    protected void showContent() {
        if (statusLayoutManager != null) {
            statusLayoutManager.showContent();
        }
    }

    protected void showNetWorkError() {
        if (statusLayoutManager != null) {
            statusLayoutManager.showNetWorkError();
        }
    }

    protected void showLoading() {
        if (statusLayoutManager != null) {
            statusLayoutManager.showLoading();
        }
    }

    public abstract ViewGroup getContentView();

    protected abstract View inflateContentView(int layoutId);

    protected abstract boolean isTransparentStatusBar();

    protected abstract void initStatusLayout();

    protected abstract int getLayoutId();

    protected abstract void setTitleBar();

    protected abstract void initView();

    protected abstract void initData();
}
