/*
 * Binds AcountDetailActivity's text views for Butter Knife. The constructor looks up each required
 * view by id inside the given root and assigns it to the matching field. unbind nulls those fields
 * again and throws if it is called a second time. This screen has no click handlers, so no
 * listener is installed or removed.
 */
package com.torrato.babipai.ui.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrato.babipai.R;

public class AcountDetailActivity_ViewBinding implements Unbinder {
  private AcountDetailActivity target;

  @UiThread
  public AcountDetailActivity_ViewBinding(AcountDetailActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run; otherwise
    // the view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcountDetailActivity_ViewBinding(AcountDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has a different type; the
    // quoted field name only goes into that error message.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvLiuShuiNumber = Utils.findRequiredViewAsType(source, R.id.tv_liuShuiNumber, "field 'tvLiuShuiNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcountDetailActivity target = this.target;
    // Calling unbind a second time fails, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvStyle = null;
    target.tvNumber = null;
    target.tvLiuShuiNumber = null;
    target.tvTime = null;
  }
}
