/*
 * Adapter for a mixed list of dynamics, where each row's view type is the item's type field. Type
 * 1 rows inflate the store layout and every other type inflates the user layout. All rows still
 * use DynamicViewHolder and are filled the same way.
 */
package com.torrato.babipai.ui.dynamic.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torrato.babipai.R;
import com.torrato.babipai.model.bean.DpDynamicModel;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class DynamicListAdapter extends BaseRecyclerViewAdapter {



    /**
     * getItemViewType indexes this list by position, so it must hold an item for every adapter
     * position.
     */
    private ArrayList<DpDynamicModel> dynamicModels;

    public DynamicListAdapter(Context context, ArrayList data) {
        super(context);
        dynamicModels = data;
    }


    @Override
    public int getItemViewType(int position) {
        // For example, an item with type 1 gets view type 1 and the store layout. An item with
        // type 2 falls to the default branch and gets the user layout.
        return dynamicModels.get(position).type;
    }

    @Override
    public void setUpData(RecyclerView.ViewHolder viewHolder, int position, int DataType, Object data) {
        // Rows of every type are filled here, since every type uses DynamicViewHolder.
        DpDynamicModel dynamicModel = (DpDynamicModel) data;
        switch (DataType) {
            case 1:
            default:
                DynamicViewHolder highHolder = (DynamicViewHolder) viewHolder;
                highHolder.updateUI(dynamicModel);
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int DataType) {
        switch (DataType) {
            case 1:
                // Inflating with a null parent means the row root's layout_ attributes are not
                // applied against the RecyclerView.
                return new DynamicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_dynamic_layout, null));
            default:
                return new DynamicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_dynamic_layout, null));
        }
    }


}
