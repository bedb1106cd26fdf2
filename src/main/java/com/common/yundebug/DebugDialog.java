/*
 * Shows a record string in a dialog by posting it to a formatting page on the API host and showing
 * the returned page in a WebView. onCreate inflates the layout, wires the dismiss view, applies
 * the WebView settings in initView and only then posts the data in initData, so the settings apply
 * to that load. The inner clients show and hide the progress bar and set the dialog title while
 * the page loads. They keep http and https links inside the WebView and cancel the load on SSL
 * errors. onStop stops and destroys the WebView, so it cannot be used after the dialog stops.
 */
package com.common.yundebug;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrato.babipai.config.Constants;

import org.apache.http.util.EncodingUtils;

public class DebugDialog extends AlertDialog {

    private Context mContext;
    private String data;
    private WebView mWebView;
    private ProgressBar mWebProgress;
    private TextView no;

    /**
     * The context must be an Activity, because the web clients cast it to check isFinishing.
     */
    public DebugDialog(Context context, String data) {
        super(context, R.style.Theme_AppCompat_Dialog);
        this.data = data;
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_dialog_layout);
        mWebView = findViewById(R.id.webView_debug);
        mWebProgress =  findViewById(R.id.web_progress);
        no = findViewById(R.id.dismiss);
        no.setOnClickListener(v -> {
            dismiss();
        });
        // Tapping outside closes the dialog as well as the dismiss view.
        setCanceledOnTouchOutside(true);
        initView();
        initData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mWebView != null) {
            mWebView.stopLoading();
            // A plain client replaces the custom one before destroy, so late callbacks no longer
            // touch this dialog's progress bar.
            mWebView.setWebViewClient(new WebViewClient());
            mWebView.setWebChromeClient(null);
            mWebView.destroy();
        }
    }

    private void initData() {
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());
        // The record is Base64 encoded into the form field key; Base64.DEFAULT output can hold
        // '+', which form decoding reads as a space, so the next line sends each one as %2B.
        String postData = "key="+Base64.encodeToString(data.getBytes(),Base64.DEFAULT);
        postData = postData.replaceAll("\\+", "%2B");
        // encodedPath sets the path on the host constant, replacing any path it already has.
        mWebView.postUrl(Uri.parse(Constants.API_HOST_PRE).buildUpon().encodedPath("/theatypmanager/Home/Goods/jsonformat").build().toString(), EncodingUtils.getBytes(postData, "BASE64"));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = mWebView.getSettings();
        //允许访问文件，允许执行JavaScript脚本
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        //设置WebView是否启用地理定位
        webSettings.setGeolocationEnabled(true);
        //WebView是否保存密码
        webSettings.setSavePassword(true);
        //设置WebView的布局方式
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= 21) {
            // 0 is MIXED_CONTENT_ALWAYS_ALLOW, so http resources may load inside an https page on
            // API 21 and up.
            webSettings.setMixedContentMode(0);
        }
        // Images load automatically from API 19 up and not below it.
        if(Build.VERSION.SDK_INT>=19){
            webSettings.setLoadsImagesAutomatically(true);
        }else {
            webSettings.setLoadsImagesAutomatically(false);
        }
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // UI updates are skipped once the hosting Activity is finishing.
            if (!((Activity) mContext).isFinishing()) {
                mWebProgress.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (!((Activity) mContext).isFinishing()) {
                mWebProgress.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL without a scheme gives null here; it matches neither check below and is not
            // loaded.
            String scheme = Uri.parse(url).getScheme();
            if (scheme != null) {
                scheme = scheme.toLowerCase();
            }
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                mWebView.loadUrl(url);// 如果是网页协议则在 webview 中加载
            }
            // Always true, so the WebView never handles a link itself; schemes other than http and
            // https are simply dropped.
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // On any certificate error the load is cancelled, so the page is not shown.
            handler.cancel();
        }
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (title != null) {
                if (!((Activity) mContext).isFinishing()) {
                    setTitle(title);
                }
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (!((Activity) mContext).isFinishing()) {
                // The 0 to 100 progress value goes straight to the bar.
                mWebProgress.setProgress(newProgress);
            }
        }
    }
}
