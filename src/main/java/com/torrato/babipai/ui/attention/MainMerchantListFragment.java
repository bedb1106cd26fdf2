/*
 * Shows followable stores grouped under short headings, filtered by a goods category picked from
 * tabs, with a side index bar for jumping to a heading. initData creates an all-categories entry
 * with id 0, loads its stores and fetches the category list. The tabs built from that list reload
 * stores through getStoreList, and so does pull-to-refresh. Each accepted load replaces
 * dpStoreData and rebuilds the outer adapter, whose rows each hold a three-column grid of stores
 * built by initShopList. goodsClass holds the selected category; it is read both to build requests
 * and to drop replies that belong to an earlier selection.
 */
package com.torrato.babipai.ui.attention;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.torrato.babipai.widget.scroller.BubbleScroller;
import com.torrato.foundation.callback.ICallback;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.manager.ScrollSpeedLinearLayoutManger;
import com.torrato.foundation.utils.DimensUtils;
import com.torrato.foundation.widget.ListRefreshState;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;
import com.torrato.foundation.widget.decortion.GridSpaceItemDecoration;
import com.torrato.foundation.widget.decortion.SpaceItemDecoration;

import java.util.ArrayList;

import butterknife.BindView;

public class MainMerchantListFragment extends BaseFragment<GoodsModel> implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.side_bar)
    WaveSideBar mWaveSideBar;
    @BindView(R.id.side_bar1)
    BubbleScroller mWaveSideBar1;
    @BindView(R.id.layout_load)
    LinearLayout loadView;
    @BindView(R.id.attention_smartRefreshLayout)
    SmartRefreshLayout attention_smartRefreshLayout;
    /**
     * Currently selected category; it starts as the synthetic id-0 entry and is replaced from the
     * tab tag on each selection.
     */
    private GoodsClass goodsClass;
    ScrollSpeedLinearLayoutManger manger;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    protected void initData() {
        // The id-0 entry is loaded before the category list arrives, so stores show at once; the
        // same object is later put in as the first tab.
        goodsClass = new GoodsClass();
        goodsClass.name = "全部";
        goodsClass.id = 0;
        getStoreList("0");
        getGoodsClass();
    }

    private void getGoodsClass() {
        new GoodsModel().class_list(new BaseModel.BaseModelIB<ArrayList<GoodsClass>>() {
            @Override
            public void successful(ArrayList<GoodsClass> data) {
                // Prepending keeps the all entry ahead of the fetched categories, so it becomes
                // tab index 0.
                data.add(0, goodsClass);
                initTab(data);
            }

            @Override
            public void failed(ResultsModel error) {
                ToastUtils.show(error.getErrorMsg());
            }
        });
    }

    private void initTab(ArrayList<GoodsClass> goodsClasses) {
        // Each tab carries its GoodsClass as its tag, so the selection handler can recover the id
        // straight from the tab.
        for (int i = 0; i < goodsClasses.size(); i++) {
            XTabLayout.Tab tab = mTabLayout.newTab();
            tab.setTag(goodsClasses.get(i));
            mTabLayout.addTab(tab.setText(goodsClasses.get(i).name));
        }
        // The listener is registered only after every tab has been added, so adding the tabs never
        // reaches onTabSelected.
        mTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // goodsClass is updated before the request is sent, which is what lets the success
                // callback in getStoreList reject replies for the previous tab.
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
        attention_smartRefreshLayout.setOnRefreshListener(this);
        mRecyclerview.addItemDecoration(new SpaceItemDecoration(DimensUtils.dip2px(getActivity(), 15)));
        manger = new ScrollSpeedLinearLayoutManger(getContext());
        mRecyclerview.setLayoutManager(manger);
        // Touching a letter on the side bar scrolls the outer list to the group with that name.
        mWaveSideBar.setOnSelectIndexItemListener((String letter) -> {
            setIndex(letter);
        });
    }

    /**
     * Stops at the first group whose name equals the letter exactly; with no match pos stays -1
     * and the list does not move. Example: groups A, C, F and letter F give pos 2, so position 2
     * is scrolled into view.
     */
    private void setIndex(String letter) {
        int pos = -1;
        for (int i = 0; i < dpStoreData.size(); i++) {
            if (dpStoreData.get(i).name.equals(letter)) {
                pos = i;
                break;
            }
        }
        if (pos != -1) {
            mRecyclerview.scrollToPosition(pos);
        }
    }

    /**
     * 获取店家列表
     *
     * @param id
     */
    private void getStoreList(String id) {
        // The loading panel stays visible until a matching success or any failure hides it.
        loadView.setVisibility(View.VISIBLE);
        new StoreModel().store_list(2, id, "", new BaseModel.BaseModelIB<ArrayList<DpStoreData>>() {
            @Override
            public void successful(ArrayList<DpStoreData> data) {
                // loadView is null once the bindings are cleared, so a reply that arrives after
                // the view is gone is dropped; a reply whose id differs from the selected category
                // is dropped too. Example: picking id 3 and then id 5 sends two requests; if the
                // one for 3 returns last, "3" differs from "5" and it is ignored.
                if (loadView == null || !id.equals(goodsClass.id + ""))
                    return;
                loadView.setVisibility(View.GONE);
                if (attention_smartRefreshLayout != null)
                    attention_smartRefreshLayout.finishRefresh();
                // Kept so that setIndex searches the same list, in the same order, that the
                // adapter and side bar show.
                dpStoreData = data;
                initStores(data);
            }

            @Override
            public void failed(ResultsModel error) {
                // A failure is not matched against the selected category, so any failed request
                // hides the loading panel and ends the refresh.
                if (loadView != null)
                    loadView.setVisibility(View.GONE);
                ToastUtils.show(error.getErrorMsg());
                if (attention_smartRefreshLayout != null)
                    attention_smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Groups from the last accepted load; null until the first success.
     */
    private ArrayList<DpStoreData> dpStoreData;

    /**
     * Side bar entries are the group names in adapter order, so entry k and row k name the same
     * group.
     */
    private void initStores(ArrayList<DpStoreData> data) {
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            strings.add(data.get(i).name);
        }
        mWaveSideBar.setIndexItems(strings);
        mRecyclerview.setAdapter(new BaseRecyclerViewAdapter<DpStoreData>(getActivity(), data) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, DpStoreData model) {
                BaseViewHolder mholder = (BaseViewHolder) holder;
                TextView shortView = mholder.findViewById(R.id.txt_short_name);
                RecyclerView recyclerView = mholder.findViewById(R.id.recyclerview);
                shortView.setText(model.name);
                // The grid manager is replaced on every bind, but the decoration is added only
                // when the recycled row has none; adding it on each bind would stack the spacing
                // on reused rows.
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                if (recyclerView.getItemDecorationCount() == 0){
                    recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, DimensUtils.dip2px(getActivity(), 5), DimensUtils.dip2px(getActivity(), 15), true));
                }

                // Each row gets a fresh inner adapter over that group's stores.
                initShopList(recyclerView, model.store_list);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                BaseViewHolder holder = new BaseViewHolder(inflateContentView(R.layout.item_store_layout));


                return holder;
            }
        });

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
                // my_is_atten equal to 1 means followed; any other value shows the unfollowed
                // state and label.
                mCkAttention.setChecked(model.my_is_atten == 1);
                mCkAttention.setText(model.my_is_atten == 1 ? "已关注" : "关注");

                ImageLoader.loadImage(mholder.convertView.getContext(), roundedImageView, model.store_pic);
                mholder.itemView.setOnClickListener((View v) -> {
                    IntentHelper.startActivity(getActivity(), StoreDetailActivity.class, model);
                });

                mCkAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is flipped locally only once make_store_atten calls back: a
                        // checked (followed) box becomes 0 and an unchecked one 1. updateItem then
                        // redraws just this cell, at the position captured when it was bound.
                        ItemClick.getItemClick().make_store_atten(model.id + "", new ICallback() {
                            @Override
                            public void callback() {
                                if (mCkAttention.isChecked()) {
                                    model.my_is_atten = 0;
                                } else {
                                    model.my_is_atten = 1;
                                }
                                updateItem(position);
                            }
                        });
                    }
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
    protected GoodsModel createModel() {
        return new GoodsModel();
    }

    private ListRefreshState _RefreshState;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the selected category; the success or failure callback ends the
        // refresh animation.
        getStoreList(goodsClass.id + "");
    }

    /**
     * RecyclerView 移动到当前位置，
     *
     * @param manager 设置RecyclerView对应的manager
     * @param mRv     当前的RecyclerView
     * @param n       要跳转的位置
     */
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView mRv, int n) {
        // A target at or above the first visible item goes through scrollToPosition. A visible
        // target is aligned to the top by scrolling by its child's top offset; the child index is
        // n minus the first visible position. Example: first 4, last 10 and n 7 use child 3 and
        // scroll by its top.
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRv.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRv.getChildAt(n - firstItem).getTop();
            mRv.scrollBy(0, top);
        } else {
            // For a target below the screen, scrollToPosition on a LinearLayoutManager scrolls
            // only as far as needed to show it, so the target is not aligned to the top.
            mRv.scrollToPosition(n);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_attention_list_layout;
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }
}
