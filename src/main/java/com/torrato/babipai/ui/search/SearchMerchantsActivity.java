/*
 * Lists merchant search results as groups, each with a name and a nested three-column grid of
 * stores. The activity is started through showSearchMerchantsActivity with a keyword and a
 * SearchType. The keyword is put into the search box, and every load queries search_store_list
 * with the type's code and the box's current text. Tapping a store opens StoreDetailActivity.
 * Tapping its follow toggle calls make_store_atten and reloads the whole list when the callback
 * runs. The search button reruns the same load.
 */
package com.torrato.babipai.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.enums.SearchType;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpStoreData;
import com.torrato.babipai.model.bean.DpStoreModel;
import com.torrato.babipai.model.method.StoreModel;
import com.torrato.babipai.ui.attention.StoreDetailActivity;
import com.torrato.babipai.ui.dynamic.ItemClick;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;
import com.torrato.foundation.widget.shapeview.view.SuperShapeEditText;

import java.util.ArrayList;

public class SearchMerchantsActivity extends RefreshActivity<DpStoreData, StoreModel> {
    SuperShapeEditText mEdtSearch;

    /**
     * Only the initial value; requests read the edit box through getKeyWord().
     */
    private String keyword;
    private SearchType searchType;

    /**
     * The extra keys "keyword" and "searchType" must match the ones read in onCreate; SearchType
     * travels as a Serializable.
     */
    public static void showSearchMerchantsActivity(Context context, String key,SearchType searchType) {
        Intent intent = new Intent(context, SearchMerchantsActivity.class);
        intent.putExtra("keyword", key);
        intent.putExtra("searchType", searchType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 参数需在 super.onCreate 之前读取，初始化流程中会用到
        keyword = getIntent().getStringExtra("keyword");
        searchType = (SearchType) getIntent().getSerializableExtra("searchType");
        super.onCreate(savedInstanceState);
    }

    private String getKeyWord() {
        return mEdtSearch.getText().toString();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.colorPrimary;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_merchant_layout;
    }

    @Override
    protected StoreModel createModel() {
        return new StoreModel();
    }

    @Override
    protected void initData() {
        // loadListData reads the text back from the box, so the initial keyword reaches the
        // request only through this line.
        mEdtSearch.setText(keyword);
    }

    @Override
    public void loadListData() {
        StoreModel storeModel = new StoreModel();
        // Sends the type code and current box text. The failure callback is empty, so the list
        // keeps its previous content.
        storeModel.search_store_list(searchType.getCode(), getKeyWord(), new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object bmParams) {
                ArrayList<DpStoreData> data = (ArrayList<DpStoreData>) bmParams;
                // Hands the returned groups to RefreshActivity, which binds each one through
                // BindViewHolder.
                setListData(data);
            }

            @Override
            public void failed(ResultsModel resultsModel) {

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Outer row layout; the stores inside each row use item_store_list_layout.
        return new BaseViewHolder(inflateContentView(R.layout.item_store_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
        DpStoreData dpStoreData = (DpStoreData) data;
        BaseViewHolder myHolder = (BaseViewHolder) holder;
        TextView mtxt_short_name = (TextView) myHolder.findViewById(R.id.txt_short_name);
        RecyclerView recyclerView = (RecyclerView) myHolder.findViewById(R.id.recyclerview);
        mtxt_short_name.setText(dpStoreData.name);
        // Each bind installs a new three-column layout manager and a new adapter, so a recycled
        // row is fully replaced with this group's stores.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        initShopList(recyclerView, dpStoreData.store_list);
    }

    private void initShopList(RecyclerView mShopList, ArrayList<DpStoreModel> storeModels) {
        BaseRecyclerViewAdapter baseRecyclerViewAdapter = new BaseRecyclerViewAdapter(this, storeModels) {

            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
                DpStoreModel dpStoreModel = (DpStoreModel) data;
                BaseViewHolder myHolder = (BaseViewHolder) holder;
                TextView mtxt_shop_name = (TextView) myHolder.findViewById(R.id.txt_shop_name);
                TextView mtxt_fans_count = (TextView) myHolder.findViewById(R.id.txt_fans_count);
                CheckedTextView mck_attention = (CheckedTextView) myHolder.findViewById(R.id.ck_attention);
                RoundedImageView mheadImage = (RoundedImageView) myHolder.findViewById(R.id.head_image);

                mtxt_shop_name.setText(dpStoreModel.store_name);
                mtxt_fans_count.setText("粉丝数:" + dpStoreModel.atten_count);
                // Only the value 1 counts as followed; any other value shows unchecked with "未关注".
                mck_attention.setChecked(dpStoreModel.my_is_atten == 1);
                mck_attention.setText(dpStoreModel.my_is_atten == 1 ? "已关注" : "未关注");
                ImageLoader.loadImage(myHolder.convertView.getContext(), mheadImage, dpStoreModel.store_pic);

                holder.itemView.setOnClickListener(v -> {
                    IntentHelper.startActivity(SearchMerchantsActivity.this, StoreDetailActivity.class, dpStoreModel);
                });
                mck_attention.setOnClickListener(v -> {
                    // Sends the store id as a string. The callback reloads the whole list instead
                    // of flipping the toggle locally, so the shown state comes from the server.
                    ItemClick.getItemClick().make_store_atten(dpStoreModel.id + "", () -> SearchMerchantsActivity.this.loadListData());
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(SearchMerchantsActivity.this.inflateContentView(R.layout.item_store_list_layout));
            }

        };
        mShopList.setAdapter(baseRecyclerViewAdapter);

    }

    /**
     * Search reruns loadListData with the current box text, with no empty-text check here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_search:
                loadListData();

                break;
        }
    }
}
