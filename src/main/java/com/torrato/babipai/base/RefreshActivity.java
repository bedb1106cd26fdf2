/*
 * Base screen for a pull-to-refresh list shown in a RecyclerView. Subclasses implement
 * loadListData to fetch page kPage and hand the result to setListData, and implement getViewHolder
 * and BindViewHolder, which the inner adapter calls to draw rows. loadData, onRefresh and
 * onLoadMore set a refresh state and page number before calling loadListData. reloadData later
 * reads that state to decide whether a result replaces the list or is appended. Hooks choose list
 * or grid layout, spacing, whether refresh is enabled and the empty view.
 */
package com.torrato.babipai.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.torrato.babipai.R;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.bean.EmptyMessage;
import com.torrato.foundation.widget.ListRefreshState;
import com.torrato.foundation.widget.RecyclerViewEmptySupport;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;
import com.torrato.foundation.widget.decortion.FixLinearLayoutManager;
import com.torrato.foundation.widget.decortion.GridSpaceItemDecoration;
import com.torrato.foundation.widget.decortion.SpaceItemDecoration;

import java.util.ArrayList;

public abstract class RefreshActivity<T, M extends BaseModel> extends BaseActivity<M> implements OnRefreshLoadMoreListener {
    /**
     * 每页加载的数据数量
     */
    protected final int kPageSize = 10;
    /**
     * Replaced by each initial or refresh result and resynced to the adapter's list after every
     * reload; getCount and getItem read it.
     */
    protected ArrayList<T> _dataSource = new ArrayList<>();
    /**
     * Set by loadData, onRefresh or onLoadMore before each fetch and read in reloadData to pick
     * replace or append.
     */
    private ListRefreshState _RefreshState;
    /**
     * Page to fetch, starting at 1: a refresh resets it to 1 and each load-more adds one, so two
     * load-mores after a refresh ask for page 3.
     */
    public int kPage = 1;
    protected int spanCount = 2;
    protected int orientation = LinearLayoutManager.VERTICAL;
    protected BaseRecyclerViewAdapter _adapter;
    protected LinearLayout mEmptyLayout;
    public RecyclerViewEmptySupport mRecyclerView;
    public SmartRefreshLayout refreshLayout;
    protected int spacingInPixels;


    @Override
    protected int getLayoutId() {
        return R.layout.base_refresh_layout;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // reloadData uses _adapter and refreshLayout, which initView sets, so a result must not be
        // delivered before initView has run.
        loadData();
    }

    @Override
    protected void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.base_recycle_view);
        mEmptyLayout = findViewById(R.id.layout_content);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnabled(setRefreshEnabeld());
        spacingInPixels = getSpacingInPixels();
        orientation = getOrientation();

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A change duration of 0 removes the cross-fade when an item is changed.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        // The linear branch ignores getOrientation; orientation and span count apply only to the
        // grid.
        if (!getSortType()) {//列表
            // Spacing decorations are added only when showDivider returns false.
            if (!showDivider()) {
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
            }
            mRecyclerView.setLayoutManager(new FixLinearLayoutManager(this));
        } else {
            if (!showDivider()) {
                mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(getSpanCount(), spacingInPixels, false));
            }
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, getSpanCount(), orientation, false));
        }

        View emptyView = emptyView();
        // Starts hidden; the list's empty support decides when to show it.
        emptyView.setVisibility(View.GONE);
        mEmptyLayout.addView(emptyView);

        mRecyclerView.setEmptyView(emptyView);


        // The adapter shares the same list object as _dataSource until a reload replaces it.
        _adapter = new ListViewAdapter(RefreshActivity.this, _dataSource);

        mRecyclerView.setAdapter(_adapter);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Forces the refresh header to complete if the screen pauses while it is in its finish
        // state.
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.RefreshFinish) {
            refreshLayout.finishRefresh();
        }
    }

    protected int getSpanCount() {
        return spanCount;
    }

    protected int getOrientation() {
        return orientation;
    }

    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.widget_size_5);
    }

    protected int pageSize() {
        return kPageSize;
    }

    /**
     * 刷新数据
     */
    private void updateData() {
        loadListData();
    }

    private void reloadData(ArrayList<T> array) {
        if (array != null) {
            // Initial load and refresh replace the list and reset no-more-data; load-more is
            // enabled only for a full page of kPageSize (10), e.g. 7 items disables it and 10
            // enables it.
            if (_RefreshState == ListRefreshState.LS_INIT || _RefreshState == ListRefreshState.LS_Refresh) {
                _dataSource = array;
                _adapter.setDatas(_dataSource);
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(false);
                if (array.size() < kPageSize) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                // Load-more results are appended; an empty page marks the footer as having no more
                // data.
                refreshLayout.finishLoadMore();
                boolean noData = array.size() == 0;
                if (noData) {
                    refreshLayout.setNoMoreData(true);
                }
                _adapter.addItems(array);
            }
            _dataSource = _adapter.getData();
        } else {
            // A null result clears the list whatever the state.
            _adapter.setDatas(new ArrayList());
        }

        // Both finishes run on every path, so neither the header nor the footer stays spinning.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    private void reloadData(ArrayList<T> array, boolean isPaged) {
        if (array != null) {
            // Only initial or refresh results change the list here; in load-more state the adapter
            // is left as it was.
            if (_RefreshState == ListRefreshState.LS_INIT || _RefreshState == ListRefreshState.LS_Refresh) {
                _dataSource = array;
                _adapter.setDatas(_dataSource);
                refreshLayout.finishRefresh();
            }
            _dataSource = _adapter.getData();
        } else {
            _adapter.setDatas(new ArrayList());
        }

        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    public void setListData(ArrayList<T> array, boolean isPaged) {
        reloadData(array, isPaged);
    }

    protected boolean setRefreshEnabeld() {
        return true;
    }

    protected void loadData() {

        // Full reload from page 1 in the initial state, which reloadData treats like a refresh.
        _RefreshState = ListRefreshState.LS_INIT;
        kPage = 1;
        updateData();
    }

    /**
     * 加载数据
     */
    public abstract void loadListData();

    public void setListData(ArrayList<T> array) {
        reloadData(array);
    }

    /* 创建视图 **/
    public abstract RecyclerView.ViewHolder getViewHolder(int viewType);

    /**
     * 填充数据
     *
     * @param mHolder
     * @param position
     * @param viewType
     */
    public abstract void BindViewHolder(RecyclerView.ViewHolder mHolder, int position, int viewType, Object obj);

    protected View emptyView() {
        View mEmptyView = getEmptyView();
        if (mEmptyView == null) {
            // Built only when getEmptyView returns null: the default layout shows the hook's icon
            // and hides the text view when the message is null or empty.
            mEmptyView = View.inflate(this, R.layout.empty_layout, null);
            EmptyMessage message = getEmptyMessage();
            ImageView empty_image = mEmptyView.findViewById(R.id.iv_image);
            TextView empty_message = mEmptyView.findViewById(R.id.txt_message_info);

            empty_image.setImageResource(message.getImage());
            if (!TextUtils.isEmpty(message.getMessage())) {
                empty_message.setText(message.getMessage());
            } else {
                empty_message.setVisibility(View.GONE);
            }
        }
        return mEmptyView;
    }

    protected EmptyMessage getEmptyMessage() {
        EmptyMessage message = new EmptyMessage();
        message.setImage(getEmptyIcon());
        message.setMessage(getEmptyText());
        return message;
    }

    protected View getEmptyView() {
        return null;
    }

    protected BaseRecyclerViewAdapter getAdapter() {
        return null;
    }

    protected boolean getSortType() {
        return false;
    }

    protected boolean showDivider() {
        return false;
    }

    protected boolean isPaged() {
        return true;
    }

    protected int getItemCount() {
        return pageSize();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before the fetch, so loadListData reads the next page number
        // from kPage.
        _RefreshState = ListRefreshState.LS_LoadMore;
        kPage = kPage + 1;
        updateData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        _RefreshState = ListRefreshState.LS_Refresh;
        kPage = 1;
        updateData();
    }

    protected int getCount() {
        return _dataSource.size();
    }

    protected T getItem(int i) {
        return _dataSource.get(i);
    }

    public void setListAdapter(BaseRecyclerViewAdapter adapter) {
        _adapter = adapter;
    }

    public int getListItemViewType(int position) {
        return 0;
    }

    protected int getEmptyIcon() {
        return R.mipmap.no_data;
    }

    protected String getEmptyText() {
        return "暂无数据";
    }

    // 适配器
    public class ListViewAdapter extends BaseRecyclerViewAdapter {
        public ListViewAdapter(Context mContext, ArrayList mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return getViewHolder(viewType);
        }

        @Override
        public int getItemViewType(int position) {
            return getListItemViewType(position);
        }

        @Override
        public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object object) {
            BindViewHolder(holder, position, viewType, object);
        }
    }

}
