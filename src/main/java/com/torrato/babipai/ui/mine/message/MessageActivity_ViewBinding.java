/*
 * Connects MessageActivity's two view fields to the views with ids message_tabLayout and
 * message_viewpager, and clears them again on unbind. The one-argument constructor searches the
 * activity's decor view. findRequiredViewAsType throws if a view is missing or has another type,
 * so a layout change fails at bind time. unbind may run only once: a second call finds target null
 * and throws IllegalStateException.
 */
package com.torrato.babipai.ui.mine.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.torrato.babipai.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.messageTabLayout = Utils.findRequiredViewAsType(source, R.id.message_tabLayout, "field 'messageTabLayout'", XTabLayout.class);
    target.messageViewpager = Utils.findRequiredViewAsType(source, R.id.message_viewpager, "field 'messageViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeat call hits the check above.
    this.target = null;

    target.messageTabLayout = null;
    target.messageViewpager = null;
  }
}
