/*
 * Entry search screen for the SearchType passed in the "data" extra. It shows server-provided hot
 * keywords and the locally stored history for that type. A MultiTypeAdapter renders two rows, a
 * hot-keyword row and a history row, each drawn by the holder registered for its model class. A
 * hot keyword, a history item or typed text all lead to one of three result screens, chosen by
 * searchType. Dynamic search goes to SearchDynamicActivity, merchant or follow search goes to
 * SearchMerchantsActivity, and any other type goes to CompositeSearchActivity. Only typed text is
 * saved to history first.
 */
package com.torrato.babipai.ui.search;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.enums.SearchType;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.HotSearchModel;
import com.torrato.babipai.model.SearchModel;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpSystemModel;
import com.torrato.babipai.model.method.SystemModel;
import com.torrato.babipai.ui.dynamic.SearchDynamicActivity;
import com.torrato.babipai.ui.search.viewholder.HotViewHolder;
import com.torrato.babipai.ui.search.viewholder.SearchHistoryHolder;
import com.torrato.babipai.utils.database.SearchHistory;
import com.torrato.babipai.utils.database.SearchHistoryManager;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.callback.ICallback1;
import com.torrato.foundation.utils.ArrayUtils;
import com.torrato.foundation.utils.DimensUtils;
import com.torrato.foundation.widget.decortion.SpaceItemDecoration;
import com.torrato.foundation.widget.shapeview.view.SuperShapeEditText;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity implements SearchHistoryHolder.onItemViewClickListener {

    /**
     * These four views are assigned by SearchActivity_ViewBinding, which also routes the back and
     * search clicks to onClick.
     */
    RecyclerView mSearchList;
    ImageView mIvBack;
    TextView mTxtSearch;
    SuperShapeEditText mEdtSearch;

    /**
     * Loaded once in initData for this type's code and handed to HistoryModel for display.
     */
    private ArrayList<SearchHistory> searchHistories;
    private MultiTypeAdapter multiTypeAdapter;
    private HotSearchModel hotSearchModel;
    private SearchModel HistoryModel;

    private SearchType searchType;
    /**
     * Raw list with exactly two items: the hot row first, then the history row, which is their
     * on-screen order.
     */
    private ArrayList list;

    private String getContent() {
        return mEdtSearch.getText().toString();
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_layout;
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void initView() {
        mSearchList.setLayoutManager(new LinearLayoutManager(this));
        // Converts 5dp to pixels for the gap between rows.
        mSearchList.addItemDecoration(new SpaceItemDecoration(DimensUtils.dip2px(this, 5.0f)));
    }

    @Override
    protected void initData() {
        // The extra must be present, because searchType.getCode() is called two lines below and
        // the routing compares against it.
        searchType = (SearchType) getIntent().getSerializableExtra("data");
        getHotSearch();
        searchHistories = SearchHistoryManager.getInstance().getSearchHistories(searchType.getCode());
        multiTypeAdapter = new MultiTypeAdapter();
        hotSearchModel = new HotSearchModel();
        HistoryModel = new SearchModel();
        SearchHistoryHolder searchHistoryHolder = new SearchHistoryHolder(searchType);
        HotViewHolder hotViewHolder = new HotViewHolder();
        searchHistoryHolder.setOnItemViewClickListener(this);
        // Registration maps model class to holder, so each list item is drawn by the holder of its
        // class.
        multiTypeAdapter.register(HotSearchModel.class, hotViewHolder);
        multiTypeAdapter.register(SearchModel.class, searchHistoryHolder);
        list = new ArrayList();
        list.add(hotSearchModel);
        list.add(HistoryModel);
        HistoryModel.setData(searchHistories);
        multiTypeAdapter.setItems(list);
        mSearchList.setAdapter(multiTypeAdapter);
        // Uses the same three-way routing as search() and onClickItem(), with the tapped hot
        // keyword.
        hotViewHolder.setICallback((ICallback1<String>) KeyWord -> {
            if (searchType == SearchType.动态搜索) {
                IntentHelper.startActivity(this, SearchDynamicActivity.class, KeyWord);
            } else if (searchType == SearchType.商户搜索 || searchType == SearchType.关注搜索) {
                SearchMerchantsActivity.showSearchMerchantsActivity(this, KeyWord,searchType);
            } else {

                IntentHelper.startActivity(this, CompositeSearchActivity.class, KeyWord);
            }
        });
    }

    /**
     * Fetches system info, converts its hot_search field into a string list, stores it on
     * hotSearchModel and refreshes the adapter. On failure nothing changes and the hot row keeps
     * whatever data it had.
     */
    private void getHotSearch() {
        SystemModel systemModel = new SystemModel();
        systemModel.systemInfo(false, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object bmParams) {
                DpSystemModel dpSystemModel = (DpSystemModel) bmParams;
                ArrayList<String> hotList = ArrayUtils.getArrayList(dpSystemModel.hot_search);
                hotSearchModel.setData(hotList);
                multiTypeAdapter.notifyDataSetChanged();
            }

            @Override
            public void failed(ResultsModel resultsModel) {

            }
        });
    }


    /**
     * Saves the typed text as a history entry (current time, keyword, type code) with
     * insertOrReplace, refreshes the rows, then opens the result screen for searchType. It is
     * reached only from onClick after the empty-text check.
     */
    private void search() {
        SearchHistory searchHistory = new SearchHistory(System.currentTimeMillis(), getContent(), searchType.getCode());
        SearchHistoryManager.getInstance().insertOrReplace(searchHistory);
        multiTypeAdapter.notifyDataSetChanged();
        if (searchType == SearchType.动态搜索) {
            IntentHelper.startActivity(this, SearchDynamicActivity.class, searchHistory.getKeyword());
        } else if (searchType == SearchType.商户搜索 || searchType == SearchType.关注搜索) {
            SearchMerchantsActivity.showSearchMerchantsActivity(this, searchHistory.getKeyword(),searchType);
        }else {
            IntentHelper.startActivity(this, CompositeSearchActivity.class, searchHistory.getKeyword());
        }
    }

    /**
     * 删除一条历史，item 为 null 时清空全部历史
     */
    @Override
    public void onClickClear(SearchHistory item) {
        if (item == null) {
            SearchHistoryManager.getInstance().deleteAll();
        } else {
            SearchHistoryManager.getInstance().deleteItem(item);
        }
        // Refreshes both rows after either kind of deletion.
        multiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * 点击历史
     */
    @Override
    public void onClickItem(SearchHistory item) {
        // Routes the tapped history keyword by searchType, without re-saving it to history.
        if (searchType == SearchType.动态搜索) {
            IntentHelper.startActivity(this, SearchDynamicActivity.class, item.getKeyword());
        } else if (searchType == SearchType.商户搜索 || searchType == SearchType.关注搜索) {
            SearchMerchantsActivity.showSearchMerchantsActivity(this, item.getKeyword(),searchType);
        }else {
            IntentHelper.startActivity(this, CompositeSearchActivity.class, item.getKeyword());
        }
    }


    /**
     * Back finishes the screen. Search with empty text shows a toast and returns, so nothing is
     * saved or opened.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_search:
                if (TextUtils.isEmpty(getContent())) {
                    ToastUtils.show("请输入内容");
                    return;
                }
                search();
                break;
        }
    }
}
