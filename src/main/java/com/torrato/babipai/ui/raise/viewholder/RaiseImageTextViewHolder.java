/*
 * Binds an image-and-text section. It loads the item's web URL into a MerchantWebView and shows a
 * progress bar while the page loads. After loading, it injects a script that shrinks any image
 * wider than the page body to that width. A layout listener records the page content height in the
 * contentHeight field, and the expand/collapse toggle switches the view between 200 and that
 * height. contentHeight is one field on the binder, so every bound item reads and writes the same
 * value.
 */
package com.torrato.babipai.ui.raise.viewholder;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckedTextView;
import android.widget.ProgressBar;

import com.torrato.babipai.R;
import com.torrato.babipai.ui.raise.model.ImageTextModel;
import com.torrato.babipai.widget.MerchantWebView;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 图文视图绑定
 */

public class RaiseImageTextViewHolder extends ItemViewBinder<ImageTextModel, BaseViewHolder> {


    /**
     * Each row inflates image_text_layout without attaching it to parent, as RecyclerView
     * requires.
     */
    @Override
    protected BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new BaseViewHolder(inflater.inflate(R.layout.image_text_layout, parent,false));
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, ImageTextModel item) {
        final MerchantWebView raise_webView = holder.findViewById(R.id.raise_webView);
        final ProgressBar mProgressbar = holder.findViewById(R.id.detail_progressBar);
        final CheckedTextView tvLookAll = holder.findViewById(R.id.tv_lookAll);
        raise_webView.loadUrl(item.raiseDetailBean.getWeb_url());
        // A new client is installed on each bind and replaces the earlier one.
        raise_webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mProgressbar != null) {
                    mProgressbar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
               if (mProgressbar != null) {
                    mProgressbar.setVisibility(View.GONE);
                }

                // This call only defines ResizeImages in the page. The call below runs it.
                view.loadUrl("javascript:function ResizeImages() {" +
                        "var myimg,oldwidth;" +
                        "var maxwidth = document.body.clientWidth;" +
                        "for(i=0;i <document.images.length;i++){" +
                        "myimg = document.images[i];" +
                        "if(myimg.width > maxwidth){" +
                        "oldwidth = myimg.width;" +
                        "myimg.width = maxwidth;" +
                        "}" +
                        "}" +
                        "}");
                view.loadUrl("javascript:ResizeImages();");
            }
        });
        // 获取webView高度
        raise_webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Reads getContentHeight 500 ms after each layout pass. The listener is never
                // removed, so every later layout pass schedules another read.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (raise_webView != null) {
                            contentHeight = raise_webView.getContentHeight();
                        }
                    }
                }, 500);
            }
        });

        tvLookAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked means collapsed: the view shrinks to 200 and offers 查看全部. Unchecked
                // expands to the recorded contentHeight and offers 收起.
                tvLookAll.toggle();
                boolean isCheck = tvLookAll.isChecked();
                tvLookAll.setText(isCheck ? "查看全部" : "收起");
                if (isCheck) {
                    raise_webView.fetchHeight(200.0F);
                } else {
                    raise_webView.fetchHeight(contentHeight);
                }
            }
        });
    }


    /**
     * Last content height read from the WebView. It stays 0 until the first delayed read runs.
     */
    int contentHeight;  // 网页内容高度


}
