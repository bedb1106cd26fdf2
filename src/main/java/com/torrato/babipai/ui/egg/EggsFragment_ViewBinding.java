/*
 * Binds EggsFragment's tab bar and egg image fields to views of its layout by id, failing at once
 * if either is missing or of another type. unbind nulls both fields, and a second unbind throws
 * because target is cleared first.
 */
package com.torrato.babipai.ui.egg;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.torrato.babipai.R;

public class EggsFragment_ViewBinding implements Unbinder {
  private EggsFragment target;

  @UiThread
  public EggsFragment_ViewBinding(EggsFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.mIvEggs = Utils.findRequiredViewAsType(source, R.id.iv_egg_image, "field 'mIvEggs'", ImageView.class);
  }

  @Override
  public void unbind() {
    EggsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mIvEggs = null;
  }
}
