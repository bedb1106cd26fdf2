/*
 * Binds the publish screen's two input fields, its image grid and its cancel and send views to the
 * activity's fields. Cancel and send get debounced click listeners that forward to
 * PublishActivity.onClick. unbind clears both the fields and those listeners, and can be called
 * only once.
 */
package com.torrato.babipai.ui.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  /**
   * The bound click views are kept so unbind can remove their listeners.
   */
  private View cancelView;
  private View sendView;

  public PublishActivity_ViewBinding(PublishActivity target) {
    // The decor view is the search root, so views anywhere in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PublishActivity_ViewBinding(PublishActivity target, View source) {
    this.target = target;

    target.mEdtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'mEdtTitle'", EditText.class);
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // Fetched as a plain View first because it serves both as the field and as the listener host;
    // the message names both in the missing-view error.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'mTxtCancel' and method 'onClick'");
    target.mTxtCancel = Utils.castView(view, R.id.txt_cancel, "field 'mTxtCancel'", TextView.class);
    cancelView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes while an earlier one is
    // still pending, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_send, "field 'mTxtSend' and method 'onClick'");
    target.mTxtSend = Utils.castView(view, R.id.txt_send, "field 'mTxtSend'", SuperShapeTextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PublishActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtTitle = null;
    target.mEdtContent = null;
    target.mRecyclerView = null;
    target.mTxtCancel = null;
    target.mTxtSend = null;

    // Removing the listeners drops their reference to the activity held through target.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
