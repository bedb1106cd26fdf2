/*
 * Looks up the five views ChangePhoneActivity uses and stores them in the activity's fields. It
 * gives the code button, the submit button and the area-code label each a debounced listener that
 * calls onViewClicked. It keeps those three views so unbind can remove the listeners again. unbind
 * clears the fields and listeners once; a second call throws.
 */
package com.torrato.babipai.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;
import com.torrato.foundation.widget.CountDownTextView;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which also uses it to detect a repeated call.
   */
  private ChangePhoneActivity target;

  /**
   * Kept, like the two fields below, only so unbind can detach the listener attached to this view.
   */
  private View viewTvGetCode;

  private View viewBtnNext;

  private View viewTxtSelectCode;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // The activity's decor view is the lookup root, covering its whole content.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the layout lacks this id or holds another view type
    // there, so a missing view never leaves a null field.
    target.edInputPhone = Utils.findRequiredViewAsType(source, R.id.ed_inputPhone, "field 'edInputPhone'", EditText.class);
    target.edUserCode = Utils.findRequiredViewAsType(source, R.id.ed_userCode, "field 'edUserCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", CountDownTextView.class);
    viewTvGetCode = view;
    // The debouncing listener ignores a click that follows another too quickly, so rapid taps do
    // not send two SMS or submit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_select_code, "field 'mTxtSelectCode' and method 'onViewClicked'");
    target.mTxtSelectCode = Utils.castView(view, R.id.txt_select_code, "field 'mTxtSelectCode'", TextView.class);
    viewTxtSelectCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // Guards against running unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so the check above rejects every later call.
    this.target = null;

    target.edInputPhone = null;
    target.edUserCode = null;
    target.tvGetCode = null;
    target.btnNext = null;
    target.mTxtSelectCode = null;

    // The listener refers back to the activity; removing it ends the link from the view to
    // onViewClicked.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTxtSelectCode.setOnClickListener(null);
    viewTxtSelectCode = null;
  }
}
