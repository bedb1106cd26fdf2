/*
 * Binds a hot-search model into the same item_history_layout the history section uses. It hides
 * the clear control, sets a fixed title in dark grey, then fills the inner RecyclerView with one
 * clickable chip per keyword, laid out by a FlowLayoutManager. Tapping a chip passes its keyword
 * string to the callback set through setICallback, if one has been set.
 */
package com.torrato.babipai.ui.search.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.model.HotSearchModel;
import com.torrato.foundation.callback.ICallback1;
import com.torrato.foundation.manager.FlowLayoutManager;
import com.torrato.foundation.utils.DimensUtils;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

public class HotViewHolder extends ItemViewBinder<HotSearchModel, BaseViewHolder> {
    /**
     * These view fields belong to the binder, not to a holder, so each bind overwrites them with
     * the views of the holder bound most recently; initHistory reads mHistory right after they are
     * set.
     */
    private TextView mTxtSearchTitle;
    private TextView mTxtClear;
    private RecyclerView mHistory;
    /**
     * Optional, and read at click time, so a callback set after binding still receives later chip
     * taps.
     */
    private ICallback1 iCallback;

    public void setICallback(ICallback1 iCallback) {
        this.iCallback = iCallback;
    }

    @Override
    protected BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new BaseViewHolder(inflater.inflate(R.layout.item_history_layout, parent, false));
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, HotSearchModel item) {
        mTxtSearchTitle = (TextView) holder.findViewById(R.id.txt_search_title);
        Context context = holder.itemView.getContext();
        mTxtClear = (TextView) holder.findViewById(R.id.txt_clear);
        mHistory = (RecyclerView) holder.findViewById(R.id.history);

        // The layout is shared with the history binder, which shows this control, so it must be
        // hidden explicitly here.
        mTxtClear.setVisibility(View.GONE);
        mTxtSearchTitle.setText("热门搜索");
        mTxtSearchTitle.setTextColor(Color.parseColor("#333333"));


        initHistory(context, item.getData());
    }

    private void initHistory(Context context, ArrayList<String> data) {
        int defaultSpace = DimensUtils.dip2px(context, 5);
        FlowLayoutManager manager = new FlowLayoutManager();
        manager.setSpace(defaultSpace, defaultSpace);

        // The cast needs the RecyclerView's parent in item_history_layout to be a LinearLayout, or
        // it throws ClassCastException; the 40 is in raw pixels, not dp, so its visible size
        // changes with screen density.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHistory.getLayoutParams();
        layoutParams.topMargin = 40;
        mHistory.setLayoutParams(layoutParams);

        mHistory.setLayoutManager(manager);
        // A new adapter wrapping the given keyword list is created on every bind, and each string
        // becomes one chip inflated from item_hot.
        mHistory.setAdapter(new BaseRecyclerViewAdapter(context, data) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object o) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                String item = (String) o;
                TextView textView = (TextView) baseViewHolder.findViewById(R.id.txt_content);
                textView.setText(item);
                textView.setOnClickListener(v -> {
                    if (iCallback != null) {
                        iCallback.callback(item);
                    }
                });


            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(inflater.inflate(R.layout.item_hot, parent, false));
            }
        });
    }
}
