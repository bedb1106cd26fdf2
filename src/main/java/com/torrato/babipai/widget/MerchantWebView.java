/*
 * A WebView whose height can be set from a content height given in dp.
 */
package com.torrato.babipai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * 图文详情的 WebView，高度可按网页内容高度（getContentHeight 的单位，即 dp）设定。
 */
public class MerchantWebView extends WebView {

    public MerchantWebView(Context context) {
        super(context);
    }

    public MerchantWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void fetchHeight(float height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Converts dp to pixels with rounding; for example, 100 at density 3.0 gives 300 px.
        // getLayoutParams() is null until the view is in a parent, so this must be called after it
        // is added.
        params.height = (int) (height * getResources().getDisplayMetrics().density + 0.5f);
        setLayoutParams(params);
    }
}
