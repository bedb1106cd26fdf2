/*
 * Binds the activity's view fields to views in its layout by id, then clears them on unbind. The
 * one-argument constructor searches the activity window's decor view. findRequiredViewAsType fails
 * when an id is missing or has the wrong type, and names the quoted field in its message.
 */
package com.torrato.babipai.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torrato.babipai.R;
import com.torrato.foundation.widget.RecyclerViewEmptySupport;

public class FaddishGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FaddishGoodsActivity target;

  public FaddishGoodsActivity_ViewBinding(FaddishGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaddishGoodsActivity_ViewBinding(FaddishGoodsActivity target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLayout'", RelativeLayout.class);
    target.mTxtTimeTitle = Utils.findRequiredViewAsType(source, R.id.txt_time_title, "field 'mTxtTimeTitle'", TextView.class);
    target.mCountdownView = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mCountdownView'", TextView.class);
    target.mClassifyList = Utils.findRequiredViewAsType(source, R.id.classify_list, "field 'mClassifyList'", RecyclerView.class);
    target.mGoodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'mGoodsList'", RecyclerViewEmptySupport.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mEmptyLayout'", LinearLayout.class);
    target.mTxtCarNum = Utils.findRequiredViewAsType(source, R.id.txt_car_num, "field 'mTxtCarNum'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FaddishGoodsActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each bound view so the activity no longer points at them.
    target.mLayout = null;
    target.mTxtTimeTitle = null;
    target.mCountdownView = null;
    target.mClassifyList = null;
    target.mGoodsList = null;
    target.mEmptyLayout = null;
    target.mTxtCarNum = null;
    target.smartRefreshLayout = null;
  }
}
