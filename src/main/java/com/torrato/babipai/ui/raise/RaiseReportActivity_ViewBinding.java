/*
 * ButterKnife binding that finds tv_sure in the given root, or by default the window's decor view,
 * and stores it in the activity. unbind clears the field.
 */
package com.torrato.babipai.ui.raise;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrato.babipai.R;

public class RaiseReportActivity_ViewBinding implements Unbinder {
  private RaiseReportActivity target;

  public RaiseReportActivity_ViewBinding(RaiseReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RaiseReportActivity_ViewBinding(RaiseReportActivity target, View source) {
    this.target = target;

    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
  }

  @Override
  public void unbind() {
    RaiseReportActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sure = null;
  }
}
