package com.torrato.babipai.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrato.babipai.R;
import com.torrato.foundation.widget.PasswordInputView;

/**
 * Binds SetPayPswActivity's password input and hint text from a root view; there are no click
 * listeners. unbind nulls both fields and throws if called a second time.
 */
public class SetPayPswActivity_ViewBinding implements Unbinder {
  private SetPayPswActivity target;

  public SetPayPswActivity_ViewBinding(SetPayPswActivity target) {
    // The decor view is the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPswActivity_ViewBinding(SetPayPswActivity target, View source) {
    this.target = target;

    // Both lookups are required and throw if the layout lacks the id or the view has another type.
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.passwordInput, "field 'passwordInput'", PasswordInputView.class);
    target.tvSetpswHint = Utils.findRequiredViewAsType(source, R.id.tv_setpswHint, "field 'tvSetpswHint'", TextView.class);
  }

  @Override
  public void unbind() {
    SetPayPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordInput = null;
    target.tvSetpswHint = null;
  }
}
