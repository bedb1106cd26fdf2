/*
 * Binds AddBankCardActivity's views for Butter Knife. The constructor looks up the three input
 * fields and the next button by id and assigns them to the activity's fields. It sends button
 * clicks through a DebouncingOnClickListener to onViewClicked, which limits how fast repeated taps
 * submit the form. unbind clears the fields and the listener.
 */
package com.torrato.babipai.ui.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  /**
   * The button view is kept here so unbind can remove its listener even after the activity's
   * btnNext field has been set to null.
   */
  private View btnNextView;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.edBankName = Utils.findRequiredViewAsType(source, R.id.ed_bankName, "field 'edBankName'", EditText.class);
    target.edCardNumber = Utils.findRequiredViewAsType(source, R.id.ed_cardNumber, "field 'edCardNumber'", EditText.class);
    target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_userName, "field 'edUserName'", EditText.class);
    // Throws if btn_next is missing from the layout; the message names both the field and the
    // method it calls.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edBankName = null;
    target.edCardNumber = null;
    target.edUserName = null;
    target.btnNext = null;

    // Removing the listener stops late clicks from calling onViewClicked on an unbound activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
