/*
 * Binds the text field and the length label of InputSignActivity by resource id into the
 * activity's fields, and unbind clears them again. The one-argument constructor searches under the
 * window's decor view.
 */
package com.torrato.babipai.ui.mine.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrato.babipai.R;

public class InputSignActivity_ViewBinding implements Unbinder {
  private InputSignActivity target;

  public InputSignActivity_ViewBinding(InputSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputSignActivity_ViewBinding(InputSignActivity target, View source) {
    this.target = target;

    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    target.mTxtLength = Utils.findRequiredViewAsType(source, R.id.txt_length, "field 'mTxtLength'", TextView.class);
  }

  @Override
  public void unbind() {
    InputSignActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtContent = null;
    target.mTxtLength = null;
  }
}
