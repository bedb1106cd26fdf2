/*
 * Loads the url extra into a SimpleWebView under a title bar built from the title and optional
 * rightText extras. The two forward methods set either isGoBack or rightText, never both, so a
 * page with a right-hand button always has isGoBack false. Links matching HtmlHelper.get_lucky()
 * or lucky_record() open native activities instead of loading, a progress bar follows load
 * progress, and the web view is destroyed with the activity.
 */
package com.torrato.babipai.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.help.HtmlHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.ui.lucky.LuckyRecordActivity;
import com.torrato.babipai.ui.lucky.LuckyTaskActivity;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.utils.webview.SimpleWebView;

/**
 * 标题栏下显示一个网页
 */
public class WebViewActivity extends BaseActivity {

    private SimpleWebView mWebView;
    private ProgressBar mProgressBar;
    /**
     * 为 true 时返回键先在网页里后退(页面内有多级页面)
     */
    private boolean isGoBack;

    /**
     * @param isGoBack 返回键是否先在网页里后退
     */
    public static void forward(Context context, String url, String title, boolean isGoBack) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isGoBack", isGoBack);
        context.startActivity(intent);
    }

    /**
     * 标题栏右边带文字(如"抽奖规则")，点击打开规则页
     */
    public static void forward(Context context, String url, String title, String rightText) {
        // isGoBack is not put, so initData reads its default of false.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("rightText", rightText);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.app_color;
    }

    @Override
    protected void setTitleBar() {
        String rightText = getIntent().getStringExtra("rightText");
        NavigationBar.Builder builder = NavigationBar.getInstance(this)
                .setBackgroundColor(R.color.app_style_color)
                .setTitle(getIntent().getStringExtra("title"));
        // The right button opens HtmlHelper.getLuck() in a new WebViewActivity titled with
        // rightText; that page carries no rightText, so it gets no right button of its own.
        if (!TextUtils.isEmpty(rightText)) {
            builder.setRightText(rightText)
                    .setRightClickListener(v -> forward(this, HtmlHelper.getLuck(), rightText, false));
        }
        builder.builder();
    }

    @Override
    protected void initView() {
        mWebView = (SimpleWebView) findViewById(R.id.webView);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // 抽奖页里的"获取抽奖次数"、"抽奖记录"打开原生页面
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading the link, false lets it load
                // normally; get_lucky() is tested first, so a URL containing both strings opens
                // LuckyTaskActivity.
                if (url.contains(HtmlHelper.get_lucky()) || url.contains(HtmlHelper.lucky_record())) {
                    startActivity(new Intent(WebViewActivity.this, url.contains(HtmlHelper.get_lucky()) ? LuckyTaskActivity.class : LuckyRecordActivity.class));
                    return true;
                }
                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // Hidden once progress reaches 100 and shown again when a new load reports less.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        isGoBack = getIntent().getBooleanExtra("isGoBack", false);
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // With isGoBack false, or at the first page of history, back closes the activity.
        if (isGoBack && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the web view before the base class runs its own teardown.
        mWebView.destroy();
        super.onDestroy();
    }
}
