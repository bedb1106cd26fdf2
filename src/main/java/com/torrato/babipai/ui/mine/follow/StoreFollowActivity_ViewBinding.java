/*
 * Connects StoreFollowActivity to its layout. It finds the tab layout, pager and back button under
 * a root view, stores the first two in the activity's fields, and routes back-button taps to
 * onViewClicked. unbind clears these references and the listener again.
 */
package com.torrato.babipai.ui.mine.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.torrato.babipai.R;

public class StoreFollowActivity_ViewBinding implements Unbinder {
  private StoreFollowActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back button.
   */
  private View view2131296580;

  @UiThread
  public StoreFollowActivity_ViewBinding(StoreFollowActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreFollowActivity_ViewBinding(final StoreFollowActivity target, View source) {
    this.target = target;

    View view;
    target.followTabLayout = Utils.findRequiredViewAsType(source, R.id.follow_tabLayout, "field 'followTabLayout'", XTabLayout.class);
    target.followViewpager = Utils.findRequiredViewAsType(source, R.id.follow_viewpager, "field 'followViewpager'", ViewPager.class);
    // The required lookups throw if an id is absent from the layout, so a layout missing these
    // views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296580 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so repeated taps do
    // not call onViewClicked several times in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFollowActivity target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followTabLayout = null;
    target.followViewpager = null;

    view2131296580.setOnClickListener(null);
    view2131296580 = null;
  }
}
