/*
 * Binds the five views of WithDrawActivity and sends clicks from three of them to the single
 * onViewClicked method, which tells them apart by id. The three are the draw-all text, the card
 * text and the withdraw button. Each clickable view is kept in its own field so unbind can remove
 * its listener. unbind also nulls every bound field and throws if called a second time.
 */
package com.torrato.babipai.ui.mine.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  /**
   * This and the next two fields hold the three clickable views so unbind can detach their
   * listeners.
   */
  private View view2131297150;

  private View view2131297131;

  private View view2131296381;

  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    // Reused for each of the three clickable lookups before it is cast into the matching activity
    // field.
    View view;
    target.edDrawMoney = Utils.findRequiredViewAsType(source, R.id.ed_drawMoney, "field 'edDrawMoney'", EditText.class);
    target.tvYuE = Utils.findRequiredViewAsType(source, R.id.tv_yuE, "field 'tvYuE'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_drawAll, "field 'tvDrawAll' and method 'onViewClicked'");
    target.tvDrawAll = Utils.castView(view, R.id.tv_drawAll, "field 'tvDrawAll'", TextView.class);
    view2131297150 = view;
    // All three listeners forward to onViewClicked with the clicked view, whose id selects the
    // branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carNumber, "field 'tvCarNumber' and method 'onViewClicked'");
    target.tvCarNumber = Utils.castView(view, R.id.tv_carNumber, "field 'tvCarNumber'", TextView.class);
    view2131297131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withDraw, "field 'btnWithDraw' and method 'onViewClicked'");
    target.btnWithDraw = Utils.castView(view, R.id.btn_withDraw, "field 'btnWithDraw'", Button.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawActivity target = this.target;
    // A second unbind throws, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edDrawMoney = null;
    target.tvYuE = null;
    target.tvDrawAll = null;
    target.tvCarNumber = null;
    target.btnWithDraw = null;

    // Each saved view has its listener removed and is then released, so later clicks do not reach
    // the unbound activity.
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
