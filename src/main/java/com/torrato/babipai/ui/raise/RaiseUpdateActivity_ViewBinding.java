/*
 * Finds RaiseUpdateActivity's back arrow, store logo, store name, follow text and web view under a
 * root view and assigns them to its fields. Clicks on the back arrow and on the follow text go to
 * onViewClicked through debouncing listeners. unbind nulls all five fields, removes both listeners
 * and can run only once.
 */
package com.torrato.babipai.ui.raise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;
import com.torrato.foundation.utils.webview.SimpleWebView;

public class RaiseUpdateActivity_ViewBinding implements Unbinder {
  private RaiseUpdateActivity target;

  private View view7f090144;

  private View view7f090387;

  public RaiseUpdateActivity_ViewBinding(RaiseUpdateActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public RaiseUpdateActivity_ViewBinding(final RaiseUpdateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f090144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logo, name and web view have no click handler, so each is found and type-checked in one
    // step.
    target.img_storeLogo = Utils.findRequiredViewAsType(source, R.id.img_storeLogo, "field 'img_storeLogo'", ImageView.class);
    target.tv_storeName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tv_storeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    // The follow view is kept so that unbind can detach its listener.
    view7f090387 = view;
    // The debouncing listener ignores a repeat click that comes in quick succession, so a double
    // tap does not send two follow requests that would flip the state twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebview'", SimpleWebView.class);
  }

  @Override
  public void unbind() {
    RaiseUpdateActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.img_storeLogo = null;
    target.tv_storeName = null;
    target.tvFollow = null;
    target.mWebview = null;

    // Removing the listeners stops these views from holding the activity after unbinding.
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
    view7f090387.setOnClickListener(null);
    view7f090387 = null;
  }
}
