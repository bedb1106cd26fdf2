/*
 * Binds AttentionFragment's annotated fields to views found by id in the given root, and routes
 * clicks on txt_search to the fragment's onClick through a debouncing listener. unbind clears
 * every field and that listener, and may run only once.
 */
package com.torrato.babipai.ui.attention;

import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;
import com.torrato.foundation.widget.CustomRadioGroup;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's own field has been
   * cleared.
   */
  private View txtSearchView;

  public AttentionFragment_ViewBinding(final AttentionFragment target, View source) {
    this.target = target;

    View view;
    target.mRadioAttention = Utils.findRequiredViewAsType(source, R.id.radio_attention, "field 'mRadioAttention'", RadioButton.class);
    target.mRadioBusiness = Utils.findRequiredViewAsType(source, R.id.radio_business, "field 'mRadioBusiness'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", CustomRadioGroup.class);
    // findRequiredView throws when the id is absent, and the quoted description names the field
    // and method in that error; the same view is then cast for the field and given the click
    // handler.
    view = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onClick'");
    target.mTxtSearch = Utils.castView(view, R.id.txt_search, "field 'mTxtSearch'", SuperShapeTextView.class);
    txtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTxtUserAttention = Utils.findRequiredViewAsType(source, R.id.txt_user_attention, "field 'mTxtUserAttention'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionFragment target = this.target;
    // A second call finds target null and throws, so each binding can be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioAttention = null;
    target.mRadioBusiness = null;
    target.mRadioGroup = null;
    target.mTxtSearch = null;
    target.mViewPager = null;
    target.mTxtUserAttention = null;

    txtSearchView.setOnClickListener(null);
    txtSearchView = null;
  }
}
