/*
 * Creates holders from item_raise_layout and fills each one by passing the item and the adapter's
 * context to the holder's updateUI.
 */
package com.torrato.babipai.ui.raise;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torrato.babipai.R;
import com.torrato.babipai.model.bean.RaiseListBean;
import com.torrato.babipai.viewholder.RaiseGoodsViewHolder;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * Shows RaiseListBean items, every position with the same holder. That holder is
 * RaiseGoodsViewHolder from com.torrato.babipai.viewholder, not the class of that name in
 * raise.viewholder.
 */
public class RaiseListAdapter extends BaseRecyclerViewAdapter {

  public RaiseListAdapter(Context context, ArrayList arrayList) {
    super(context, arrayList);
  }

  @Override
  public void setUpData(RecyclerView.ViewHolder holder, int i, int i1, Object o) {
    // This cast holds because onCreateViewHolder creates only this holder class, whatever the view
    // type.
    RaiseGoodsViewHolder raiseGoodsViewHolder = (RaiseGoodsViewHolder) holder;
    // The item object must be a RaiseListBean, or this cast throws ClassCastException.
    RaiseListBean raiseListBean = (RaiseListBean) o;
    raiseGoodsViewHolder.updateUI(this.mContext, raiseListBean);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    // Inflated with a null parent, so the view is not attached here. The RecyclerView attaches it
    // when the holder is used.
    RaiseGoodsViewHolder holder = new RaiseGoodsViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.item_raise_layout, null));

    return holder;
  }
}
