/*
 * Shows pages of goods in a two-column grid. showHomeGoodsFragment packs the query parameters into
 * the arguments bundle, and onAttach copies them into fields. loadListData then sends them with
 * the current page to GoodsModel and hands the returned list to the base class. Pull-to-refresh is
 * turned off; a RefreshPageEvent with refresh_type 1 triggers a reload instead.
 */
package com.torrato.babipai.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.squareup.otto.Subscribe;
import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshFragment;
import com.torrato.babipai.even.RefreshPageEvent;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.method.GoodsModel;
import com.torrato.babipai.ui.adapter.GoodsListAdapter;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.DimensUtils;
import com.torrato.foundation.widget.decortion.GridItemDecoration;

import java.util.ArrayList;

public class HomeGoodsFragment extends RefreshFragment {

    /**
     * Query parameters restored in onAttach and reused on every page request.
     */
    private int if_index;
    private int if_news;
    private String goods_class_id;

    public HomeGoodsFragment() {
    }

    /**
     * Use this factory rather than the bare constructor: onAttach reads the bundle without a null
     * check, so a fragment created without arguments fails on attach.
     */
    public static HomeGoodsFragment showHomeGoodsFragment(int if_index, String goods_class_id, int if_news) {
        HomeGoodsFragment f = new HomeGoodsFragment();
        Bundle args = new Bundle();
        args.putInt("if_index", if_index);
        args.putInt("if_news", if_news);
        args.putString("goods_class_id", goods_class_id);
        f.setArguments(args);

        return f;
    }

    @Override
    public void initView() {
        super.initView();
        // Two columns, matching the span count given to GridItemDecoration, with 5dp gaps
        // converted to pixels.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.addItemDecoration(new GridItemDecoration(2, DimensUtils.dip2px(getActivity(), 5)));
        _adapter = new GoodsListAdapter(getActivity(), _dataSource);

        setListAdapter(_adapter);
        mRecyclerView.setAdapter(_adapter);
        // Turns off the pull gesture on the layout, consistent with isRefreshEnabled returning
        // false.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_goods_list_layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if_index = bundle.getInt("if_index");
        if_news = bundle.getInt("if_news");
        goods_class_id = bundle.getString("goods_class_id");

    }

    @Override
    public void loadListData() {
        // goods_class_id + "" turns a null id into the text "null". kPage selects which page is
        // requested.
        new GoodsModel().get_index_goods(kPage, if_index, goods_class_id + "", if_news, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                // The result arrives as an untyped Object and is passed on as a raw ArrayList; on
                // failure only the error text is shown.
                setListData((ArrayList) object);
            }

            @Override
            public void failed(ResultsModel errorModel) {
                ToastUtils.show(errorModel.getErrorMsg());
            }
        });
    }


    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Subscribe
    public void refreshPage(RefreshPageEvent c) {
        // Any other refresh_type value is ignored by this fragment.
        if (c.refresh_type == 1) {
            loadData();
        }
    }

    /**
     * Rows are drawn by GoodsListAdapter, which is set directly on the RecyclerView, so these
     * hooks do nothing here.
     */
    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object item) {

    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return null;
    }

}
