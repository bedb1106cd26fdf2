/*
 * Provides a base fragment that shows a paged list in a pull-to-refresh layout, with an empty view
 * shown when the list has no rows. initView() finds the views, picks a linear or grid layout
 * manager and installs an adapter whose view creation and binding are passed to the subclass's
 * abstract methods. onResume, pull-to-refresh and load-more each set _RefreshState and kPage and
 * then call the subclass's loadListData(). The subclass then hands results back through
 * setListData(), which replaces or appends rows according to that state and closes the refresh or
 * load-more animation.
 */
package com.torrato.babipai.base;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torrato.babipai.R;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.bean.EmptyMessage;
import com.torrato.foundation.utils.LogUtil;
import com.torrato.foundation.widget.ListRefreshState;
import com.torrato.foundation.widget.RecyclerViewEmptySupport;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;
import com.torrato.foundation.widget.decortion.FixLinearLayoutManager;
import com.torrato.foundation.widget.decortion.GridSpaceItemDecoration;
import com.torrato.foundation.widget.decortion.SpaceItemDecoration;

import java.util.ArrayList;

public abstract class RefreshFragment<T, M extends BaseModel> extends BaseFragment<M> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Page length for the load-more decision: a first page or refresh with fewer rows than this
     * turns load-more off.
     */
    protected final int kPageSize = 10;
    /**
     * One-based page index for loadListData() to read. Refresh and onResume reset it to 1, and
     * each load-more adds one, so after two load-mores it is 3.
     */
    public int kPage = 1;
    protected int spanCount = 2;
    protected int orientation = LinearLayoutManager.VERTICAL;
    public RecyclerViewEmptySupport mRecyclerView;
    public SmartRefreshLayout refreshLayout;
    protected BaseRecyclerViewAdapter _adapter;
    protected ArrayList<T> _dataSource = new ArrayList<T>();
    /**
     * Set before each loadListData() call; reloadData() uses it to choose between replacing and
     * appending rows.
     */
    private ListRefreshState _RefreshState;
    private int preScrollState;
    protected LinearLayout mEmptyLayout;
    protected int spacingInPixels;
    private final int VIEWPAGE = 1;
    private final int NORMAL_PAGER = 0;

    public int getPageType() {
        return NORMAL_PAGER;
    }

    /**
     * The list reloads from page 1 each time the fragment resumes, not only when it is first
     * shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("RefreshFragment->onResume");
        loadData();
    }

    @Override
    public void initView() {
        LogUtil.i("RefreshFragment->initView");
        refreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.refreshLayout);
        mRecyclerView = getView().findViewById(R.id.base_recycle_view);
        mEmptyLayout = getView().findViewById(R.id.layout_content);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(isRefreshEnabled());
        spacingInPixels = getSpacingInPixels();
        // Read before the grid branch below, which is the only place orientation is used; the
        // linear branch ignores it.
        orientation = getOrientation();
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A zero change duration stops DefaultItemAnimator from cross-fading rows that are rebound
        // in place.
        mRecyclerView.getItemAnimator().setChangeDuration(0);

        // false selects a one-column linear list, and true selects a grid of getSpanCount()
        // columns (2 by default). Either way, the spacing decoration is added only when
        // showDivider() returns false.
        if (getSortType() == false) {
            if (showDivider() == false) {
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
            }
            FixLinearLayoutManager layoutManager = new FixLinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(layoutManager);
        }
        else {
            if (showDivider() == false) {
                mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(getSpanCount(), spacingInPixels, false));
            }
            final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), getSpanCount(), orientation, false);
            mRecyclerView.setLayoutManager(layoutManager);
        }
        // The adapter starts on _dataSource and is stored through setListAdapter(), which a
        // subclass may override, before it is attached to the RecyclerView.
        _adapter = new ListViewAdapter(getActivity(), (ArrayList) _dataSource);
        setListAdapter(_adapter);
        mRecyclerView.setAdapter(_adapter);
        // empty view
        View emptyView = emptyView();
        emptyView.setVisibility(View.GONE);
        mEmptyLayout.addView(emptyView);
        mRecyclerView.setEmptyView(emptyView);
    }

    protected int getOrientation() {
        return orientation;
    }

    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.widget_size_5);
    }

    /**
     * 判断是是否分页
     * @return
     */
    protected boolean isPaged() {
        return true;
    }

    /**
     * 下拉刷新
     * @return
     */
    protected boolean isRefreshEnabled() {
        return true;
    }
    /**
     * 显示分割线
     * @return
     */
    protected boolean showDivider() {
        return false;
    }
    /**
     * 排序类型
     * @return
     */
    protected  boolean  getSortType(){
        return false;
    }

    protected int getSpanCount() {
        return spanCount;
    }
    /**
     * 空数据布局
     * @return
     */
    protected View getEmptyView() {
        return null;
    }
    /**
     * 空数据图标
     * @return
     */
    protected int getEmptyIcon() {
        return com.torrato.babipai.R.mipmap.no_data;
    }
    /**
     * 空数据文字
     * @return
     */
    protected String getEmptyText() {
        return "暂无数据";
    }

    protected BaseRecyclerViewAdapter getAdapter() {
        return null;
    }

    /**
     * 重新加载数据
     *
     * @param obj
     */
    private void reloadData(ArrayList<T> obj) {
        if (obj != null) {
            //---分页
            if (_RefreshState == ListRefreshState.LS_INIT || _RefreshState == ListRefreshState.LS_Refresh) {
                _dataSource = obj;
                // Returns before the layout is touched when no adapter has been created yet.
                if (_adapter == null) {
                    return;
                }
                _adapter.setDatas(_dataSource);
                refreshLayout.finishRefresh(true);
                int count = _dataSource.size();
                if(count<kPageSize)
                {
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.setEnableLoadMore(false);//不允许加载更多
                }
                else
                {
                    refreshLayout.setNoMoreData(false);
                    refreshLayout.setEnableLoadMore(true);//允许加载更多
                }
            } else {
                // 分页加载
                refreshLayout.finishLoadMore(true);
                int count = obj.size();
                _adapter.addItems(obj);
            }
            // page
            _dataSource = _adapter.getData();
        } else {
            _dataSource = new ArrayList<T>();
            _adapter.setDatas(_dataSource);
            refreshLayout.finishRefresh();
        }
        // Always called at the end, so a load-more spinner stops on every path.
        refreshLayout.finishLoadMore(true);
    }

    /**
     * Only init and refresh states replace rows; in load-more state the received list is not added
     * and the adapter's current rows stay. Load-more is turned back on after each replace,
     * whatever the row count.
     */
    private void reloadData(ArrayList<T> obj, boolean isMore) {
        if (obj != null) {
            //---分页
            if (_RefreshState == ListRefreshState.LS_INIT || _RefreshState == ListRefreshState.LS_Refresh) {
                _dataSource = obj;
                _adapter.setDatas(_dataSource);
                refreshLayout.finishRefresh();
                refreshLayout.setEnableLoadMore(true);
            }
            // page
            _dataSource = _adapter.getData();
        } else {
            _dataSource = new ArrayList<T>();
            _adapter.setDatas(_dataSource);
            refreshLayout.finishRefresh();
        }
        refreshLayout.finishLoadMore();
    }

    public void setListData(ArrayList<T> obj) {
        reloadData(obj);
    }

    public void setListData(ArrayList<T> obj, boolean isPage) {
        reloadData(obj, isPage);
    }

    /**
     * Starting a fresh load turns load-more back on, in case a short earlier page turned it off.
     */
    protected void loadData() {
        _RefreshState = ListRefreshState.LS_INIT;
        kPage = 1;
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(isRefreshEnabled());
        updateData();
    }

    /**
     * RecyclerView ViewHolder
     * @param viewType
     * @return
     */
    public abstract RecyclerView.ViewHolder getViewHolder(int viewType);

    public abstract void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object object);

    public abstract void loadListData();

    /**
     * 空数据界面
     */
    protected View emptyView() {
        View view = getEmptyView();
        if (view == null) {
            view = View.inflate(getActivity(), R.layout.empty_layout, null);
            EmptyMessage msg = getEmptyMessage();
            ImageView iv_image = view.findViewById(R.id.iv_image);
            TextView txt_message_info = view.findViewById(R.id.txt_message_info);
            iv_image.setImageResource(msg.getImage());
            txt_message_info.setText(msg.getMessage());
        }
        return view;
    }

    /**
     * 设置空界面信息
     */
    protected EmptyMessage getEmptyMessage() {
        EmptyMessage emptyMessage = new EmptyMessage();
        emptyMessage.setImage(getEmptyIcon());
        emptyMessage.setMessage(getEmptyText());
        return emptyMessage;
    }

    protected int getItemCount() {
        return pageSize();
    }

    protected int pageSize() {
        return kPageSize;
    }

    /**
     * Marks the next result as a page to append and moves to the next page number before asking
     * the subclass to load.
     */
    public void onLoadMore(RefreshLayout refreshlayout) {
        _RefreshState = ListRefreshState.LS_LoadMore;
        kPage++;
        updateData();
    }

    /**
     * Marks the next result as a replacement for all rows and restarts from page 1.
     */
    public void onRefresh(RefreshLayout refreshlayout) {
        _RefreshState = ListRefreshState.LS_Refresh;
        kPage = 1;
        updateData();
    }

    private void updateData() {
        loadListData();
    }

    protected int getCount() {
        return _dataSource.size();
    }

    protected T getItem(int position) {
        return _dataSource.get(position);
    }

    public void setListAdapter(BaseRecyclerViewAdapter adapter) {
        _adapter = adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    /**
     * Passes view creation, view type and binding to the fragment's abstract methods, so
     * subclasses never write their own adapter.
     */
    protected class ListViewAdapter extends BaseRecyclerViewAdapter {

        public ListViewAdapter(Context context, ArrayList data) {
            super(context, data);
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
        public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object o) {
            BindViewHolder(holder, position, viewType, o);
        }
    }

    public int getListItemViewType(int position) {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
