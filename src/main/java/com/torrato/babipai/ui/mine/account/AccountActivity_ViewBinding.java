/*
 * Binds AccountActivity's views for Butter Knife. The constructor looks up each required view by
 * id and assigns it to its field, then sends recharge-button clicks through a
 * DebouncingOnClickListener to AccountActivity.onClick. unbind nulls those fields and removes the
 * click listener again.
 */
package com.torrato.babipai.ui.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  /**
   * The recharge view is kept here so unbind can remove its click listener after the target's
   * fields have been cleared.
   */
  private View txtRechargeView;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtBalanceTitle = Utils.findRequiredViewAsType(source, R.id.txt_balance_title, "field 'mTxtBalanceTitle'", TextView.class);
    target.mTxtBalance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'mTxtBalance'", TextView.class);
    // findRequiredView throws if the id is missing from the layout; the description string only
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.txt_recharge, "field 'mTxtRecharge' and method 'onClick'");
    target.mTxtRecharge = Utils.castView(view, R.id.txt_recharge, "field 'mTxtRecharge'", SuperShapeTextView.class);
    txtRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtBalanceTitle = null;
    target.mTxtBalance = null;
    target.mTxtRecharge = null;

    txtRechargeView.setOnClickListener(null);
    txtRechargeView = null;
  }
}
