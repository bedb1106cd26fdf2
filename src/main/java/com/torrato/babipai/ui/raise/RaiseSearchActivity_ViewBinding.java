/*
 * Finds RaiseSearchActivity's back arrow, search box and cancel text under a root view and assigns
 * them to its fields. Clicks on the arrow and on the cancel text go to onViewClicked through
 * debouncing listeners. unbind clears the fields and both listeners, and it can run only once.
 */
package com.torrato.babipai.ui.raise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;
import com.torrato.foundation.utils.customview.ClearEditText;

public class RaiseSearchActivity_ViewBinding implements Unbinder {
  private RaiseSearchActivity target;

  private View view7f090144;

  private View view7f09036a;

  public RaiseSearchActivity_ViewBinding(RaiseSearchActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public RaiseSearchActivity_ViewBinding(final RaiseSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The clicked views are kept so that unbind can remove their listeners.
    view7f090144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edSearchContent = Utils.findRequiredViewAsType(source, R.id.ed_searchContent, "field 'edSearchContent'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view7f09036a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RaiseSearchActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.edSearchContent = null;
    target.tvCancle = null;

    view7f090144.setOnClickListener(null);
    view7f090144 = null;
    view7f09036a.setOnClickListener(null);
    view7f09036a = null;
  }
}
