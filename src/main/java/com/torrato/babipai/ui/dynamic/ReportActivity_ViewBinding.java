/*
 * Binds ReportActivity's submit button and reason grid from the source view. The button's clicks
 * go through a debouncing listener to the activity's onClick. unbind clears both fields and the
 * listener, and throws if called twice.
 */
package com.torrato.babipai.ui.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * Kept so unbind can remove the listener it attached.
   */
  private View btSubmitClickTarget;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Lookups default to the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // A layout without bt_submit makes binding throw with this description.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onClick'");
    target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    btSubmitClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grid is bound as a field only; its check state is read by getContent.
    target.mReasonList = Utils.findRequiredViewAsType(source, R.id.reason_list, "field 'mReasonList'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A binder already unbound throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtSubmit = null;
    target.mReasonList = null;

    // Detaching the listener drops its reference to the activity.
    btSubmitClickTarget.setOnClickListener(null);
    btSubmitClickTarget = null;
  }
}
