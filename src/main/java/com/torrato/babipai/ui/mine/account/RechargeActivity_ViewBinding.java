/*
 * Binds the six views of RechargeActivity into its fields and routes clicks on the recharge button
 * to RechargeActivity.onClick. The button is also kept in a field of its own, so unbind can detach
 * its click listener. unbind then nulls every bound field, and a second call throws.
 */
package com.torrato.babipai.ui.mine.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;
import com.torrato.foundation.widget.RadioGroupPlus;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Holds the recharge button so unbind can remove the listener set on it below.
   */
  private View view2131296379;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'mEdtMoney'", EditText.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroupPlus.class);
    target.mCkAlipay = Utils.findRequiredViewAsType(source, R.id.ck_alipay, "field 'mCkAlipay'", RadioButton.class);
    target.mCkWechatPay = Utils.findRequiredViewAsType(source, R.id.ck_wechat_pay, "field 'mCkWechatPay'", RadioButton.class);
    target.mCkUnionpay = Utils.findRequiredViewAsType(source, R.id.ck_unionpay, "field 'mCkUnionpay'", RadioButton.class);
    // Looked up as a plain View so the same reference serves the Button field cast below, the
    // saved field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_rechare, "field 'mBtnRechare' and method 'onClick'");
    target.mBtnRechare = Utils.castView(view, R.id.btn_rechare, "field 'mBtnRechare'", Button.class);
    view2131296379 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, then passes the clicked
    // view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // Guards against a second unbind, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtMoney = null;
    target.mRadioGroup = null;
    target.mCkAlipay = null;
    target.mCkWechatPay = null;
    target.mCkUnionpay = null;
    target.mBtnRechare = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the unbound activity.
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
  }
}
