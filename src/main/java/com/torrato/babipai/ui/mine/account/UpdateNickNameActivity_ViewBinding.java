/*
 * Binds the nickname field and commit button of UpdateNickNameActivity, and routes button clicks
 * to its onClick. unbind detaches that listener and nulls both fields, and it may run only once.
 */
package com.torrato.babipai.ui.mine.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;

public class UpdateNickNameActivity_ViewBinding implements Unbinder {
  private UpdateNickNameActivity target;

  /**
   * Keeps the commit button so unbind can remove the listener attached below.
   */
  private View view2131296361;

  public UpdateNickNameActivity_ViewBinding(UpdateNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateNickNameActivity_ViewBinding(final UpdateNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtNickName = Utils.findRequiredViewAsType(source, R.id.edt_nick_name, "field 'mEdtNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    view2131296361 = view;
    // Debounced clicks are forwarded with the clicked view, which onClick tells apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateNickNameActivity target = this.target;
    // Throws on a second unbind, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtNickName = null;
    target.mBtnCommit = null;

    // Detaching the listener stops later clicks from reaching the unbound activity.
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
  }
}
