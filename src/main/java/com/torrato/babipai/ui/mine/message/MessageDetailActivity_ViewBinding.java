/*
 * Connects MessageDetailActivity's three TextView fields to txt_time, txt_title and txt_content,
 * searching the decor view when only the activity is given. Each lookup is required, so a missing
 * or mistyped view throws while binding. unbind nulls the fields and the stored target, and
 * calling it a second time throws IllegalStateException.
 */
package com.torrato.babipai.ui.mine.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrato.babipai.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    // These fields must be set before the activity's initData writes text into them.
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", TextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mTxtContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTime = null;
    target.mTxtTitle = null;
    target.mTxtContent = null;
  }
}
