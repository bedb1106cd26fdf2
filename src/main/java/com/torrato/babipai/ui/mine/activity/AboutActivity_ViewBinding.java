/*
 * Wires AboutActivity's views: it looks up txt_version into mTxtVersion and attaches debounced
 * click listeners to tv_server and tv_secret, which forward to onViewClicked. The one-argument
 * constructor binds against the window's decor view. Each required look-up throws if its view is
 * missing. unbind clears the field and the listeners, and it may run only once.
 */
package com.torrato.babipai.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Kept only so unbind can detach the listener, since the activity has no field for this view.
   */
  private View serverView;

  private View secretView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'mTxtVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_server, "method 'onViewClicked'");
    serverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secret, "method 'onViewClicked'");
    secretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind finds target already nulled and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtVersion = null;

    serverView.setOnClickListener(null);
    serverView = null;
    secretView.setOnClickListener(null);
    secretView = null;
  }
}
