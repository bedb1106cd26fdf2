/*
 * Shows stores grouped under index names, filtered by goods category. On start it requests the
 * stores for category 0 and loads the category list, which becomes tabs after a locally made
 * category with id 0 is put first. Selecting a tab or pulling to refresh requests the stores for
 * the selected category. Each group in the response is one outer row holding a three-column grid
 * of stores, and the side bar lists the group names so that tapping one scrolls to that group. The
 * goodsClass field is shared state: responses for any other category are discarded.
 */
package com.torrato.babipai.ui.attention;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseFragment;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpStoreData;
import com.torrato.babipai.model.bean.DpStoreModel;
import com.torrato.babipai.model.bean.GoodsClass;
import com.torrato.babipai.model.method.GoodsModel;
import com.torrato.babipai.model.method.StoreModel;
import com.torrato.babipai.ui.dynamic.ItemClick;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.babipai.widget.WaveSideBar;
import com.torrato.foundation.callback.ICallback;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.DimensUtils;
import com.torrato.foundation.widget.ListRefreshState;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;
import com.torrato.foundation.widget.decortion.GridSpaceItemDecoration;
import com.torrato.foundation.widget.decortion.SpaceItemDecoration;

import java.util.ArrayList;

public class AttentionListFragment extends BaseFragment<GoodsModel> implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.side_bar)
    WaveSideBar mWaveSideBar;
    @BindView(R.id.attention_smartRefreshLayout)
    SmartRefreshLayout attention_smartRefreshLayout;
    /**
     * The selected category. It is set in initData and replaced on every tab selection, and the
     * store-list callback compares its id with the requested one.
     */
    private GoodsClass goodsClass;

    private ListRefreshState _RefreshState;

    /**
     * The groups from the last accepted response, searched by setIndex; it stays null until the
     * first accepted response arrives.
     */
    private ArrayList<DpStoreData> dpStoreData;
    @BindView(R.id.layout_load)
    LinearLayout loadView;

    @Override
    protected void initData() {
        //如果默认没有全部选项 需要自己添加
        goodsClass = new GoodsClass();
        goodsClass.name = "全部";
        // Id 0 is the all-stores category; the first load requests "0".
        goodsClass.id = 0;
        // The store request for category 0 starts before the category list is fetched, so stores
        // can appear before the tabs do.
        getStoreList("0");
        getGoodsClass();
    }

    private void getGoodsClass() {
        GoodsModel goodsModel = new GoodsModel();
        goodsModel.class_list(new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                // A null tab layout means the views were unbound before this response came back,
                // so the categories are dropped.
                if (mTabLayout == null) {
                    return;
                }
                ArrayList<GoodsClass> goodsClasses = (ArrayList<GoodsClass>) data;
                //如果默认没有全部选项 需要自己添加
                goodsClasses.add(0, goodsClass);
                initTab(goodsClasses);
            }

            @Override
            public void failed(ResultsModel error) {

            }
        });
    }

    private void initTab(ArrayList<GoodsClass> goodsClasses) {

        for (int i = 0; i < goodsClasses.size(); i++) {
            XTabLayout.Tab tab = mTabLayout.newTab();
            // Each tab carries its GoodsClass as its tag, which the selection listener reads back
            // to get the category id.
            tab.setTag(goodsClasses.get(i));
            mTabLayout.addTab(tab.setText(goodsClasses.get(i).name));
        }
        mTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // goodsClass is updated before the request, so the id the callback checks against
                // already matches this request. Example: picking a tab with id 12 sets goodsClass
                // and then calls getStoreList("12").
                goodsClass = (GoodsClass) tab.getTag();
                getStoreList(goodsClass.id + "");
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void initView() {
        // Only the refresh listener is attached here; onRefresh reloads the current category.
        attention_smartRefreshLayout.setOnRefreshListener(this);
        // Puts 15dp of spacing between the store groups in the outer list.
        mRecyclerview.addItemDecoration(new SpaceItemDecoration(DimensUtils.dip2px(getActivity(), 15)));
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mWaveSideBar.setOnSelectIndexItemListener(letter -> setIndex(letter));
    }

    private void setIndex(String letter) {
        // Finds the first group whose name equals the tapped letter exactly, and stays at -1 when
        // none does. Example: groups A, C, F with letter C give index 1, which is scrolled to; a
        // letter B gives -1 and nothing scrolls.
        int selectIndex = -1;
        for (int i = 0; i < dpStoreData.size(); i++) {
            if (dpStoreData.get(i).name.equals(letter)) {
                selectIndex = i;
                break;
            }
        }
        if (selectIndex != -1) {
            mRecyclerview.smoothScrollToPosition(selectIndex);
        }
    }

    private void getStoreList(String class_id) {
        StoreModel storeModel = new StoreModel();
        // The loading view is shown on every request and hidden only by the matching response or
        // by a failure.
        loadView.setVisibility(View.VISIBLE);
        // Always asks for page 1 of the given category.
        storeModel.store_list(1, class_id, "", new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                // A response for a category no longer selected is dropped.
                if (loadView == null || !class_id.equals(goodsClass.id + "")) {
                    return;
                }
                // Reached only while the views are bound and the response belongs to the selected
                // category. Example: request "3", then switch to a tab with id 5: the "3" response
                // returns early, and the loader and refresh indicator wait for the "5" response.
                loadView.setVisibility(View.GONE);
                if (attention_smartRefreshLayout != null) {
                    attention_smartRefreshLayout.finishRefresh();
                }
                // Stored so that setIndex can search the groups that are currently displayed.
                dpStoreData = (ArrayList<DpStoreData>) data;
                initStores(dpStoreData);
            }

            @Override
            public void failed(ResultsModel error) {
                // Each view access is null-checked because the views may have been unbound; the
                // toast is shown whichever category the failure belongs to.
                if (loadView != null) {
                    loadView.setVisibility(View.GONE);
                }
                ToastUtils.show(error.getErrorMsg());
                if (attention_smartRefreshLayout != null) {
                    attention_smartRefreshLayout.finishRefresh();
                }
            }
        });
    }

    private void initStores(ArrayList<DpStoreData> dpStoreData) {
        ArrayList<String> indexItems = new ArrayList<>();
        // The side-bar items follow the group order one to one, and setIndex finds its scroll
        // target by matching these names.
        for (int i = 0; i < dpStoreData.size(); i++) {
            indexItems.add(dpStoreData.get(i).name);
        }
        mWaveSideBar.setIndexItems(indexItems);
        mRecyclerview.setAdapter(new BaseRecyclerViewAdapter(getActivity(), dpStoreData) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
                DpStoreData dpStoreData = (DpStoreData) data;
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                TextView mTxtShortName = (TextView) baseViewHolder.findViewById(R.id.txt_short_name);
                RecyclerView recyclerView = (RecyclerView) baseViewHolder.findViewById(R.id.recyclerview);
                mTxtShortName.setText(dpStoreData.name);
                // Each bind gives the nested list a new three-column grid manager.
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                // Nested lists are reused by recycled rows, so the spacing decoration is added
                // only when none is present, to avoid stacking gaps.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, DimensUtils.dip2px(getActivity(), 5), DimensUtils.dip2px(getActivity(), 15), true));
                }
                // Every bind installs a new adapter for this group's stores.
                initShopList(recyclerView, dpStoreData.store_list);

            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                return new BaseViewHolder(inflateContentView(R.layout.item_store_layout));
            }
        });
    }

    private void initShopList(RecyclerView recyclerView, ArrayList<DpStoreModel> store_list) {
        recyclerView.setAdapter(new BaseRecyclerViewAdapter(getActivity(), store_list) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
                DpStoreModel dpStoreModel = (DpStoreModel) data;
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                TextView mTxtShopName = (TextView) baseViewHolder.findViewById(R.id.txt_shop_name);
                TextView mTxtFansCount = (TextView) baseViewHolder.findViewById(R.id.txt_fans_count);
                CheckedTextView mCkAttention = (CheckedTextView) baseViewHolder.findViewById(R.id.ck_attention);
                RoundedImageView mHeadImage = (RoundedImageView) baseViewHolder.findViewById(R.id.head_image);
                mTxtShopName.setText(dpStoreModel.store_name);
                mTxtFansCount.setText("粉丝数:" + dpStoreModel.atten_count);
                // my_is_atten equal to 1 marks a followed store, and both the checked state and
                // the label are taken from it.
                mCkAttention.setChecked(dpStoreModel.my_is_atten == 1);
                mCkAttention.setText(dpStoreModel.my_is_atten == 1 ? "已关注" : "关注");
                ImageLoader.loadImage(baseViewHolder.convertView.getContext(), mHeadImage,dpStoreModel.store_pic);
                // Tapping the row opens StoreDetailActivity with this store's model.
                baseViewHolder.itemView.setOnClickListener(v -> IntentHelper.startActivity(getActivity(), StoreDetailActivity.class, dpStoreModel));
                mCkAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the follow request calls back, the flag is flipped based on the
                        // checked state at that moment, and then the row is rebound. Example: a
                        // followed store is checked, so my_is_atten becomes 0 and updateItem
                        // redraws it unchecked with the follow label.
                        ItemClick.getItemClick().make_store_atten(dpStoreModel.id + "", new ICallback() {
                            @Override
                            public void callback() {
                                if (mCkAttention.isChecked()) {
                                    dpStoreModel.my_is_atten = 0;
                                } else {
                                    dpStoreModel.my_is_atten = 1;
                                }
                                updateItem(position);
                            }
                        });
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(inflateContentView(R.layout.item_store_list_layout));
            }
        });
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    @Override
    protected GoodsModel createModel() {
        return new GoodsModel();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_attention_list_layout;
    }

    /**
     * The refresh indicator is finished only in getStoreList's callbacks, and only by a failure or
     * by a response for the currently selected category.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads the selected category.
        getStoreList(goodsClass.id + "");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
