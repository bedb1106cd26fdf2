/*
 * Fills PaySuccessActivity's three view fields from a root view, and sends clicks on bt_finish to
 * the activity's onClick through a debouncing listener. unbind reverses this by clearing the
 * fields, detaching the listener and dropping the target. The fields are usable only between
 * construction and unbind, and unbind may run once.
 */
package com.torrato.babipai.ui.goods;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View view7f0900f0;

  /**
   * The window's decor view is used as the root for every lookup.
   */
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtPay = Utils.findRequiredViewAsType(source, R.id.txt_pay, "field 'mTxtPay'", TextView.class);
    target.mTxtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'mTxtTotalPrice'", TextView.class);
    // A required lookup fails at bind time if the layout lacks bt_finish.
    view = Utils.findRequiredView(source, R.id.bt_finish, "field 'mBtFinish' and method 'onClick'");
    target.mBtFinish = Utils.castView(view, R.id.bt_finish, "field 'mBtFinish'", Button.class);
    // The button is kept so unbind can remove its listener later.
    view7f0900f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtPay = null;
    target.mTxtTotalPrice = null;
    target.mBtFinish = null;

    // Removing the listener stops the button from holding the activity through the anonymous
    // class.
    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
  }
}
