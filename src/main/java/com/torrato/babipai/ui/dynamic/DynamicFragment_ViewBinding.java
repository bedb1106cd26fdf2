/*
 * Binds a DynamicFragment to views inside the fragment's inflated layout. The add icon and the
 * search text get debouncing click listeners that call the fragment's onClick; the tab layout and
 * pager are only looked up and type-checked. The two clickable views are kept here so unbind can
 * detach their listeners after clearing the fragment's fields, and a second unbind throws
 * IllegalStateException.
 */
package com.torrato.babipai.ui.dynamic;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.torrato.babipai.R;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  private View view7f090108;

  private View view7f0902f9;

  /**
   * Takes the fragment's root view as source. Any of the four IDs missing from it, or a view of
   * the wrong type, throws at bind time.
   */
  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onClick'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onClick'");
    target.mTxtSearch = Utils.castView(view, R.id.txt_search, "field 'mTxtSearch'", SuperShapeTextView.class);
    view7f0902f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAdd = null;
    target.mTxtSearch = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Detaching the listeners also drops the anonymous listeners' references to the fragment.
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f0902f9.setOnClickListener(null);
    view7f0902f9 = null;
  }
}
