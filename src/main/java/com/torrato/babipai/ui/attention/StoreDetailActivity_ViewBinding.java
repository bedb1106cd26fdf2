/*
 * Binds StoreDetailActivity's views by id from a root view into its fields, and routes clicks on
 * the back and follow views to target.onClick through debouncing listeners. The constructor must
 * run before the activity touches any bound field. unbind nulls every field and detaches both
 * listeners; a second call throws IllegalStateException. Each lookup requires the view to exist,
 * and the quoted description names the field or method in the error thrown when the view is
 * missing or of another type.
 */
package com.torrato.babipai.ui.attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torrato.babipai.R;
import com.torrato.foundation.widget.RecyclerViewEmptySupport;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private StoreDetailActivity target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View viewIvBack;

  private View viewTxtAttention;

  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables, so a quick
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_attention, "field 'mTxtAttention' and method 'onClick'");
    target.mTxtAttention = Utils.castView(view, R.id.txt_attention, "field 'mTxtAttention'", CheckedTextView.class);
    viewTxtAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", RelativeLayout.class);
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", RoundedImageView.class);
    target.mTxtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'mTxtShopName'", TextView.class);
    target.mTxtFansCount = Utils.findRequiredViewAsType(source, R.id.txt_fans_count, "field 'mTxtFansCount'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerViewEmptySupport.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mEmptyLayout'", LinearLayout.class);
    target.shop_smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_smartRefreshLayout, "field 'shop_smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTxtAttention = null;
    target.mLayoutTop = null;
    target.mIvUserHead = null;
    target.mTxtShopName = null;
    target.mTxtFansCount = null;
    target.mTabLayout = null;
    target.mRecyclerView = null;
    target.mEmptyLayout = null;
    target.shop_smartRefreshLayout = null;

    // Detaching the listeners stops clicks from reaching an activity whose fields are already
    // null.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTxtAttention.setOnClickListener(null);
    viewTxtAttention = null;
  }
}
