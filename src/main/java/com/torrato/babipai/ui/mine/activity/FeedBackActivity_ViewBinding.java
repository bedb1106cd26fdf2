/*
 * Finds a FeedBackActivity's content field and submit button under a source view, stores both, and
 * sends submit clicks to the activity's onClick. unbind nulls both fields and removes the
 * listener, and throws if called a second time.
 */
package com.torrato.babipai.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View btnSubmitClickView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // The decor view is the search root, so the layout must already contain edt_content and
    // bt_submit.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onClick'");
    target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    // The clicked view is kept in its own field so unbind can still remove the listener after
    // nulling mBtSubmit.
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The tapped view is passed on because onClick dispatches by view id.
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target already null, a repeated unbind fails at the check above.
    this.target = null;

    target.mEdtContent = null;
    target.mBtSubmit = null;

    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}
