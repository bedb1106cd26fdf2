/*
 * Binds SetActivity's view fields from a root view and attaches a debouncing click listener to
 * eight of them, each forwarding to SetActivity.onViewClicked. The constructor fills the fields
 * and keeps a private reference to each clickable view; unbind later uses those references to
 * detach the listeners and nulls both sets of fields. txtCache is bound but gets no listener,
 * since it is only a display. A binding instance can be unbound once; a second call throws.
 */
package com.torrato.babipai.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SetActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the other *View fields below serve the
   * same purpose for their views.
   */
  private View tvSetSafeView;

  private View tvSetPayPswView;

  private View tvSetScanView;

  private View tvSetOpinionView;

  private View tvSetServerView;

  private View layoutClearView;

  private View tvSetAboutUsView;

  private View btExitView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set or the
   * required-view lookups will fail.
   */
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_set_safe, "field 'tvSetSafe' and method 'onViewClicked'");
    target.tvSetSafe = Utils.castView(view, R.id.tv_set_safe, "field 'tvSetSafe'", TextView.class);
    tvSetSafeView = view;
    // The debouncing listener suppresses rapid repeat taps, so actions such as opening a screen or
    // the scanner do not fire twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_payPsw, "field 'tvSetPayPsw' and method 'onViewClicked'");
    target.tvSetPayPsw = Utils.castView(view, R.id.tv_set_payPsw, "field 'tvSetPayPsw'", TextView.class);
    tvSetPayPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_scan, "field 'tvSetScan' and method 'onViewClicked'");
    target.tvSetScan = Utils.castView(view, R.id.tv_set_scan, "field 'tvSetScan'", TextView.class);
    tvSetScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_opinion, "field 'tvSetOpinion' and method 'onViewClicked'");
    target.tvSetOpinion = Utils.castView(view, R.id.tv_set_opinion, "field 'tvSetOpinion'", TextView.class);
    tvSetOpinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_server, "field 'tvSetServer' and method 'onViewClicked'");
    target.tvSetServer = Utils.castView(view, R.id.tv_set_server, "field 'tvSetServer'", TextView.class);
    tvSetServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound by type only, with no click handling, because the cache row's taps come from
    // layout_clear.
    target.txtCache = Utils.findRequiredViewAsType(source, R.id.txt_cache, "field 'txtCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_clear, "field 'layoutClear' and method 'onViewClicked'");
    target.layoutClear = Utils.castView(view, R.id.layout_clear, "field 'layoutClear'", LinearLayout.class);
    layoutClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_aboutUs, "field 'tvSetAboutUs' and method 'onViewClicked'");
    target.tvSetAboutUs = Utils.castView(view, R.id.tv_set_aboutUs, "field 'tvSetAboutUs'", TextView.class);
    tvSetAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_exit, "field 'btExit' and method 'onViewClicked'");
    target.btExit = Utils.castView(view, R.id.bt_exit, "field 'btExit'", Button.class);
    btExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind hits this check, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so later code that reads
    // them, such as the delayed refresh in clearCache, will see null.
    target.tvSetSafe = null;
    target.tvSetPayPsw = null;
    target.tvSetScan = null;
    target.tvSetOpinion = null;
    target.tvSetServer = null;
    target.txtCache = null;
    target.layoutClear = null;
    target.tvSetAboutUs = null;
    target.btExit = null;

    // Removing each listener breaks the link from the view back to the activity.
    tvSetSafeView.setOnClickListener(null);
    tvSetSafeView = null;
    tvSetPayPswView.setOnClickListener(null);
    tvSetPayPswView = null;
    tvSetScanView.setOnClickListener(null);
    tvSetScanView = null;
    tvSetOpinionView.setOnClickListener(null);
    tvSetOpinionView = null;
    tvSetServerView.setOnClickListener(null);
    tvSetServerView = null;
    layoutClearView.setOnClickListener(null);
    layoutClearView = null;
    tvSetAboutUsView.setOnClickListener(null);
    tvSetAboutUsView = null;
    btExitView.setOnClickListener(null);
    btExitView = null;
  }
}
