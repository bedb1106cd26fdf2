/*
 * Binding happens entirely in the constructor and is undone by unbind, which may run only once.
 * Six view fields are found and cast by id, then every id in CLICK_IDS gets a debouncing listener
 * that forwards to onViewClicked, and those views are kept in clickViews so unbind can remove the
 * listeners and null the fields.
 */
package com.torrato.babipai.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;
import com.torrato.foundation.utils.customview.ClearEditText;
import com.torrato.foundation.widget.CountDownTextView;

/**
 * ButterKnife binder: looks up the login views by id, assigns the fields, and routes the clicks to
 * onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Index-aligned with clickViews; each id must exist under the source view, or findRequiredView
   * throws and binding fails.
   */
  private static final int[] CLICK_IDS = {R.id.iv_sina, R.id.iv_wechat, R.id.iv_qq, R.id.txt_select_code,
      R.id.tv_getCode, R.id.btn_login_commit, R.id.rb_check};

  private LoginActivity target;

  private View[] clickViews = new View[CLICK_IDS.length];

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mPhoneView'", ClearEditText.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mEdtCode'", ClearEditText.class);
    target.mTxtCode = Utils.findRequiredViewAsType(source, R.id.tv_getCode, "field 'mTxtCode'", CountDownTextView.class);
    target.mCommitView = Utils.findRequiredViewAsType(source, R.id.btn_login_commit, "field 'mCommitView'", Button.class);
    target.mTxtSelectCode = Utils.findRequiredViewAsType(source, R.id.txt_select_code, "field 'mTxtSelectCode'", TextView.class);
    target.mRbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'mRbCheck'", CheckBox.class);
    for (int i = 0; i < CLICK_IDS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
      // been handled, so a rapid double tap calls onViewClicked once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here instead of running again over the nulled clickViews.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneView = null;
    target.mEdtCode = null;
    target.mTxtCode = null;
    target.mCommitView = null;
    target.mTxtSelectCode = null;
    target.mRbCheck = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
