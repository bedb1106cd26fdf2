/*
 * Connects EggsDetailFragment's annotated fields and its onClick method to the views of the
 * inflated layout, and undoes that on unbind. The constructor looks up each view by id, casts it
 * to the field's type, and wires the back arrow and the watering button to onClick. unbind clears
 * the fields and the listeners. The fragment's null checks on mTabLayout and mTxtIntegral rely on
 * unbind having nulled those fields.
 */
package com.torrato.babipai.ui.egg;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.foundation.widget.HorProgressView;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

public class EggsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what guards against unbinding twice.
   */
  private EggsDetailFragment target;

  /**
   * Kept so unbind can detach the click listeners from these two views.
   */
  private View ivBackView;
  private View txtWaterView;

  @UiThread
  public EggsDetailFragment_ViewBinding(final EggsDetailFragment target, View source) {
    this.target = target;

    View view;
    // A missing id fails here, with the quoted field and method names in the error, rather than
    // later as a null view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Repeated taps in quick succession after the first are dropped until the next frame. Both
    // views forward to the fragment's single handler, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", RoundedImageView.class);
    target.mTxtIntegral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'mTxtIntegral'", SuperShapeTextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", HorProgressView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_egg_image, "field 'mImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_water, "field 'mTxtWater' and method 'onClick'");
    target.mTxtWater = Utils.castView(view, R.id.txt_water, "field 'mTxtWater'", SuperShapeTextView.class);
    txtWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTxtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'mTxtProgress'", TextView.class);
    target.mTxtLevel = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'mTxtLevel'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", XTabLayout.class);
  }

  @Override
  public void unbind() {
    EggsDetailFragment target = this.target;
    // A second unbind throws instead of running on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mHeadImage = null;
    target.mTxtIntegral = null;
    target.mProgress = null;
    target.mImage = null;
    target.mTxtWater = null;
    target.mTxtProgress = null;
    target.mTxtLevel = null;
    target.mTabLayout = null;

    // The listeners capture the fragment, so they are removed in case the views outlive this
    // binding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    txtWaterView.setOnClickListener(null);
    txtWaterView = null;
  }
}
