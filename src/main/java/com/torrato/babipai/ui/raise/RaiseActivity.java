/*
 * Crowdfunding listing screen with a banner, category tabs and a paged, filterable item list, all
 * fetched through one lazily created CkdModle. initData requests the banner and puts a fixed "全部"
 * tab with id 0 ahead of the fetched categories. Tabs are built and the first page requested only
 * once the categories arrive, and a category failure closes the screen. Tab changes, the RaisePop
 * status filter, pull-to-refresh and load-more each set page, isRefresh and the filter fields,
 * then call getAuctionGoods. Its callback appends to or replaces raiseListBeans and rebuilds the
 * adapter.
 */
package com.torrato.babipai.ui.raise;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.stx.xhb.xbanner.XBanner;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.custom.RaisePop;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.listener.CustomOnTabSelectedListener;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpSliderModel;
import com.torrato.babipai.model.bean.RaiseListBean;
import com.torrato.babipai.model.bean.ReTitleBean;
import com.torrato.babipai.model.bean.XBannerBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.model.method.GoodsModel;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.babipai.widget.carousel.CarouselLayoutManager;
import com.torrato.babipai.widget.carousel.CarouselZoomPostLayoutListener;
import com.torrato.babipai.widget.carousel.CenterScrollListener;
import com.torrato.babipai.widget.carousel.DefaultChildSelectionListener;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.RecyclerViewEmptySupport;
import com.torrato.foundation.widget.decortion.SpaceItemDecoration;

import java.util.ArrayList;

public class RaiseActivity extends BaseActivity implements RaisePop.SelectRaiseType, OnRefreshListener, OnRefreshLoadMoreListener {
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.auction_list)
    RecyclerViewEmptySupport mRecyclerView;
    @BindView(R.id.layout_content)
    LinearLayout layout_content;
    @BindView(R.id.img_select)
    ImageView img_select;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    /**
     * Banner items from the last successful banner fetch, kept so positions can be mapped back to
     * item ids.
     */
    ArrayList<DpSliderModel> sliderModels;
    /**
     * Category id of the selected tab; its default 0 matches the id of the fixed first tab.
     */
    private int selectTag;
    /**
     * 1-based page number; load-more raises it before the request and a failed load-more lowers it
     * again.
     */
    private int page = 1;
    /**
     * True when the pending request came from pull-to-refresh. Its page then replaces
     * raiseListBeans and what is shown instead of being appended.
     */
    private Boolean isRefresh = false;
    /**
     * Items shown so far; cleared on a tab or filter change and replaced wholesale by a refresh
     * response.
     */
    ArrayList<RaiseListBean> raiseListBeans = new ArrayList<>();
    private CkdModle ckdModle = null;
    /**
     * Tab entries in display order; index 0 is always the fixed entry added in initData.
     */
    private ArrayList<ReTitleBean> titleList = new ArrayList<>();
    /**
     * Empty means no status filter, otherwise "1", "2" or "3" from getSelect; a tab change resets
     * it to empty.
     */
    private String selectStatus = "";

    @Override
    protected int getStatusBarColor() {
        return R.color.app_color;
    }

    /**
     * The base class gets a GoodsModel, while every request in this screen goes through the
     * separate CkdModle.
     */
    @Override
    protected GoodsModel createModel() {
        return new GoodsModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("众筹专区")
                .setBackgroundColor(R.color.app_color)
                .setRightIcon(R.mipmap.ic_raise_search)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentHelper.startActivity(mContext, RaiseSearchActivity.class);
                    }
                })
                .builder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_raise_layout;
    }


    @Override
    protected void initView() {
        // The activity itself is the listener for both refresh and load-more, which route into
        // getAuctionGoods.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(20, false, false));

        findViewById(R.id.img_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new popup is built on each click, with this activity as its SelectRaiseType
                // callback, so the chosen label arrives in getSelect.
                RaisePop raisePop = new RaisePop(mContext, RaiseActivity.this);
                new XPopup.Builder(mContext)
                        .atView(img_select)
                        .asCustom(raisePop).show();

            }
        });

        // Pull-to-refresh only while the app bar is fully expanded
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when the bar is fully expanded and negative once it scrolls up;
            // an offset of -40, for example, disables refresh.
            if (verticalOffset >= 0) {
                smartRefreshLayout.setEnabled(true);
            } else {
                smartRefreshLayout.setEnabled(false);
            }
        });

    }


    @Override
    protected void initData() {
        getBanner();
        // Added before the fetched categories so it always becomes the first tab, with id 0
        // meaning no category.
        ReTitleBean reTitleBean = new ReTitleBean();
        reTitleBean.setName("全部");
        reTitleBean.setId(0);
        titleList.add(reTitleBean);
        getTitleList();

    }

    private void getBanner() {
        if (ckdModle == null)
            ckdModle = new CkdModle();
        ckdModle.get_crowd_banner(
                new BaseModel.BaseModelIB() {
                    @Override
                    public void successful(Object obj) {
                        // Stored in the field before conversion so later lookups by position see
                        // the same list the banner was built from.
                        sliderModels = (ArrayList<DpSliderModel>) obj;
                        ArrayList<XBannerBean> list = new ArrayList<>();
                        // Each slider item becomes an XBannerBean carrying only its image URL and
                        // id; an empty response gives an empty banner.
                        for (int i = 0; i < sliderModels.size(); i++) {
                            XBannerBean bean = new XBannerBean();
                            bean.setUrl(sliderModels.get(i).image);
                            bean.setId(sliderModels.get(i).id);
                            list.add(bean);
                        }
                        initBanner(list);
                    }

                    @Override
                    public void failed(ResultsModel resultsModel) {
                        ToastUtils.show(resultsModel.getErrorMsg());
                    }
                });
    }

    private void initBanner(ArrayList<XBannerBean> list) {
        xbanner.setBannerData(R.layout.item_auction_banner_image, list);
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                RoundedImageView imageView = view.findViewById(R.id.iv_banner);
                XBannerBean bean = (XBannerBean) model;
                // The middle default image is shown while the URL loads or if it fails.
                ImageLoader.loadImage(RaiseActivity.this, imageView, bean.getUrl(), R.mipmap.middle_default_image);
            }
        });

        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                XBannerBean bean = (XBannerBean) model;
                // The id is passed as a string to the detail screen.
                IntentHelper.startActivity(RaiseActivity.this, RaiseDetailActivity.class, bean.getId() + "");
            }
        });

    }

    private void getTitleList() {
        if (ckdModle == null)
            ckdModle = new CkdModle();
        ckdModle.class_list(
                new BaseModel.BaseModelIB() {
                    @Override
                    public void successful(Object obj) {
                        ArrayList<ReTitleBean> titleBeans = (ArrayList<ReTitleBean>) obj;
                        titleList.addAll(titleBeans);
                        setClassFyTitleName();

                    }

                    @Override
                    public void failed(ResultsModel resultsModel) {
                        ToastUtils.show(resultsModel.getErrorMsg());
                        // Without categories no tabs or list would ever load, so the screen closes
                        // after showing the error.
                        finish();
                    }
                });
    }


    /**
     * Builds one tab per entry, storing the category id as the tab's tag so the listener can read
     * it back when the tab is selected.
     */
    private void setClassFyTitleName() {
        for (int i = 0; i < titleList.size(); i++) {
            XTabLayout.Tab tab = mTabLayout.newTab();
            tab.setTag(titleList.get(i).getId());

            mTabLayout.addTab(tab.setText(titleList.get(i).getName()));

        }

        // Changing tab clears the accumulated list and the status filter and restarts at page 1.
        mTabLayout.setOnTabSelectedListener(new CustomOnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                isRefresh = false;
                raiseListBeans.clear();
                page = 1;
                // The tag set above holds the category id, which is read back here as an int for
                // the request.
                selectTag = (int) tab.getTag();
                selectStatus = "";
                getAuctionGoods(selectTag, "");
            }
        });

        // Loads the first page for the initial selectTag, 0 unless a tab was already chosen, with
        // no status filter.
        getAuctionGoods(selectTag, "");
    }


    private void initRecyclerView(RecyclerView recyclerView, CarouselLayoutManager layoutManager) {
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        layoutManager.setMaxVisibleItems(2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new CenterScrollListener());


        DefaultChildSelectionListener.initCenterItemListener(
                (parent, carouselLayoutManager, child) -> {
                    int layoutPosition = recyclerView.getChildLayoutPosition(child);
                    int id = sliderModels.get(layoutPosition).id;
                    IntentHelper.startActivity(this, RaiseDetailActivity.class, id + "");
                }, recyclerView, layoutManager);
    }

    /**
     * Requests one page for the given category and status; the third argument is always empty. The
     * response is merged according to isRefresh and page as they stand when it arrives.
     */
    private void getAuctionGoods(int classId, String status) {
        if (ckdModle == null)
            ckdModle = new CkdModle();
        ckdModle.crowd_list(page, classId, "", status,
                new BaseModel.BaseModelIB() {
                    @Override
                    public void successful(Object obj) {
                        // The view fields may already be nulled by unbind when a late response
                        // comes in, so every use is guarded.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                        // This local shadows the field; the field is reached through
                        // RaiseActivity.this below.
                        ArrayList<RaiseListBean> raiseListBeans = (ArrayList<RaiseListBean>) obj;

                        // An empty later page stops the spinners but leaves the shown list and
                        // load-more state unchanged; an empty first page shows the empty list.
                        if (raiseListBeans == null || (raiseListBeans.size() == 0 && page > 1)) {
                            return;
                        }

                        if (smartRefreshLayout == null) {
                            return;
                        }
                        // A page of fewer than 10 items is taken as the last one; a page of 7
                        // turns load-more off, and a page of 10 keeps it on.
                        smartRefreshLayout.setEnableLoadMore(raiseListBeans.size() >= 10);

                        // Normal and load-more pages accumulate in the field list. A refresh starts
                        // it afresh with the fresh page.
                        if (!isRefresh) {
                            RaiseActivity.this.raiseListBeans.addAll(raiseListBeans);
                            initGoods(RaiseActivity.this.raiseListBeans);
                        } else {
                            RaiseActivity.this.raiseListBeans = raiseListBeans;
                            // A refresh always asks for page 1, so dropping the earlier pages here
                            // matches the page counter that onRefresh reset.
                            initGoods(raiseListBeans);
                        }
                    }

                    @Override
                    public void failed(ResultsModel resultsModel) {
                        ToastUtils.show(resultsModel.getErrorMsg());
                        // Only load-more leaves page above 1, so a failed one asks for it again next time.
                        if (page > 1) {
                            page--;
                        }
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * The filter button stays hidden until the first page arrives. A new adapter is set
     * for every response.
     */
    private void initGoods(ArrayList<RaiseListBean> list) {
        // Each call builds a new adapter over the given list rather than notifying the existing
        // one.
        img_select.setVisibility(View.VISIBLE);
        RaiseListAdapter raiseListAdapter = new RaiseListAdapter(mContext, list);
        mRecyclerView.setAdapter(raiseListAdapter);
    }

    @Override
    public void getSelect(String name) {
        // Maps the popup label to a status code; any label other than the first two, including an
        // unexpected one, maps to "3".
        if (name.equals("预热中")) {
            selectStatus = "1";
        } else if (name.equals("众筹中")) {
            selectStatus = "2";
        } else {
            selectStatus = "3";
        }

        // The current category tab is kept; only the status and paging restart.
        isRefresh = false;
        raiseListBeans.clear();
        page = 1;
        getAuctionGoods(selectTag, selectStatus);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page resets to 1 but the list is not cleared, so old items stay visible until the
        // response replaces them.
        isRefresh = true;
        page = 1;
        getAuctionGoods(selectTag, selectStatus);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // Incremented before the request; getAuctionGoods's failure branch steps it back so the
        // same page is asked for next time.
        page++;
        getAuctionGoods(selectTag, selectStatus);
    }

}
