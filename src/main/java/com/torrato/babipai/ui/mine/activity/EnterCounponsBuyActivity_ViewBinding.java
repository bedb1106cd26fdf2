/*
 * Finds an EnterCounponsBuyActivity's pay button under a source view, stores it and routes its
 * clicks to the activity's no-argument onViewClicked. unbind nulls the field and removes the
 * listener, and throws if called a second time.
 */
package com.torrato.babipai.ui.mine.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;

public class EnterCounponsBuyActivity_ViewBinding implements Unbinder {
  private EnterCounponsBuyActivity target;

  private View btnPayClickView;

  public EnterCounponsBuyActivity_ViewBinding(EnterCounponsBuyActivity target) {
    // Uses the decor view as root, so the layout must be set first or the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public EnterCounponsBuyActivity_ViewBinding(final EnterCounponsBuyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler takes no view because it serves only this one button.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EnterCounponsBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind hit the exception above.
    this.target = null;

    target.btnPay = null;

    btnPayClickView.setOnClickListener(null);
    btnPayClickView = null;
  }
}
