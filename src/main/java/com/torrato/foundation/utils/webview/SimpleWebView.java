/*
 * A WebView configured in its constructor with JavaScript and DOM storage on. Pages are laid out
 * to a wide viewport and zoomed out to fit.
 */
package com.torrato.foundation.utils.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 开启 JavaScript、在本控件内打开链接的 WebView
 */
public class SimpleWebView extends WebView {

    public SimpleWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public SimpleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient makes links load inside this view instead of handing them to
        // another app.
        setWebViewClient(new WebViewClient());
    }
}
