/*
 * Fills JingPaiActivity's tab layout and view pager fields from the layout by resource id, and
 * clears them in unbind, which may run only once per binding object.
 */
package com.torrato.babipai.ui.mine.jingpai;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.torrato.babipai.R;

public class JingPaiActivity_ViewBinding implements Unbinder {
  private JingPaiActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public JingPaiActivity_ViewBinding(JingPaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JingPaiActivity_ViewBinding(JingPaiActivity target, View source) {
    this.target = target;

    target.jingpaiTabLayout = Utils.findRequiredViewAsType(source, R.id.jingpai_tabLayout, "field 'jingpaiTabLayout'", XTabLayout.class);
    target.jingpaiViewpager = Utils.findRequiredViewAsType(source, R.id.jingpai_viewpager, "field 'jingpaiViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    JingPaiActivity target = this.target;
    // The target is cleared right after this check, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jingpaiTabLayout = null;
    target.jingpaiViewpager = null;
  }
}
