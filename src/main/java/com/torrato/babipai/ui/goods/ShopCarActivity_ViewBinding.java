/*
 * Fills ShopCarActivity's eleven view fields from a root view and routes clicks on five of them to
 * the activity's single onClick through debouncing listeners. Those five are left_image,
 * right_title, ck_select_all, txt_balance and iv_delete_goods. onClick tells them apart by view
 * id. mEmptyLayout is not bound here, because initView looks it up itself. unbind clears every
 * field, detaches the five listeners and drops the target, and it can run only once.
 */
package com.torrato.babipai.ui.goods;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torrato.babipai.R;
import com.torrato.foundation.widget.RecyclerViewEmptySupport;

public class ShopCarActivity_ViewBinding implements Unbinder {
  private ShopCarActivity target;

  /**
   * The five view fields keep each clickable view so unbind can detach its listener: left_image,
   * ck_select_all, txt_balance, right_title and iv_delete_goods, in declaration order.
   */
  private View view7f090161;

  private View view7f09008d;

  private View view7f0900a5;

  private View view7f09017d;

  private View view7f0901d1;

  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    // The window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the layout lacks an id, instead of failing later when
    // the activity uses the field.
    view = Utils.findRequiredView(source, R.id.left_image, "field 'mLeftImage' and method 'onClick'");
    target.mLeftImage = Utils.castView(view, R.id.left_image, "field 'mLeftImage'", ImageView.class);
    view7f090161 = view;
    // Each of the five listeners forwards the clicked view to the same onClick, and the debouncing
    // base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    // right_title switches edit mode through onClick, so it is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'mRightTitle' and method 'onClick'");
    target.mRightTitle = Utils.castView(view, R.id.right_title, "field 'mRightTitle'", TextView.class);
    view7f09017d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRelativeBar = Utils.findRequiredViewAsType(source, R.id.relative_bar, "field 'mRelativeBar'", RelativeLayout.class);
    target.mGoodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'mGoodsList'", RecyclerViewEmptySupport.class);
    // The refresh layout's id is refreshLayout, which differs from the field name.
    target.sMartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'sMartRefreshLayout'", SmartRefreshLayout.class);
    // The select-all box is a CheckedTextView whose state onClick toggles itself.
    view = Utils.findRequiredView(source, R.id.ck_select_all, "field 'mCkSelectAll' and method 'onClick'");
    target.mCkSelectAll = Utils.castView(view, R.id.ck_select_all, "field 'mCkSelectAll'", CheckedTextView.class);
    view7f09008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxtAllPrice = Utils.findRequiredViewAsType(source, R.id.txt_all_price, "field 'mTxtAllPrice'", TextView.class);
    // The field mLayoutAllPrice comes from layout_price, the block that changeEdit hides in edit
    // mode.
    target.mLayoutAllPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'mLayoutAllPrice'", LinearLayout.class);
    // txt_balance is the checkout button that onClick checks before opening the order screen.
    view = Utils.findRequiredView(source, R.id.txt_balance, "field 'mTxtBalance' and method 'onClick'");
    target.mTxtBalance = Utils.castView(view, R.id.txt_balance, "field 'mTxtBalance'", TextView.class);
    view7f0900a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_delete_goods triggers the multi-select delete and is shown only in edit mode.
    view = Utils.findRequiredView(source, R.id.iv_delete_goods, "field 'mIvDeleteGoods' and method 'onClick'");
    target.mIvDeleteGoods = Utils.castView(view, R.id.iv_delete_goods, "field 'mIvDeleteGoods'", ImageView.class);
    view7f0901d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCarActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so code that runs later and uses them
    // would fail.
    target.mLeftImage = null;
    target.mCenterTitle = null;
    target.mRightTitle = null;
    target.mRelativeBar = null;
    target.mGoodsList = null;
    target.sMartRefreshLayout = null;
    target.mCkSelectAll = null;
    target.mTxtAllPrice = null;
    target.mLayoutAllPrice = null;
    target.mTxtBalance = null;
    target.mIvDeleteGoods = null;

    // Detaching each listener stops these views from holding the activity through the anonymous
    // classes.
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f09017d.setOnClickListener(null);
    view7f09017d = null;
    view7f09008d.setOnClickListener(null);
    view7f09008d = null;
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
    view7f0901d1.setOnClickListener(null);
    view7f0901d1 = null;
  }
}
