/*
 * Shows one store's header (name, fan count, follow state, avatar) and a tabbed list under it
 * whose content depends on the selected tab: the store's dynamic posts, its crowdfunding items, or
 * its goods of one of four kinds. The selected tab's tag is kept in type, and getGoodsList
 * dispatches on it to one of three requests. Each request puts its page into that kind's own list
 * and rebuilds the RecyclerView's layout manager, decoration and adapter. page and pageType are
 * shared state, set by pull-to-refresh, load-more and tab switches before each request. The store
 * arrives in the intent as a serialized extra and is replaced by each store_detail response.
 */
package com.torrato.babipai.ui.attention;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.enums.PageType;
import com.torrato.babipai.even.RefreshAttentionEvent;
import com.torrato.babipai.help.CustomToastHelper;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.listener.CustomOnTabSelectedListener;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpDynamicModel;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.DpStoreModel;
import com.torrato.babipai.model.bean.RaiseListBean;
import com.torrato.babipai.model.method.DynamicModel;
import com.torrato.babipai.model.method.GoodsModel;
import com.torrato.babipai.model.method.StoreModel;
import com.torrato.babipai.ui.adapter.GoodsListAdapter;
import com.torrato.babipai.ui.dynamic.DynamicDetailActivity;
import com.torrato.babipai.ui.dynamic.ItemClick;
import com.torrato.babipai.ui.dynamic.holder.StoreDynamicViewHolder;
import com.torrato.babipai.ui.raise.RaiseListAdapter;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.callback.ICallback;
import com.torrato.foundation.callback.ICallback2;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.DimensUtils;
import com.torrato.foundation.widget.RecyclerViewEmptySupport;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;
import com.torrato.foundation.widget.decortion.GridSpaceItemDecoration;
import com.torrato.foundation.widget.decortion.SpaceItemDecoration;

import java.util.ArrayList;

/**
 * Implements ICallback2 so dynamic rows can report clicks on their buttons, and ICallback so the
 * follow, collect and like helpers can ask for a reload of the current tab.
 */
public class StoreDetailActivity extends BaseActivity<StoreModel> implements ICallback2<DpDynamicModel, View>,ICallback,OnRefreshListener,OnLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.txt_attention)
    CheckedTextView mTxtAttention;
    @BindView(R.id.layout_top)
    RelativeLayout mLayoutTop;
    @BindView(R.id.iv_user_head)
    RoundedImageView mIvUserHead;
    @BindView(R.id.txt_shop_name)
    TextView mTxtShopName;
    @BindView(R.id.txt_fans_count)
    TextView mTxtFansCount;
    @BindView(R.id.tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.recyclerView)
    RecyclerViewEmptySupport mRecyclerView;
    @BindView(R.id.layout_content)
    LinearLayout mEmptyLayout;
    @BindView(R.id.shop_smartRefreshLayout)
    SmartRefreshLayout shop_smartRefreshLayout;
    /**
     * Image and text of the empty view; assigned in emptyView() and switched per tab by the tab
     * listener.
     */
    private ImageView mIvImage;
    private TextView mTxtInfo;
    /**
     * Tag of the selected tab: -1 for the dynamic list, -2 for crowdfunding, 0 to 3 for the goods
     * kind passed to store_goods_list. It starts at -1, so the first load in initData fetches the
     * dynamic list.
     */
    private int type = -1;
    /**
     * Whether the next response replaces the list (下拉刷新) or appends to it (上拉加载); only onRefresh
     * and onLoadMore set it.
     */
    private PageType pageType = PageType.下拉刷新;
    /**
     * One backing list per content kind; the adapter is rebuilt over the whole list after each
     * page, so every row is bound again.
     */
    private ArrayList<RaiseListBean> raiseListData = new ArrayList<>();
    private ArrayList<DpDynamicModel> DpDynamicData = new ArrayList<>();
    private ArrayList<DpGoodsModel> dpGoodsData = new ArrayList<>();

    /**
     * 1-based page of the current tab; reset to 1 on refresh or tab change, raised by load-more
     * and lowered again if that load fails.
     */
    private int page = 1;

    /**
     * Store shown in the header; its id keys every request, so it must be set before any load
     * runs.
     */
    private DpStoreModel dpStoreModel;

    @Override
    protected int getLayoutId() {
        return R.layout.mercht_detail_layout;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.colorPrimary;
    }

    @Override
    protected StoreModel createModel() {
        return new StoreModel();
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        shop_smartRefreshLayout.setOnRefreshListener(this);
        shop_smartRefreshLayout.setOnLoadMoreListener(this);
        String[] strings = {"资讯", "全部商品", "爆款商品", "限定商品", "拍卖商品", "众筹"};
        // Each tab's tag is the type value getGoodsList dispatches on: the first label maps to -1,
        // the last to -2, and the four in between to 0 through 3 in order.
        for (int i = 0; i < strings.length; i++) {
            XTabLayout.Tab tab = mTabLayout.newTab();

            String s = strings[i];
            if (s.endsWith("资讯")) {
                tab.setTag(-1);

            } else if (s.endsWith("众筹")) {
                tab.setTag(-2);

            } else if (s.endsWith("全部商品")) {
                tab.setTag(0);

            } else if (s.endsWith("爆款商品")) {
                tab.setTag(1);

            } else if (s.endsWith("限定商品")) {
                tab.setTag(2);

            } else if (s.endsWith("拍卖商品")) {
                tab.setTag(3);

            }

            tab.setText(s);
            mTabLayout.addTab(tab);
        }
        // Set after the tabs are added, so adding them starts no load; initData makes the first
        // request.
        mTabLayout.setOnTabSelectedListener(new CustomOnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int tag = (int) tab.getTag();
                type = tag;

                // A new tab starts from page 1 with all three lists emptied, so the new tab's
                // first response fills an empty list.
                page = 1;

                if (raiseListData != null && raiseListData.size() != 0) {
                    raiseListData.clear();
                }
                if (DpDynamicData != null && DpDynamicData.size() != 0) {
                    DpDynamicData.clear();
                }
                if (dpGoodsData != null && dpGoodsData.size() != 0) {
                    dpGoodsData.clear();
                }


                //切换类型改变  emptyLayout 显示的数据

                if (type == -1) {
                    mIvImage.setImageResource(R.mipmap.icon_no_dynamic);
                    mTxtInfo.setText("暂无资讯");
                } else {
                    mIvImage.setImageResource(R.mipmap.icon_no_goods);
                    mTxtInfo.setText("暂无商品");
                }
                getGoodsList(type);
            }
        });


        // Building the empty view also assigns mIvImage and mTxtInfo, which the tab listener uses;
        // the view is placed in mEmptyLayout and registered as the RecyclerView's empty view.
        View emptyView = emptyView();
        mEmptyLayout.addView(emptyView);

        mRecyclerView.setEmptyView(emptyView);//设置空布局


    }

    /**
     * 加载初始数据
     */
    @Override
    protected void initData() {
        // The store passed by the caller under the key "data"; if it is absent, nothing is shown
        // or loaded.
        dpStoreModel = (DpStoreModel) getIntent().getSerializableExtra("data");

        if (dpStoreModel != null) {
            // The header is filled from the passed store first, then store_detail replaces it with
            // the server's copy.
            initStoreInfo(dpStoreModel);
            getStoreDetail();
            getGoodsList(type);
        }


    }

    /**
     * Copies store fields into the header; my_is_atten equal to 1 checks the follow button and
     * picks the first label, any other value leaves it unchecked with the second.
     */
    private void initStoreInfo(DpStoreModel data) {

        if (data != null) {
            mTxtShopName.setText(data.store_name);
            mTxtFansCount.setText("粉丝数:" + data.atten_count);

            mTxtAttention.setChecked(data.my_is_atten == 1);
            mTxtAttention.setText(data.my_is_atten == 1 ? "已关注" : "未关注");

            ImageLoader.loadImage(this, mIvUserHead, data.store_pic);
        }
    }


    /**
     * Fetches the store by id and replaces dpStoreModel with the response, so later reads of
     * my_is_atten in onClick see the current state; a failure leaves the header as it was.
     */
    private void getStoreDetail() {
        StoreModel storeModel = new StoreModel();
        storeModel.store_detail(dpStoreModel.id + "", new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object o) {
                DpStoreModel data = (DpStoreModel) o;
                dpStoreModel = data;
                initStoreInfo(data);
            }

            @Override
            public void failed(ResultsModel error) {

            }
        });
    }

    /**
     * Loads the current page of the given tab kind. The parameter type is the tab tag captured at
     * call time, while the field of the same name is the tab selected when the response arrives.
     */
    private void getGoodsList(int type) {
        if (type == -2) {
            GoodsModel goodsModel = new GoodsModel();
            goodsModel.crowd_list(dpStoreModel.id, page, new BaseModel.BaseModelIB() {
                @Override
                public void successful(Object o) {
                    // A response for a tab no longer selected is dropped.
                    if (type != StoreDetailActivity.this.type) {
                        return;
                    }
                    finishLoad();
                    ArrayList<RaiseListBean> raiseListData = (ArrayList<RaiseListBean>) o;

                    if (raiseListData != null && raiseListData.size() != 0) {

                        int dataSize=raiseListData.size();
                    }

                    // Read before the clear below; it is used only when appending.
                    int firstNew = StoreDetailActivity.this.raiseListData.size();
                    if (pageType == PageType.下拉刷新) {
                        StoreDetailActivity.this.raiseListData.clear();
                    }

                    StoreDetailActivity.this.raiseListData.addAll(raiseListData);
                    initRaiseList(StoreDetailActivity.this.raiseListData);
                    if (pageType != PageType.下拉刷新) {

                        // Scrolls to the count before this page was appended, the index of its
                        // first row: with 10 rows loaded it scrolls to 10.
                        mRecyclerView.scrollToPosition(firstNew);
                    }

                }

                @Override
                public void failed(ResultsModel error) {
                    ToastUtils.show(error.getErrorMsg());
                    finishLoad();
                    // Undoes the page++ from onLoadMore so the next load-more asks for the same
                    // page again; page never drops below 1.
                    if (pageType == PageType.上拉加载 && page > 1) page--;
                }
            });


        } else if (type == -1) {
            DynamicModel dynamicModel = new DynamicModel();
            dynamicModel.store_dynamic_list(page, dpStoreModel.id + "", new BaseModel.BaseModelIB() {
                @Override
                public void successful(Object o) {
                    // A response for a tab no longer selected is dropped.
                    if (type != StoreDetailActivity.this.type) {
                        return;
                    }
                    finishLoad();
                    ArrayList<DpDynamicModel> data = (ArrayList<DpDynamicModel>) o;

                    // dataSize is the page length plus one, or 0 for an empty page, and the scroll
                    // below subtracts it from the new total. With 10 rows loaded and 10 more
                    // arriving, the total is 20 and dataSize is 11, so it scrolls to 9, the last
                    // row of the previous page.
                    int dataSize = 0;
                    if (data != null && data.size() != 0) {
                        dataSize = data.size() + 1;

                    }

                    // On refresh the list is replaced; on load-more the page is appended.
                    if (pageType == PageType.下拉刷新) {
                        DpDynamicData.clear();
                    }
                    DpDynamicData.addAll(data);
                    initDynamicList(DpDynamicData);
                    if (pageType == PageType.下拉刷新) {


                    } else {
                        mRecyclerView.scrollToPosition(DpDynamicData.size() - dataSize);

                    }

                }

                @Override
                public void failed(ResultsModel error) {
                    ToastUtils.show(error.getErrorMsg());
                    finishLoad();
                    if (pageType == PageType.上拉加载 && page > 1) page--;
                }
            });
        } else {
            GoodsModel goodsModel = new GoodsModel();
            // Here type is 0 to 3 and is sent to store_goods_list as the goods kind; the response
            // is handled like the crowdfunding branch but shown as a grid.
            goodsModel.store_goods_list(type, dpStoreModel.id, page, new BaseModel.BaseModelIB() {
                @Override
                public void successful(Object o) {
                    // A response for a tab no longer selected is dropped.
                    if (type != StoreDetailActivity.this.type) {
                        return;
                    }
                    finishLoad();
                    ArrayList<DpGoodsModel> data = (ArrayList<DpGoodsModel>) o;

                    if (data != null && data.size() != 0) {

                        int dataSize=data.size();
                    }

                    int firstNew = dpGoodsData.size();
                    if (pageType == PageType.下拉刷新) {
                        dpGoodsData.clear();
                    }

                    dpGoodsData.addAll(data);
                    initGoodsList(dpGoodsData);
                    if (pageType != PageType.下拉刷新) {

                        mRecyclerView.scrollToPosition(firstNew);
                    }

                }

                @Override
                public void failed(ResultsModel error) {
                    ToastUtils.show(error.getErrorMsg());
                    finishLoad();
                    if (pageType == PageType.上拉加载 && page > 1) page--;
                }
            });
        }
    }

    /**
     * Removes at most one decoration before adding the grid spacing, so switching tabs or loading
     * more pages keeps a single decoration on the view.
     */
    private void initGoodsList(ArrayList<DpGoodsModel> data) {
        if (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        // Two columns with 10dp spacing between cells.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(
                    new GridSpaceItemDecoration(2, DimensUtils.dip2px(this, 10), false));
        }
        mRecyclerView.setAdapter(new GoodsListAdapter(this, data));

    }




    /**
     * 资讯列表
     *
     * @param dynamicData
     */
    private void initDynamicList(ArrayList<DpDynamicModel> dynamicData) {
        // Single-column list with 10dp spacing. Each row is a StoreDynamicViewHolder bound from
        // its model; it reports button clicks to this activity and opens DynamicDetailActivity
        // with the model when the row itself is tapped.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(
                    new SpaceItemDecoration(DimensUtils.dip2px(this, 10), false));
        }
        BaseRecyclerViewAdapter adapter = new BaseRecyclerViewAdapter<DpDynamicModel>(this, dynamicData) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, DpDynamicModel model) {
                StoreDynamicViewHolder storeDynamicViewHolder = (StoreDynamicViewHolder) holder;
                storeDynamicViewHolder.updateUI(model);
                storeDynamicViewHolder.setCallback(StoreDetailActivity.this);
                storeDynamicViewHolder.itemView.setOnClickListener(view -> IntentHelper.startActivity(StoreDetailActivity.this, DynamicDetailActivity.class, model));

            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
                return new StoreDynamicViewHolder(inflateContentView(R.layout.item_store_dynamic_layout));


            }


        };
        mRecyclerView.setAdapter(adapter);

    }


    /**
     * Receives clicks from a dynamic row's buttons and dispatches on the clicked view's id. Each
     * helper call gets this activity as its ICallback, which reloads the current tab when the
     * helper calls back.
     */
    @Override
    public void callback(DpDynamicModel dpDynamicModel, View view) {

        if (view.getId()==R.id.txt_attention){

            // The clicked row's txt_attention; its checked state and the row's be_id are what
            // make_member_atten receives.
            CheckedTextView mTxtAttention = (CheckedTextView) view;
            ItemClick.getItemClick().make_member_atten(mTxtAttention.isChecked(), dpDynamicModel.be_id + "",this);

        }

        if (view.getId()==R.id.txt_like){
            ItemClick.getItemClick().make_col(dpDynamicModel.id+"",2, this);
        }

        if (view.getId()==R.id.txt_prize){
            ItemClick.getItemClick().make_zan(dpDynamicModel,this);


        }
    }


    /**
     * Uses the same linear layout and single 10dp decoration as the dynamic list, with
     * RaiseListAdapter over the crowdfunding rows.
     */
    private void initRaiseList(ArrayList<RaiseListBean> data) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(
                    new SpaceItemDecoration(DimensUtils.dip2px(this, 10), false));
        }
        RaiseListAdapter adapter = new RaiseListAdapter(mContext, data);
        mRecyclerView.setAdapter(adapter);

    }



    /**
     * The back button closes the screen; the follow button asks make_store_atten to change the
     * store's follow state.
     */
    @OnClick({R.id.iv_back, R.id.txt_attention})
    public void onClick(View v) {


        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                break;

            case R.id.txt_attention:

                ItemClick.getItemClick().make_store_atten(dpStoreModel.id + "", ()->{

                    // The toast text is picked from my_is_atten before the refresh: 0 gives the
                    // first message, any other value the second. getStoreDetail then reloads the
                    // header with the new state.
                    CustomToastHelper.showAttentionToast(this, dpStoreModel.my_is_atten == 0 ? "关注成功" : "取消成功");
                    getStoreDetail();
                });
                break;


        }

    }





    /**
     * Reloads the selected tab's type, using the current page and pageType.
     */
    @Override
    public void callback() {
        getGoodsList(type);
    }

    /**
     * Inflates the empty layout and keeps its image and text views in fields so the tab listener
     * can switch them; the defaults set here apply until the first tab change.
     */
    protected View emptyView() {

        View view = View.inflate(StoreDetailActivity.this, R.layout.empty_layout, null);

        mIvImage = (ImageView) view.findViewById(R.id.iv_image);
        mTxtInfo = (TextView) view.findViewById(R.id.txt_message_info);

        mIvImage.setImageResource( R.mipmap.icon_no_goods);
        mTxtInfo.setText("暂无数据");

        return  view;
    }



    /**
     * Otto subscriber: when a RefreshAttentionEvent is posted, the header is reloaded from
     * store_detail so its follow state and fan count match the server.
     */
    @Subscribe
    public void refreshShopCar(RefreshAttentionEvent refreshAttentionEvent) {

        getStoreDetail();


    }

    /**
     * Requests the next page of the current tab. The response appends and scrolls to the first new
     * row, and a failure steps page back.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

        page++;
        pageType = PageType.上拉加载;
        getGoodsList(type);
    }

    /**
     * Reloads page 1 of the current tab; the response replaces that tab's list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        pageType = PageType.下拉刷新;
        getGoodsList(type);
    }


    /**
     * Ends both the refresh and load-more indicators, whichever is running. The null check covers
     * responses that arrive after unbind has cleared the field.
     */
    private void finishLoad() {
        if (shop_smartRefreshLayout != null) {
            shop_smartRefreshLayout.finishRefresh();
            shop_smartRefreshLayout.finishLoadMore();
        }
    }



}
