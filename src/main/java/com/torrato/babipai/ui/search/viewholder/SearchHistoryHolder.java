/*
 * Binds the search-history section of the shared item_history_layout: it shows the clear control
 * and a grey title, then lists the saved keywords vertically. On every bind it reloads those
 * keywords from SearchHistoryManager for the configured search type. Tapping a keyword calls
 * onClickItem with its record, and tapping its delete icon calls onClickClear with that record.
 * Tapping the header clear control calls onClickClear with null, so a null argument tells the
 * header tap apart from a single-row delete. All of these callbacks are skipped while no listener
 * is set.
 */
package com.torrato.babipai.ui.search.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.enums.SearchType;
import com.torrato.babipai.model.SearchModel;
import com.torrato.babipai.utils.database.SearchHistory;
import com.torrato.babipai.utils.database.SearchHistoryManager;
import com.torrato.foundation.manager.FlowLayoutManager;
import com.torrato.foundation.utils.DimensUtils;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

public class SearchHistoryHolder extends ItemViewBinder<SearchModel, BaseViewHolder> {
    private TextView mTxtSearchTitle;
    private TextView mTxtClear;
    private RecyclerView mHistory;
    /**
     * Chooses which stored history is shown, since its code is passed to getSearchHistories; a
     * null type fails with a NullPointerException on bind.
     */
    private SearchType searchType;

    public SearchHistoryHolder(SearchType searchType) {
        this.searchType = searchType;
    }

    /**
     * Public and read at click time, so it may be assigned directly or through
     * setOnItemViewClickListener, before or after binding.
     */
    public onItemViewClickListener onItemViewClickListener;

    @Override
    protected BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new BaseViewHolder(inflater.inflate(R.layout.item_history_layout, parent, false));
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, SearchModel item) {
        mTxtSearchTitle = (TextView) holder.findViewById(R.id.txt_search_title);
        Context context = holder.itemView.getContext();
        mTxtClear = (TextView) holder.findViewById(R.id.txt_clear);
        mHistory = (RecyclerView) holder.findViewById(R.id.history);

        // The hot-search binder hides this same control, so this binder has to make it visible
        // again and attach its click handler.
        mTxtClear.setVisibility(View.VISIBLE);
        mTxtSearchTitle.setText("历史搜索");
        mTxtSearchTitle.setTextColor(Color.parseColor("#999999"));
        mTxtClear.setOnClickListener(v -> {
            if (onItemViewClickListener != null) {
                onItemViewClickListener.onClickClear(null);
            }
        });


        initHistory(context);
    }

    private void initHistory(Context context) {
        int defaultSpace = DimensUtils.dip2px(context, 5);
        // The query runs on every bind, so the rows show whatever history is stored at the moment
        // the parent adapter rebinds this section.
        ArrayList<SearchHistory> data = SearchHistoryManager.getInstance().getSearchHistories(searchType.getCode());
        FlowLayoutManager manager = new FlowLayoutManager();
        manager.setSpace(defaultSpace, defaultSpace);
        mHistory.setLayoutManager(new LinearLayoutManager(context));
        mHistory.setAdapter(new BaseRecyclerViewAdapter(context, data) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object o) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                SearchHistory item = (SearchHistory) o;
                TextView textView = (TextView) baseViewHolder.findViewById(R.id.txt_content);
                // Each item_history row must contain both txt_content and iv_delete; the lambdas
                // capture this row's record, so a tap reports the record bound in this setUpData
                // call.
                ImageView iv_delete = (ImageView) baseViewHolder.findViewById(R.id.iv_delete);
                textView.setText(item.getKeyword());
                textView.setOnClickListener(v -> {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onClickItem(item);
                    }
                });
                iv_delete.setOnClickListener(v -> {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onClickClear(item);
                    }
                });

            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(inflater.inflate(R.layout.item_history, parent, false));
            }
        });
    }

    public void setOnItemViewClickListener(onItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
    }

    /**
     * onClickClear receives either a single record, from a row's delete icon, or null, from the
     * header clear control.
     */
    public interface onItemViewClickListener {
        /**
         * 搜索词的点击事件
         *
         * @param searchHistory 当条历史记录
         */
        void onClickItem(SearchHistory searchHistory);

        /**
         * 点击删除事件
         *
         * @param searchHistory 删除的当条历史记录
         */
        void onClickClear(SearchHistory searchHistory);
    }

}
