/*
 * Wires AcountAndSafeActivity's eight views. For each of the phone, WeChat, QQ and Weibo rows, it
 * finds both the text view and its enclosing layout and stores them in the activity's fields. It
 * also attaches to each a debounced click listener that calls onViewClicked. Because both views of
 * a pair forward their clicks, onViewClicked groups each pair under one case. unbind clears the
 * fields, detaches every listener and may run only once.
 */
package com.torrato.babipai.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;

public class AcountAndSafeActivity_ViewBinding implements Unbinder {
  private AcountAndSafeActivity target;

  /**
   * These copies let unbind detach listeners after the activity's fields have been nulled. Each
   * one pairs with the activity field of the same name.
   */
  private View tvPhoneView;

  private View layoutPhoneView;

  private View tvWeChatView;

  private View layoutWechatView;

  private View tvQqView;

  private View layoutQqView;

  private View tvSignView;

  private View layoutSignView;

  public AcountAndSafeActivity_ViewBinding(AcountAndSafeActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AcountAndSafeActivity_ViewBinding(final AcountAndSafeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not the
    // declared type. The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread. That gate is shared by every such listener, so a quick double tap on a row runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The enclosing layout gets its own listener, so taps outside the text view reach the same
    // onViewClicked case.
    view = Utils.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone' and method 'onViewClicked'");
    target.layoutPhone = Utils.castView(view, R.id.layout_phone, "field 'layoutPhone'", LinearLayout.class);
    layoutPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weChat, "field 'tvWeChat' and method 'onViewClicked'");
    target.tvWeChat = Utils.castView(view, R.id.tv_weChat, "field 'tvWeChat'", TextView.class);
    tvWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wechat, "field 'layoutWechat' and method 'onViewClicked'");
    target.layoutWechat = Utils.castView(view, R.id.layout_wechat, "field 'layoutWechat'", LinearLayout.class);
    layoutWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onViewClicked'");
    target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", TextView.class);
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_qq, "field 'layoutQq' and method 'onViewClicked'");
    target.layoutQq = Utils.castView(view, R.id.layout_qq, "field 'layoutQq'", LinearLayout.class);
    layoutQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sign, "field 'layoutSign' and method 'onViewClicked'");
    target.layoutSign = Utils.castView(view, R.id.layout_sign, "field 'layoutSign'", LinearLayout.class);
    layoutSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AcountAndSafeActivity target = this.target;
    // Calling unbind a second time throws here instead of failing later on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field, so the activity no longer holds references to these views after
    // unbind.
    target.tvPhone = null;
    target.layoutPhone = null;
    target.tvWeChat = null;
    target.layoutWechat = null;
    target.tvQq = null;
    target.layoutQq = null;
    target.tvSign = null;
    target.layoutSign = null;

    // Each listener is removed before its reference is dropped, so later taps on a view still on
    // screen no longer reach the activity.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    layoutPhoneView.setOnClickListener(null);
    layoutPhoneView = null;
    tvWeChatView.setOnClickListener(null);
    tvWeChatView = null;
    layoutWechatView.setOnClickListener(null);
    layoutWechatView = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;
    layoutQqView.setOnClickListener(null);
    layoutQqView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    layoutSignView.setOnClickListener(null);
    layoutSignView = null;
  }
}
