/*
 * Shows the auction goods zone: a banner, five tabs and a two-column grid of goods. initData
 * requests the banner. Whether that request succeeds or fails, the code then builds the tabs and
 * loads the first page of the list. Selecting a tab stores its tag in index and calls loadData,
 * which resets paging state and reloads. loadListData then sends index and kPage to
 * auction_goods_list. A banner tap asks ItemClick for the goods' auction round and opens the
 * matching page. For round 0 it first checks the user's guess record through getLuckState.
 */
package com.torrato.babipai.ui.auction;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;
import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.listener.CustomOnTabSelectedListener;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.DpSliderModel;
import com.torrato.babipai.model.bean.GuessBean;
import com.torrato.babipai.model.bean.XBannerBean;
import com.torrato.babipai.model.method.GoodsModel;
import com.torrato.babipai.ui.adapter.GoodsListAdapter;
import com.torrato.babipai.ui.dynamic.ItemClick;
import com.torrato.babipai.ui.goods.GoodsDetailActivity;
import com.torrato.babipai.ui.mine.jingcai.JingCaiSuccessOrFailActivity;
import com.torrato.babipai.ui.mine.jingcai.JingCaiZhongActivity;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.status.OnNetworkListener;
import com.torrato.foundation.status.StateLayoutManager;
import com.torrato.foundation.utils.DimensUtils;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.decortion.GridItemDecoration;

import java.util.ArrayList;

public class AuctionZoneActivity extends RefreshActivity {

    XBanner xbanner;
    XTabLayout mTabLayout;
    LinearLayout mEmptyLayout;
    private ImageView mIvImage;
    private TextView mTxtInfo;

    /**
     * A tab's position in this array becomes its tag, and the tag is the index sent to
     * auction_goods_list. Reordering the array changes which list each tab requests.
     */
    private String tabs[] = {"全部", "第一轮", "第二轮", "已结束", "准流拍"};
    /**
     * The slider list is kept so a banner tap can turn its position back into a goods id. It is in
     * the same order as the banner data built in getBanner.
     */
    ArrayList<DpSliderModel> sliderModels;
    private GoodsModel goodsModel;
    /**
     * This holds the tag of the selected tab. It starts at 0, the first tab, until a tab is
     * selected.
     */
    private int index;

    @Override
    protected GoodsModel createModel() {
        return new GoodsModel();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // The grid is filled by the GoodsListAdapter set in initView, not by this holder hook or
        // the empty BindViewHolder below.
        return null;
    }

    @Override
    protected int getLayoutId() {
        // The content layout is given to StateLayoutManager in initStatusLayout instead.
        return 0;
    }

    @Override
    protected void initStatusLayout() {
        statusLayoutManager = StateLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_aution_zone_layout)
                .emptyDataView(R.layout.empty_view)
                .errorView(R.layout.error_view)
                .loadingView(R.layout.status_loading_view)
                .netWorkErrorView(R.layout.no_network_view)
                .onNetworkListener(new OnNetworkListener() {
                    @Override
                    public void onNetwork() {
                        // Retry from the network-error view reloads the current page for the
                        // currently selected tab.
                        AuctionZoneActivity.this.loadListData();
                    }
                })
                .build();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.colorPrimary;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("拍品专区").setBackgroundColor(R.color.app_color).builder();
    }

    @Override
    public void initView() {
        super.initView();
        // The layout uses two columns, and the 5dp gap is converted to pixels for this screen.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(new GridItemDecoration(2, DimensUtils.dip2px(this, 5.0F)));
        // The adapter wraps _dataSource, the list the base class fills in setListData.
        // setListAdapter hands the same adapter to the base class.
        _adapter = new GoodsListAdapter(this, _dataSource);
        setListAdapter(_adapter);
        mRecyclerView.setAdapter(_adapter);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
    }

    @Override
    public void loadListData() {
        getAuctionGoods(false, index);
    }

    @Override
    protected void loadData() {
        // One list serves all tabs, so a reload from page 1 (tab switch, coming back) turns
        // load-more on again and clears no-more-data that another tab's last page left.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setNoMoreData(false);
        super.loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen as well as at first start, so the list is
        // reloaded each time from the current tab's first page.
        loadData();
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object item) {

    }

    private void initBanner(ArrayList<XBannerBean> list) {
        // Each banner item carries only an image URL. Its position is what the click listener
        // below uses to find the goods.
        xbanner.setBannerData(R.layout.item_auction_banner_image, list);
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                RoundedImageView ivBanner = view.findViewById(R.id.iv_banner);
                XBannerBean xBannerBean = (XBannerBean) model;
                ImageLoader.loadImage(AuctionZoneActivity.this, ivBanner, xBannerBean.getUrl(), R.mipmap.middle_default_image);
            }
        });
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                DpGoodsModel dpGoodsModel = new DpGoodsModel();
                // The banner list was built in sliderModels order, so position n here is
                // sliderModels entry n.
                dpGoodsModel.id = sliderModels.get(position).id;
                // Open the page matching the goods' current auction round
                ItemClick.getItemClick().get_auction_rounds(dpGoodsModel.id, (Integer pos) -> {
                    // The round code decides the page. Code 0 checks the user's guess record
                    // first, 1 or 15 opens the first-round page, and 2 opens the second-round
                    // page. Any other code opens the goods detail page.
                    if (pos == 0) {
                        getLuckState(AuctionZoneActivity.this, dpGoodsModel);
                    } else if (pos == 1 || pos == 15) {
                        IntentHelper.startActivity(AuctionZoneActivity.this, FirstRoundActivity.class, dpGoodsModel);
                    } else if (pos == 2) {
                        IntentHelper.startActivity(AuctionZoneActivity.this, SecondRoundActivity.class, dpGoodsModel);
                    } else {
                        IntentHelper.startActivity(AuctionZoneActivity.this, GoodsDetailActivity.class, dpGoodsModel);
                    }
                });
            }
        });
        // The tabs and the first list load start here only once the banner data has arrived. The
        // failure branch in getBanner does the same two steps.
        initTab();
        loadListData();
    }

    @Override
    protected void initData() {
        getBanner();
    }

    private void getBanner() {
        // The model is kept in a field so onDestroy can dismiss its HTTP helper.
        goodsModel = new GoodsModel();
        goodsModel.get_goods_banner(new BaseModel.BaseModelIB() {

            @Override
            public void successful(Object data) {
                sliderModels = (ArrayList<DpSliderModel>) data;
                ArrayList<XBannerBean> list = new ArrayList<>();
                // Each slider becomes one banner bean with its image URL, so three sliders give
                // three beans in the same order.
                for (int i = 0; i < sliderModels.size(); i++) {
                    XBannerBean xBannerBean = new XBannerBean();
                    xBannerBean.setUrl(sliderModels.get(i).image);
                    list.add(xBannerBean);
                }
                initBanner(list);
            }

            @Override
            public void failed(ResultsModel model) {
                initTab();
                loadListData();
            }

        });
    }

    private void initTab() {
        // Each call appends a full set of five tabs tagged 0 to 4. Only one of the two getBanner
        // branches runs, so this adds them once.
        for (int i = 0; i < tabs.length; i++) {
            XTabLayout.Tab tab = mTabLayout.newTab();
            tab.setTag(i);
            mTabLayout.addTab(tab.setText(tabs[i]));
        }
        mTabLayout.setOnTabSelectedListener(new CustomOnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The Object tag is unboxed back to the int stored in initTab.
                index = (int) tab.getTag();
                loadData();
            }
        });
    }

    private void getAuctionGoods(boolean b, int index) {
        // showContent after setListData switches the status layout from loading or empty to the
        // content view.
        new GoodsModel().auction_goods_list(b, kPage, index, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                ArrayList<DpGoodsModel> list = (ArrayList<DpGoodsModel>) data;
                setListData(list);
                showContent();
            }

            @Override
            public void failed(ResultsModel model) {

            }

        });

    }

    private void initGoods(ArrayList<DpGoodsModel> list) {
        GoodsListAdapter goodsListAdapter = new GoodsListAdapter(this, list);
        if (mRecyclerView == null)
            return;
        mRecyclerView.setAdapter(goodsListAdapter);

    }

    /**
     * If there is a guess record with a non-empty create_time, its luck_state chooses the page.
     * State 0 opens JingCaiZhongActivity with the record id, state 1 opens the result page with
     * flag 1, and state 2 opens it with flag 0. Other states open nothing. A null record or an
     * empty create_time opens GuessingAuctionActivity for the goods instead.
     */
    public void getLuckState(Context context, DpGoodsModel dpGoodsModel) {
        // This replaces the field, so onDestroy dismisses the helper of whichever model was
        // created last.
        goodsModel = new GoodsModel();
        goodsModel.get_my_goods_luck(dpGoodsModel.id + "", new BaseModel.BaseModelIB() {

            @Override
            public void successful(Object data) {
                GuessBean guessBean = (GuessBean) data;
                if (guessBean != null && !TextUtils.isEmpty(guessBean.getCreate_time())) {
                    if (guessBean.getLuck_state() == 0) {
                        int id = guessBean.getId();
                        IntentHelper.startActivity(context, JingCaiZhongActivity.class, id + "");
                    } else if (guessBean.getLuck_state() == 1) {
                        JingCaiSuccessOrFailActivity.newInstance(context, 1, guessBean.getId() + "");
                    } else if (guessBean.getLuck_state() == 2) {
                        JingCaiSuccessOrFailActivity.newInstance(context, 0, guessBean.getId() + "");
                    }
                } else {
                    IntentHelper.startActivity(context, GuessingAuctionActivity.class, dpGoodsModel);
                }

            }

            @Override
            public void failed(ResultsModel model) {

            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // goodsModel is first assigned in getBanner, which initData calls.
        goodsModel.genHttpUtils().dismiss();
    }

    @Override
    protected View emptyView() {
        // A new empty view is inflated on each call, and the image and text fields then point at
        // this latest copy.
        View view = View.inflate(this, R.layout.empty_layout, null);
        mIvImage = view.findViewById(R.id.iv_image);
        mTxtInfo = view.findViewById(R.id.txt_message_info);
        mIvImage.setImageResource(R.mipmap.icon_no_goods);
        mTxtInfo.setText("暂无商品");
        return view;
    }


}
