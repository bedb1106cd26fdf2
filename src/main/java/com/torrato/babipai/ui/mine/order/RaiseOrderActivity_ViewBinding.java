/*
 * Connects the activity's tab layout and view pager fields to their views by id, and clears them
 * again on unbind.
 */
package com.torrato.babipai.ui.mine.order;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.torrato.babipai.R;

public class RaiseOrderActivity_ViewBinding implements Unbinder {
  private RaiseOrderActivity target;

  @UiThread
  public RaiseOrderActivity_ViewBinding(RaiseOrderActivity target) {
    // Uses the window's decor view as root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RaiseOrderActivity_ViewBinding(RaiseOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has a different
    // type.
    target.orderTabLayout = Utils.findRequiredViewAsType(source, R.id.order_tabLayout, "field 'orderTabLayout'", XTabLayout.class);
    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RaiseOrderActivity target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTabLayout = null;
    target.orderViewpager = null;
  }
}
