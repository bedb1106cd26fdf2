/*
 * Binds the two views this activity uses by looking up order_tabLayout and order_viewpager in a
 * root view and assigning them to its fields. unbind nulls those fields and the stored target, so
 * a second unbind call throws.
 */
package com.torrato.babipai.ui.mine.order;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.torrato.babipai.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.orderTabLayout = Utils.findRequiredViewAsType(source, R.id.order_tabLayout, "field 'orderTabLayout'", XTabLayout.class);
    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // The target is cleared on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTabLayout = null;
    target.orderViewpager = null;
  }
}
