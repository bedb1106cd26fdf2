/*
 * Binds the activity's views by id into its fields and routes taps on the next button to
 * onViewClicked; unbind reverses both. It must run after the layout is set, because each required
 * lookup fails when its view is missing.
 */
package com.torrato.babipai.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;
import com.torrato.foundation.widget.RadioGroupPlus;

public class PublicPayActivity_ViewBinding implements Unbinder {
  private PublicPayActivity target;

  private View btnNextView;

  public PublicPayActivity_ViewBinding(PublicPayActivity target) {
    // The window's decor view is the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PublicPayActivity_ViewBinding(final PublicPayActivity target, View source) {
    this.target = target;

    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderPrice, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tvOrderNumber'", TextView.class);
    target.ckYue = Utils.findRequiredViewAsType(source, R.id.ck_yue, "field 'ckYue'", RadioButton.class);
    target.ckAlipay = Utils.findRequiredViewAsType(source, R.id.ck_alipay, "field 'ckAlipay'", RadioButton.class);
    target.ckWechatPay = Utils.findRequiredViewAsType(source, R.id.ck_wechat_pay, "field 'ckWechatPay'", RadioButton.class);
    target.ckUnionpay = Utils.findRequiredViewAsType(source, R.id.ck_unionpay, "field 'ckUnionpay'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroupPlus.class);
    View view;
    // The button is looked up once as a plain View. That View is kept for unbind and then cast
    // into the button field.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener drops rapid repeat taps, which keeps one press from submitting
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublicPayActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderPrice = null;
    target.tvOrderNumber = null;
    target.ckYue = null;
    target.ckAlipay = null;
    target.ckWechatPay = null;
    target.ckUnionpay = null;
    target.radioGroup = null;
    target.btnNext = null;

    // Removing the listener stops the button from calling into the released activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
