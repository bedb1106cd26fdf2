/*
 * Supplies a RecyclerView with one of four holder kinds per position, taking the kind from an
 * integer list given at construction. getItemViewType reads that list, onCreateViewHolder maps the
 * integer to a holder and a layout, and setUpData chooses its work by the holder's class.
 */
package com.torrato.babipai.ui.raise;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torrato.babipai.R;
import com.torrato.babipai.ui.raise.viewholder.RaiseFourViewHolder;
import com.torrato.babipai.ui.raise.viewholder.RaiseGoodsViewHolder;
import com.torrato.babipai.ui.raise.viewholder.RaiseSecondViewHolder;
import com.torrato.babipai.ui.raise.viewholder.RaiseThreeViewHolder;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class RaiseDetailAdapter extends BaseRecyclerViewAdapter {

  private final int DEFAULT_ITEM = 0;
  private final int PROJECT_ITEM = 1;
  private final int DETAIL_ITEM = 2;
  private final int UPDATA_ITEM = 3;
  private final int ELV_ITEM = 4;

  /**
   * One view type per adapter position. It needs an entry at every position the RecyclerView asks
   * about, or get throws IndexOutOfBoundsException.
   */
  private ArrayList<Integer> type;

  private Context context = null;

  public RaiseDetailAdapter(Context context, ArrayList<Integer> arrayList) {
    super(context);
    type = arrayList;
    this.context = context;
  }

  @Override
  public int getItemViewType(int position) {
    return type.get(position);
  }

  /**
   * The int parameter shadows the type list field, so the comparisons below use the requested view
   * type. Only 1, 2 and 3 are matched, so 0, 4 or any other value gets RaiseFourViewHolder.
   * PROJECT_ITEM and UPDATA_ITEM inflate the same layout but wrap it in different holders.
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    if (type == PROJECT_ITEM) {
      return new RaiseGoodsViewHolder(inflateItemView(R.layout.layout_comment, null));
    } else if (type == DETAIL_ITEM) {
      return new RaiseSecondViewHolder(inflateItemView(R.layout.layout_lottery_success, null));
    } else if (type == UPDATA_ITEM) {
      return new RaiseThreeViewHolder(inflateItemView(R.layout.layout_comment, null));
    } else {
      return new RaiseFourViewHolder(inflateItemView(R.layout.item_bankcard, null));
    }
  }

  @Override
  public void setUpData(RecyclerView.ViewHolder baseHolder, int position, int hold, Object object) {

    // Dispatches on the holder's class, not on the position's type. The final cast to
    // RaiseFourViewHolder holds because onCreateViewHolder creates only these four classes.
    if (baseHolder instanceof RaiseGoodsViewHolder) {
      RaiseGoodsViewHolder holder = (RaiseGoodsViewHolder) baseHolder;
    } else if (baseHolder instanceof RaiseSecondViewHolder) {

      RaiseSecondViewHolder holder = (RaiseSecondViewHolder) baseHolder;

      holder.setData();
    } else if (baseHolder instanceof RaiseThreeViewHolder) {

      RaiseThreeViewHolder holder = (RaiseThreeViewHolder) baseHolder;
      holder.setData();
    } else {
      RaiseFourViewHolder holder = (RaiseFourViewHolder) baseHolder;
      holder.setData();
    }
  }
}
