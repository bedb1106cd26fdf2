/*
 * Binds HotActiveActivity's web view and buy button, and wires the button's clicks to the
 * activity's onClick through a debounced listener. unbind undoes this once by clearing the fields
 * and the listener.
 */
package com.torrato.babipai.ui.home;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;
import com.torrato.foundation.utils.webview.SimpleWebView;

public class HotActiveActivity_ViewBinding implements Unbinder {
    private HotActiveActivity target;

    private View btBuyView;

    public HotActiveActivity_ViewBinding(HotActiveActivity target) {
        // Searches the window's decor view, so the layout must already be set on the activity or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public HotActiveActivity_ViewBinding(final HotActiveActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", SimpleWebView.class);
        View view = Utils.findRequiredView(source, R.id.bt_buy, "field 'mBtBuy' and method 'onClick'");
        target.mBtBuy = Utils.castView(view, R.id.bt_buy, "field 'mBtBuy'", Button.class);
        btBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HotActiveActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mBtBuy = null;

        // Detaching the listener drops its captured reference to the activity.
        btBuyView.setOnClickListener(null);
        btBuyView = null;
    }
}
