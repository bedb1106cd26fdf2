/*
 * Binds AttentionListFragment's annotated fields to views found by id in the given root, with no
 * click handlers. unbind nulls those fields and may run only once.
 */
package com.torrato.babipai.ui.attention;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torrato.babipai.R;
import com.torrato.babipai.widget.WaveSideBar;

public class AttentionListFragment_ViewBinding implements Unbinder {
  private AttentionListFragment target;

  public AttentionListFragment_ViewBinding(AttentionListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the field's type; the quoted
    // text names the field in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mWaveSideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'mWaveSideBar'", WaveSideBar.class);
    target.attention_smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.attention_smartRefreshLayout, "field 'attention_smartRefreshLayout'", SmartRefreshLayout.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.layout_load, "field 'loadView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionListFragment target = this.target;
    // Clearing target first makes any later unbind call throw instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's callbacks that check mTabLayout or loadView ignore late
    // responses.
    target.mTabLayout = null;
    target.mRecyclerview = null;
    target.mWaveSideBar = null;
    target.attention_smartRefreshLayout = null;
    target.loadView = null;
  }
}
