/*
 * Butter Knife binder for NotescontactActivity. It looks up iv_image and txt_service in a source
 * view and writes them into the activity's fields. unbind clears both fields, and a second call
 * throws IllegalStateException.
 */
package com.torrato.babipai.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrato.babipai.R;

public class NotescontactActivity_ViewBinding implements Unbinder {
  private NotescontactActivity target;

  public NotescontactActivity_ViewBinding(NotescontactActivity target) {
    // Without an explicit view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NotescontactActivity_ViewBinding(NotescontactActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTxtService = Utils.findRequiredViewAsType(source, R.id.txt_service, "field 'mTxtService'", TextView.class);
  }

  @Override
  public void unbind() {
    NotescontactActivity target = this.target;
    // Clearing target first is what makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTxtService = null;
  }
}
