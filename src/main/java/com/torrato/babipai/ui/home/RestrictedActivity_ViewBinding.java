/*
 * Binds RestrictedActivity's view fields by layout id and sends clicks on five of those views to
 * onViewClicked. The one-argument constructor looks the views up in the activity's decor view, and
 * the other accepts any root view. The views that get click listeners are also kept in fields
 * here, so unbind can detach them. unbind clears the activity's view fields and these references,
 * and a second call throws.
 */
package com.torrato.babipai.ui.home;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.torrato.babipai.R;

public class RestrictedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RestrictedActivity target;

  /**
   * Kept only for the views that get click listeners, because unbind must remove those listeners.
   */
  private View imgBackView;
  private View tvYaoHaoView;
  private View imgSelectAllView;
  private View tvSelectAllView;
  private View tvQuHaoView;

  @UiThread
  public RestrictedActivity_ViewBinding(RestrictedActivity target) {
    // Delegates with the decor view, so the id lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RestrictedActivity_ViewBinding(final RestrictedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not found, and the description text names the field
    // and method in that error. castView then checks the view against the declared type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // A debouncing listener, so a rapid second tap may be dropped before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaoHao, "field 'tvYaoHao' and method 'onViewClicked'");
    target.tvYaoHao = Utils.castView(view, R.id.tv_yaoHao, "field 'tvYaoHao'", TextView.class);
    tvYaoHaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step and need no extra field here.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mTxtTimeTitle = Utils.findRequiredViewAsType(source, R.id.txt_time_title, "field 'mTxtTimeTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'tvTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_selectAll, "field 'imgSelectAll' and method 'onViewClicked'");
    target.imgSelectAll = Utils.castView(view, R.id.img_selectAll, "field 'imgSelectAll'", ImageView.class);
    imgSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectAll, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_selectAll, "field 'tvSelectAll'", TextView.class);
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quHao, "field 'tvQuHao' and method 'onViewClicked'");
    target.tvQuHao = Utils.castView(view, R.id.tv_quHao, "field 'tvQuHao'", TextView.class);
    tvQuHaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RestrictedActivity target = this.target;
    // Guards against a second unbind, since the view references below are cleared on the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so that it no longer refers to the views after unbind.
    target.imgBack = null;
    target.tvYaoHao = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.mTxtTimeTitle = null;
    target.tvTime = null;
    target.llTime = null;
    target.imgSelectAll = null;
    target.tvSelectAll = null;
    target.tvQuHao = null;
    target.llBottom = null;

    // Each listener is detached before its reference is dropped, because the reference is what
    // reaches the view.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvYaoHaoView.setOnClickListener(null);
    tvYaoHaoView = null;
    imgSelectAllView.setOnClickListener(null);
    imgSelectAllView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvQuHaoView.setOnClickListener(null);
    tvQuHaoView = null;
  }
}
