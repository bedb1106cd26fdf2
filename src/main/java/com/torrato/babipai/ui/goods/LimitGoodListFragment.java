/*
 * Shows a paged, refreshable list of limited goods on top of RefreshFragment, following the same
 * flow as the hot goods list. loadListData requests the current page with the stored keyword from
 * GoodsModel and passes the result, or an empty list on failure, to setListData. Rows are drawn by
 * LimitGoodsViewHolder after the like count is filled in. A search event titled 限定商品 replaces the
 * keyword and reloads the list.
 */
package com.torrato.babipai.ui.goods;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshFragment;
import com.torrato.babipai.even.SearchInfoEvent;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.EmptyMessage;
import com.torrato.babipai.model.method.GoodsModel;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.babipai.viewholder.LimitGoodsViewHolder;

import java.util.ArrayList;

public class LimitGoodListFragment extends RefreshFragment {
    /**
     * Search keyword for each request; read from the arguments in onAttach and replaced by
     * refresh.
     */
    private String keyword;

    /**
     * The keyword travels through the arguments because onAttach reads it there; a fragment built
     * without this factory has no arguments and onAttach throws.
     */
    public static LimitGoodListFragment getGoodListFragment(String keyword) {
        LimitGoodListFragment fragment = new LimitGoodListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        keyword = getArguments().getString("keyword");
    }

    @Override
    public void loadListData() {
        getGoodsList(this.keyword);
    }

    private void getGoodsList(String keyword) {
        GoodsModel goodsModel = new GoodsModel();
        // Passes null as the first argument, where the hot list passes 1; the page number is kPage
        // inherited from RefreshFragment.
        goodsModel.limit_goods_list(null, kPage, keyword, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                ArrayList array = (ArrayList) object;
                setListData(array);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
                // An empty list is still handed back on failure, so the request gives the list a
                // result, with the error shown as a toast.
                setListData(new ArrayList());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new LimitGoodsViewHolder(inflateContentView(R.layout.item_limit_goods));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object object) {
        LimitGoodsViewHolder hotGoodsViewHolder = (LimitGoodsViewHolder) holder;
        DpGoodsModel model = (DpGoodsModel) object;
        // Fills tv_like_num from see_num before updateUI runs. Concatenating with an empty string
        // turns the value into text, so a see_num of 12 shows as "12".
        TextView tvLikeNum = hotGoodsViewHolder.findViewById(R.id.tv_like_num);
        tvLikeNum.setText(model.see_num + "");
        hotGoodsViewHolder.updateUI(getActivity(), model);
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected EmptyMessage getEmptyMessage() {
        EmptyMessage message = new EmptyMessage();
        message.setImage(R.mipmap.icon_no_goods);
        message.setMessage("暂无商品");
        return message;
    }

    @Subscribe
    public void refresh(SearchInfoEvent event) {
        // Reacts only to events titled 限定商品, so a search meant for the hot goods list leaves this
        // one untouched; getTitle() must not return null.
        if (event.getTitle().equals("限定商品")) {
            this.keyword = event.getKeyword();
            loadData();
        }
    }

    @Override
    protected boolean getSortType() {
        return true;
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }
}
