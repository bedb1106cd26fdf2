/*
 * Shows a paged list of auction goods filtered by a keyword. The keyword arrives through the
 * arguments Bundle set by getGoodListFragment and is read in onAttach. Each base-class call to
 * loadListData sends the current page kPage and that keyword to auction_goods_list, and the result
 * goes to setListData. Because needRegisterEvent returns true, the fragment also receives
 * SearchInfoEvent. A matching event replaces the keyword and reloads from the start.
 */
package com.torrato.babipai.ui.auction;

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
import com.torrato.babipai.viewholder.GoodsViewHolder;

import java.util.ArrayList;

public class AuctionGoodListFragment extends RefreshFragment {
    private String title = "拍卖商品";
    private String keyword;

    public AuctionGoodListFragment() {
    }

    /**
     * The keyword is stored under "keyword". It is written with putSerializable and read back with
     * getString, which works because a String is serializable. Create the fragment through this
     * method so that getArguments is non-null in onAttach.
     */
    public static AuctionGoodListFragment getGoodListFragment(String keyword) {
        AuctionGoodListFragment fragment = new AuctionGoodListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the fragment is built with the bare constructor, getArguments returns null and this
        // line throws.
        keyword = getArguments().getString("keyword");
    }



    @Override
    public void loadListData() {
        getGoodsList(keyword);
    }

    private void getGoodsList(String keyword) {
        // kPage is the base class's current page, so the same keyword is reused for every page
        // that gets loaded.
        new GoodsModel().auction_goods_list(kPage, 0, keyword, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                ArrayList<DpGoodsModel> list = (ArrayList<DpGoodsModel>) data;
                setListData(list);
            }

            @Override
            public void failed(ResultsModel model) {
                ToastUtils.show(model.getErrorMsg());
                // After the toast an empty list is still handed to setListData, so a failed page
                // also delivers a result to the list.
                setListData(new ArrayList<>());
            }

        });
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int ViewType) {
        return new GoodsViewHolder(inflateContentView(R.layout.item_auction_goods1_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object item) {
        GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
        DpGoodsModel goodsModel = (DpGoodsModel) item;
        goodsViewHolder.updateUI(getActivity(),goodsModel);
    }


    @Override
    protected boolean getSortType() {
        return true;
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected EmptyMessage getEmptyMessage() {
        EmptyMessage emptyMessage = new EmptyMessage();
        emptyMessage.setImage(R.mipmap.icon_no_goods);
        emptyMessage.setMessage("暂无商品");
        return emptyMessage;
    }

    @Subscribe
    public void refresh(SearchInfoEvent event) {
        // Only events whose title equals this fragment's title field are handled, and all others
        // are ignored.
        if (event.equalsTitle(title)) {
            // The new keyword is kept so that later loadListData calls, such as paging or
            // pull-to-refresh, reuse it. The search starts again from page 1.
            keyword = event.getKeyword();
            loadData();
        }
    }
}
