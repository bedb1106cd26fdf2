/*
 * Binds a CheckPhoneActivity's phone and code inputs, its countdown code button and its next
 * button to views found under a source view, and sends clicks on the two buttons to the activity's
 * onViewClicked. All binding happens in the constructor, so the activity's fields can be used once
 * it returns. unbind reverses it and may run only once, since a second call throws.
 */
package com.torrato.babipai.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;
import com.torrato.foundation.widget.CountDownTextView;

public class CheckPhoneActivity_ViewBinding implements Unbinder {
  private CheckPhoneActivity target;

  private View tvGetCodeClickView;

  private View btnNextClickView;

  public CheckPhoneActivity_ViewBinding(CheckPhoneActivity target) {
    // Searches from the window's decor view, so the activity's layout must already hold these ids
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CheckPhoneActivity_ViewBinding(final CheckPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.edInputPhone = Utils.findRequiredViewAsType(source, R.id.ed_inputPhone, "field 'edInputPhone'", EditText.class);
    target.edUserCode = Utils.findRequiredViewAsType(source, R.id.ed_userCode, "field 'edUserCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", CountDownTextView.class);
    tvGetCodeClickView = view;
    // Both buttons share one activity handler, which tells them apart by the clicked view; the
    // debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CheckPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind fail at the check
    // above.
    this.target = null;

    target.edInputPhone = null;
    target.edUserCode = null;
    target.tvGetCode = null;
    target.btnNext = null;

    // Detaching the listeners stops the views holding the anonymous listeners that capture the
    // activity.
    tvGetCodeClickView.setOnClickListener(null);
    tvGetCodeClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
  }
}
