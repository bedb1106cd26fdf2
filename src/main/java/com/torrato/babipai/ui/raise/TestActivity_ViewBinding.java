/*
 * Binds TestActivity's views. The constructor looks up each required view under source, casts it
 * and writes it into the activity's fields. It also gives the four title views click listeners
 * that forward to onViewClicked. unbind reverses this by clearing the fields and removing the
 * listeners, and it may run only once.
 */
package com.torrato.babipai.ui.raise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private TestActivity target;

  /**
   * Kept so unbind can remove the click listeners set in the constructor.
   */
  private View projectClickView;
  private View detailClickView;
  private View updataClickView;
  private View elvClickView;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the quoted text names the field and the method in that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_titleProject, "field 'tvTitleProject' and method 'onViewClicked'");
    target.tvTitleProject = Utils.castView(view, R.id.tv_titleProject, "field 'tvTitleProject'", TextView.class);
    projectClickView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_titleDetail, "field 'tvTitleDetail' and method 'onViewClicked'");
    target.tvTitleDetail = Utils.castView(view, R.id.tv_titleDetail, "field 'tvTitleDetail'", TextView.class);
    detailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_titleUpdata, "field 'tvTitleUpdata' and method 'onViewClicked'");
    target.tvTitleUpdata = Utils.castView(view, R.id.tv_titleUpdata, "field 'tvTitleUpdata'", TextView.class);
    updataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_titleElv, "field 'tvTitleElv' and method 'onViewClicked'");
    target.tvTitleElv = Utils.castView(view, R.id.tv_titleElv, "field 'tvTitleElv'", TextView.class);
    elvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Combines the lookup with a cast to the given type and throws if either fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // A second call to unbind after a successful one reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call fails the check above.
    this.target = null;

    target.tvTitleProject = null;
    target.tvTitleDetail = null;
    target.tvTitleUpdata = null;
    target.tvTitleElv = null;
    target.toolbar = null;
    target.collapsing = null;
    target.appBar = null;
    target.recyclerView = null;

    // Detaching the listeners drops their captured references to the activity.
    projectClickView.setOnClickListener(null);
    projectClickView = null;
    detailClickView.setOnClickListener(null);
    detailClickView = null;
    updataClickView.setOnClickListener(null);
    updataClickView = null;
    elvClickView.setOnClickListener(null);
    elvClickView = null;
  }
}
