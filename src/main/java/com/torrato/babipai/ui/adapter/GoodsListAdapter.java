/*
 * Shows a mixed goods list in which each model's type field picks both the row layout and the view
 * holder class. onCreateViewHolder builds a holder for the type reported by getItemViewType, and
 * setUpData casts the holder back to that same class before binding the model. Types 3 and 4 share
 * one layout and holder, and type 5 is a fixed layout with nothing bound. Any type not listed
 * falls back to the plain goods row.
 */
package com.torrato.babipai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torrato.babipai.R;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.ui.home.holder.RestrictedViewHolder;
import com.torrato.babipai.viewholder.FirstRoundViewHolder;
import com.torrato.babipai.viewholder.GoodsViewHolder;
import com.torrato.babipai.viewholder.HotGoodsViewHolder;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class GoodsListAdapter extends BaseRecyclerViewAdapter {

    private ArrayList<DpGoodsModel> dpGoodsModels;

    /**
     * The list is raw-typed but must contain only DpGoodsModel entries, because getItemViewType
     * and setUpData both cast its elements to that class.
     */
    public GoodsListAdapter(Context context, ArrayList databases) {
        super(context, databases);
        this.dpGoodsModels = databases;
    }

    @Override
    public int getItemViewType(int position) {

        // Example: a model with type 6 gets the first-round layout here, and setUpData later binds
        // it through FirstRoundViewHolder; an unknown type such as 9 lands in both fallback
        // branches.
        return dpGoodsModels.get(position).type;
    }

    @Override
    public void setUpData(RecyclerView.ViewHolder holder, int position, int type, Object data) {
        DpGoodsModel dpGoodsModel = (DpGoodsModel) data;
        // Each branch must match the holder class that onCreateViewHolder creates for the same
        // type; if the two chains drift apart, the cast throws a ClassCastException.
        if (type == 1) {
            ((HotGoodsViewHolder) holder).updateUI(mContext, dpGoodsModel);

        } else if (type == 2) {
            ((RestrictedViewHolder) holder).initView(dpGoodsModel);

        } else if (type == 3) {
            ((GoodsViewHolder) holder).updateUI(mContext, dpGoodsModel);

        } else if (type == 4) {
            ((GoodsViewHolder) holder).updateUI(mContext, dpGoodsModel);
        } else if (type == 6) {
            ((FirstRoundViewHolder) holder).updateUI(mContext, dpGoodsModel);
        } else if (type != 5) {
            // type 5 is a static layout with nothing to bind
            ((GoodsViewHolder) holder).updateUI(mContext, dpGoodsModel);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder holder;
        if (type == 1) {
            holder = new HotGoodsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hot_goods,
                    parent, false));
        } else if (type == 2) {
            holder = new RestrictedViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_restricted,
                    parent, false), mContext);
        } else if (type == 3) {
            holder = new GoodsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_auction_goods1_layout,
                    parent, false));
        } else if (type == 4) {
            holder = new GoodsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_auction_goods1_layout,
                    parent, false));
        } else if (type == 5) {
            // A bare BaseViewHolder is used for type 5, and setUpData has no branch that binds it.
            holder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_raise_layout,
                    parent, false));
        } else if (type == 6) {
            holder = new FirstRoundViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_first_round,
                    parent, false));
        } else {
            // Fallback for every type not matched above, which keeps it in step with the last
            // branch of setUpData.
            holder = new GoodsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_good, parent, false));

        }
        return holder;
    }
}
