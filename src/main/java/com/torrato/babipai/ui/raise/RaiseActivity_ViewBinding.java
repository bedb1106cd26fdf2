/*
 * Binds RaiseActivity's seven view fields by id from a source view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the source, so the
 * activity's layout must already be set. Each lookup goes through Utils.findRequiredViewAsType,
 * which fails on a missing id or a wrong view type and names the field in its message.
 */
package com.torrato.babipai.ui.raise;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.torrato.babipai.R;
import com.torrato.foundation.widget.RecyclerViewEmptySupport;

public class RaiseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null here marks the bindings as already
   * cleared.
   */
  private RaiseActivity target;

  public RaiseActivity_ViewBinding(RaiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RaiseActivity_ViewBinding(RaiseActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.auction_list, "field 'mRecyclerView'", RecyclerViewEmptySupport.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    target.img_select = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'img_select'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
  }

  @Override
  public void unbind() {
    RaiseActivity target = this.target;
    // A second unbind on the same binding throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, RaiseActivity's late network callbacks see null views, which is why they check
    // smartRefreshLayout before using it.
    target.mTabLayout = null;
    target.appBarLayout = null;
    target.mRecyclerView = null;
    target.layout_content = null;
    target.img_select = null;
    target.smartRefreshLayout = null;
    target.xbanner = null;
  }
}
