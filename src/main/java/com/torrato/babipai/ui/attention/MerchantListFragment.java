/*
 * Lists stores that match a search keyword, grouped under headings, with each group shown as a
 * three-column grid of stores that have a follow toggle. getMerchantListFragment puts the keyword
 * in the arguments and onAttach reads it back. loadListData requests stores by that keyword and
 * hands them to setListData of RefreshFragment. A SearchInfoEvent for the merchant title replaces
 * the keyword and reloads. A follow change reloads the whole list instead of editing one item.
 */
package com.torrato.babipai.ui.attention;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.otto.Subscribe;
import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshFragment;
import com.torrato.babipai.even.SearchInfoEvent;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpStoreData;
import com.torrato.babipai.model.bean.DpStoreModel;
import com.torrato.babipai.model.bean.EmptyMessage;
import com.torrato.babipai.model.method.StoreModel;
import com.torrato.babipai.ui.dynamic.ItemClick;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

/**
 * 商家列表
 */
public class MerchantListFragment extends RefreshFragment<DpStoreData, StoreModel> {


    /**
     * Search text sent with every request; it is replaced by matching SearchInfoEvents.
     */
    private String keyword;

    public static MerchantListFragment getMerchantListFragment(String keyword) {
        MerchantListFragment dynamicListFragment = new MerchantListFragment();
        Bundle bundle = new Bundle();
        // Stored as a Serializable but read with getString in onAttach, which works because the
        // value is a String.
        bundle.putSerializable("keyword", keyword);
        dynamicListFragment.setArguments(bundle);
        return dynamicListFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments != null) {
            keyword = arguments.getString("keyword");
        }
    }

    @Override
    public void loadListData() {
        getStoreList(keyword);
    }


    private void getStoreList(String keyword) {
        // Passes a null id together with the keyword, where the category screen passes an id and
        // an empty keyword; on failure setListData is not called.
        new StoreModel().store_list(2, null, keyword, new BaseModel.BaseModelIB<ArrayList<DpStoreData>>() {
            @Override
            public void successful(ArrayList<DpStoreData> data) {
                setListData(data);
            }

            @Override
            public void failed(ResultsModel error) {

            }
        });
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int ViewType) {
        BaseViewHolder holder = new BaseViewHolder(inflateContentView(R.layout.item_store_layout));
        return holder;
    }



    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object object) {
        // Items arrive as Object; the cast relies on the list holding the DpStoreData passed to
        // setListData.
        DpStoreData model = (DpStoreData) object;
        BaseViewHolder mholder = (BaseViewHolder) holder;
        TextView shortView = mholder.findViewById(R.id.txt_short_name);
        RecyclerView recyclerView = mholder.findViewById(R.id.recyclerview);
        shortView.setText(model.name);
        // A new grid manager is set on every bind, and no spacing decoration is added here.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // Each heading row gets a fresh inner adapter over its own stores.
        initShopList(recyclerView, model.store_list);
    }

    private void initShopList(RecyclerView view, ArrayList<DpStoreModel> data) {
        view.setAdapter(new BaseRecyclerViewAdapter<DpStoreModel>(getActivity(), data) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, DpStoreModel model) {
                BaseViewHolder mholder = (BaseViewHolder) holder;
                TextView shopName = mholder.findViewById(R.id.txt_shop_name);
                TextView fansCount = mholder.findViewById(R.id.txt_fans_count);
                CheckedTextView mCkAttention = mholder.findViewById(R.id.ck_attention);
                RoundedImageView roundedImageView = mholder.findViewById(R.id.head_image);

                shopName.setText(model.store_name);
                fansCount.setText("粉丝数:" + model.atten_count);
                mCkAttention.setChecked(model.my_is_atten == 1);
                // my_is_atten equal to 1 shows the checked, followed label; any other value shows
                // the unchecked one.
                mCkAttention.setText(model.my_is_atten == 1 ? "已关注" : "未关注");


                ImageLoader.loadImage(mholder.convertView.getContext(), roundedImageView, model.store_pic);
                mholder.itemView.setOnClickListener((View v) -> {
                    IntentHelper.startActivity(getActivity(), StoreDetailActivity.class, model);
                });
                // Once make_store_atten calls back, the whole list is requested again, so the
                // follow state comes from the reloaded data rather than a local flip.
                mCkAttention.setOnClickListener((v) -> {
                    ItemClick.getItemClick().make_store_atten(model.id + "", () -> {
                        loadListData();
                    });
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                BaseViewHolder holder = new BaseViewHolder(inflateContentView(R.layout.item_store_list_layout));
                return holder;
            }
        });
    }

    @Override
    protected StoreModel createModel() {
        return new StoreModel();
    }

    @Override
    protected EmptyMessage getEmptyMessage() {
        // Image and text returned for the empty state.
        EmptyMessage message = new EmptyMessage();
        message.setImage(R.mipmap.icon_no_merchant);
        message.setMessage("暂无商家");
        return message;
    }


    @Subscribe
    public void refresh(SearchInfoEvent event) {
        // Events with any other title are ignored. A matching one swaps in the new keyword before
        // loadData, so the reload uses it.
        if (event.getTitle().equals("商家")) {
            keyword = event.getKeyword();
            loadData();
        }
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }
}
