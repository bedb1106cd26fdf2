/*
 * Looks up the four text views of a CheckSuccessfulActivity under a source view and stores them in
 * its fields, then clears those fields on unbind. There are no click handlers, so unbind only
 * nulls references. A second unbind throws, because the stored target is cleared on the first
 * call.
 */
package com.torrato.babipai.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrato.babipai.R;

public class CheckSuccessfulActivity_ViewBinding implements Unbinder {
  private CheckSuccessfulActivity target;

  public CheckSuccessfulActivity_ViewBinding(CheckSuccessfulActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CheckSuccessfulActivity_ViewBinding(CheckSuccessfulActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type throws at once instead of
    // leaving a null field.
    target.mTxtSerialNumber = Utils.findRequiredViewAsType(source, R.id.txt_serial_number, "field 'mTxtSerialNumber'", TextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", TextView.class);
    target.mTxtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'mTxtAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckSuccessfulActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what turns a repeated unbind into the exception above.
    this.target = null;

    target.mTxtSerialNumber = null;
    target.mTxtTitle = null;
    target.mTxtTime = null;
    target.mTxtAddress = null;
  }
}
