/*
 * Connects MineCollectActivity's annotated view fields and its onViewClicked handler to views in
 * the layout, and undoes that on unbind. The constructor looks up each id under the given root and
 * assigns the typed view to the activity field. For the five clickable ids it also installs a
 * listener that forwards to onViewClicked, and keeps those views here so unbind can detach the
 * listeners. A required lookup fails with an exception when the id is missing from the layout.
 */
package com.torrato.babipai.ui.mine.collect;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.torrato.babipai.R;

public class MineCollectActivity_ViewBinding implements Unbinder {
  private MineCollectActivity target;

  private View imgBackView;
  private View tvCollogeUpdateView;
  private View imgSelectAllView;
  private View imgDeleteView;
  private View tvSelectAllView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public MineCollectActivity_ViewBinding(MineCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineCollectActivity_ViewBinding(final MineCollectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // quick double tap on back or delete runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collogeTabLayout = Utils.findRequiredViewAsType(source, R.id.colloge_tabLayout, "field 'collogeTabLayout'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_colloge_update, "field 'tvCollogeUpdate' and method 'onViewClicked'");
    target.tvCollogeUpdate = Utils.castView(view, R.id.tv_colloge_update, "field 'tvCollogeUpdate'", TextView.class);
    tvCollogeUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collogeViewpager = Utils.findRequiredViewAsType(source, R.id.colloge_viewpager, "field 'collogeViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_selectAll, "field 'imgSelectAll' and method 'onViewClicked'");
    target.imgSelectAll = Utils.castView(view, R.id.img_selectAll, "field 'imgSelectAll'", ImageView.class);
    imgSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // tv_selectAll has no field on the activity. It is looked up only to receive clicks, which
    // onViewClicked handles the same way as the select-all icon.
    view = Utils.findRequiredView(source, R.id.tv_selectAll, "method 'onViewClicked'");
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineCollectActivity target = this.target;
    // A second unbind is rejected, because clearing target here marks this binding as already
    // used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.collogeTabLayout = null;
    target.tvCollogeUpdate = null;
    target.collogeViewpager = null;
    target.imgSelectAll = null;
    target.imgDelete = null;
    target.llBottom = null;

    // Listeners are detached from the stored views and the view references dropped, so these views
    // no longer hold a path back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCollogeUpdateView.setOnClickListener(null);
    tvCollogeUpdateView = null;
    imgSelectAllView.setOnClickListener(null);
    imgSelectAllView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
  }
}
