/*
 * Shows a paged, refreshable list of hot goods on top of RefreshFragment. loadListData asks
 * GoodsModel for the current page with the stored keyword, and the callback hands the list, or an
 * empty one on failure, back through setListData. Each row is then drawn by HotGoodsViewHolder.
 * The keyword starts from the fragment arguments and is replaced when a matching search event
 * arrives on the bus, which also triggers a reload.
 */
package com.torrato.babipai.ui.goods;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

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
import com.torrato.babipai.viewholder.HotGoodsViewHolder;

import java.util.ArrayList;

public class HotGoodListFragment extends RefreshFragment {

    /**
     * Search keyword sent with each request; set in onAttach and overwritten by refresh.
     */
    private String keyword;

    /**
     * Puts the keyword into the arguments, where onAttach reads it. Creating the fragment any
     * other way leaves getArguments() null, and onAttach then throws.
     */
    public static HotGoodListFragment getGoodListFragment(String keyword) {
        HotGoodListFragment fragment = new HotGoodListFragment();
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
        // kPage is the page number inherited from RefreshFragment. The result object is cast to a
        // raw ArrayList without checking its elements; BindViewHolder later casts each element to
        // DpGoodsModel.
        goodsModel.hot_goods_list(1, kPage, keyword, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                ArrayList array = (ArrayList) object;
                setListData(array);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
                // On failure an empty list is still passed to setListData, so this request still
                // yields a result, and the error shows only as a toast.
                setListData(new ArrayList());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new HotGoodsViewHolder(inflateContentView(R.layout.item_hot_goods));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object object) {
        HotGoodsViewHolder hotGoodsViewHolder = (HotGoodsViewHolder) holder;
        DpGoodsModel model = (DpGoodsModel) object;
        hotGoodsViewHolder.updateUI(getActivity(), model);
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected EmptyMessage getEmptyMessage() {
        // Supplies the icon and text the base list uses for its empty state.
        EmptyMessage message = new EmptyMessage();
        message.setImage(R.mipmap.icon_no_goods);
        message.setMessage("暂无商品");
        return message;
    }

    @Subscribe
    public void refresh(SearchInfoEvent event) {
        // Only events titled 爆款商品 apply here, while LimitGoodListFragment listens for the same
        // event type under a different title, so one search event reloads just one of the two
        // lists. getTitle() must not return null.
        if (event.getTitle().equals("爆款商品")) {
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
