/*
 * Builds the app's home screen. It fills its views from several server requests, each answered
 * through its own callback: goods category tabs (each backed by a child goods fragment), a slider
 * banner, a fixed four-item menu grid, weekly recommendations, and badges for the cart and unread
 * messages. initView starts every loader, and refreshData runs them again on pull-to-refresh or
 * when the fetched bk_status differs from the stored one. Recommendations are fetched into
 * dpWeekModels ahead of time and only read when a radio is tapped. Event-bus subscribers refresh
 * the badges and the avatar when other screens report changes.
 */
package com.torrato.babipai.ui.home;

import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.example.dependencies.BusProvider;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.otto.Subscribe;
import com.stx.xhb.xbanner.XBanner;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseFragment;
import com.torrato.babipai.custom.RecommendPop;
import com.torrato.babipai.enums.SearchType;
import com.torrato.babipai.even.ChangeAttentionTabEvent;
import com.torrato.babipai.even.ChangeTabEvent;
import com.torrato.babipai.even.RefreshMemberInfoEvent;
import com.torrato.babipai.even.RefreshPageEvent;
import com.torrato.babipai.even.RefreshShopCarEvent;
import com.torrato.babipai.even.UpdateMessageCountEvent;
import com.torrato.babipai.help.CommonApiHelper;
import com.torrato.babipai.help.HtmlHelper;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpDynamicModel;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.DpMemberModel;
import com.torrato.babipai.model.bean.DpSliderModel;
import com.torrato.babipai.model.bean.DpWeekModel;
import com.torrato.babipai.model.bean.ExpoInfoBean;
import com.torrato.babipai.model.bean.GoodsClass;
import com.torrato.babipai.model.bean.HomeMenu;
import com.torrato.babipai.model.bean.HomeXBannerBean;
import com.torrato.babipai.model.bean.MessageNumBean;
import com.torrato.babipai.model.bean.ShopCarBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.model.method.GoodsModel;
import com.torrato.babipai.model.method.HomeModel;
import com.torrato.babipai.model.method.ShopCarModel;
import com.torrato.babipai.model.method.SliderModel;
import com.torrato.babipai.ui.WebViewActivity;
import com.torrato.babipai.ui.auction.AuctionZoneActivity;
import com.torrato.babipai.ui.dynamic.DynamicDetailActivity;
import com.torrato.babipai.ui.dynamic.ItemClick;
import com.torrato.babipai.ui.exhibition.ExhibitionDetailActivity;
import com.torrato.babipai.ui.exhibition.ExhibitionListActivity;
import com.torrato.babipai.ui.goods.GoodsDetailActivity;
import com.torrato.babipai.ui.goods.ShopCarActivity;
import com.torrato.babipai.ui.mine.activity.EnterCounponsBuyActivity;
import com.torrato.babipai.ui.mine.message.MessageActivity;
import com.torrato.babipai.ui.raise.RaiseActivity;
import com.torrato.babipai.ui.search.SearchActivity;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.babipai.widget.HomeViewPager;
import com.torrato.foundation.adapter.BaseFragmentAdapter;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.DateUtils;
import com.torrato.foundation.utils.DimensUtils;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;
import com.torrato.foundation.widget.banner.ConvenientBanner;
import com.torrato.foundation.widget.decortion.GridSpaceItemDecoration;
import com.torrato.foundation.widget.shapeview.view.SuperShapeLinearLayout;
import com.torrato.foundation.widget.shapeview.view.SuperShapeRelativeLayout;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;
import java.util.Date;

import butterknife.BindView;

public class HomeFragment extends BaseFragment<BaseModel> {
    @BindView(R.id.layout_function)
    SuperShapeLinearLayout mLayoutFunction;
    @BindView(R.id.head_image)
    RoundedImageView mHeadImage;
    @BindView(R.id.iv_calendar)
    ImageView mIvCalendar;
    @BindView(R.id.radio)
    CheckedTextView mRadio;
    @BindView(R.id.txt_merchant)
    TextView mTxtMerchant;
    @BindView(R.id.txt_lottery)
    TextView mTxtLottery;
    @BindView(R.id.txt_guess)
    TextView mTxtGuess;
    @BindView(R.id.txt_message)
    TextView mTxtMessage;
    @BindView(R.id.home_banner)
    ConvenientBanner mHomeBanner;
    @BindView(R.id.txt_search)
    SuperShapeTextView mTxtSearch;
    @BindView(R.id.iv_banner)
    RoundedImageView mBanner;
    @BindView(R.id.layout_center)
    SuperShapeLinearLayout mLayoutCenter;
    @BindView(R.id.tab_layout)
    XTabLayout mTabLayout;
    @BindView(R.id.view)
    HomeViewPager mViewPager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.txt_message_num)
    TextView mTxtMessageNum;
    @BindView(R.id.txt_car_num)
    TextView mTxtCarNum;
    @BindView(R.id.xbanner)
    XBanner home_xbanner;
    @BindView(R.id.layout_search)
    SuperShapeRelativeLayout mLayoutSearch;
    @BindView(R.id.list_item)
    RecyclerView mListItem;
    @BindView(R.id.radio1)
    CheckedTextView mRadio1;
    @BindView(R.id.radio2)
    CheckedTextView mRadio2;
    @BindView(R.id.radio3)
    CheckedTextView mRadio3;
    @BindView(R.id.radio4)
    CheckedTextView mRadio4;
    @BindView(R.id.radio5)
    CheckedTextView mRadio5;
    @BindView(R.id.radio6)
    CheckedTextView mRadio6;
    @BindView(R.id.radio_week)
    LinearLayout mRadioWeek;

    /**
     * Holds the entry that showRecommend stored last. The popup callback reads this field when it
     * fires rather than a captured copy, so it acts on whichever entry was stored most recently.
     */
    DpWeekModel dpWeekModel = null;//首页推荐

    @Override
    protected void initData() {
        // Registers the banner-visibility callback, then shows the avatar of the member held in
        // DatasStore.
        openActivity();
        DpMemberModel dpMemberModel = DatasStore.getCurMember();
        ImageLoader.loadImage(getActivity(), mHeadImage, dpMemberModel.avatar);
    }


    /**
     * Stays null until get_week succeeds; showRecommend indexes it with positions 0 to 6 taken
     * from the radio buttons.
     */
    ArrayList<DpWeekModel> dpWeekModels;

    /**
     * Passes a callback to ItemClick that shows mBanner with bk_image when bk_status is 1 or 2 and
     * hides it for any other value. A null model leaves the visibility unchanged.
     */
    private void openActivity() {
        ItemClick.getItemClick().enter(dpSystemModel -> {
            if (dpSystemModel != null) {
                int distribution_status = dpSystemModel.bk_status;
                switch (distribution_status) {
                    case 1:
                        mBanner.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(getActivity(), mBanner, dpSystemModel.bk_image);
                        break;
                    case 2:
                        mBanner.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(getActivity(), mBanner, dpSystemModel.bk_image);
                        break;
                    default:
                        mBanner.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        // Two-column grid for the four menu entries, with 1dp spacing converted to pixels for the
        // current display.
        mListItem.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mListItem.addItemDecoration(new GridSpaceItemDecoration(2, DimensUtils.dip2px(getActivity(), 1.0F), false));
        // Each loader hands its result to its own callback, so the views fill in as responses
        // arrive and not necessarily in this order.
        getGoodsClass();// l获取tablayout下商品分类
        getBanner();
        initCenterMenu();
        initRecommend();
        getShopCarNum();
        getMessageCount();
        ImageLoader.loadImage(getActivity(), mHeadImage, DatasStore.getCurMember().avatar);

        // finishRefresh(300) closes the pull indicator after 300 ms, whether or not the reloads
        // started by refreshData have finished.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(300);
            refreshData();
        });
        // Compares bk_status in the stored system model with the freshly fetched one and reloads
        // the page when they differ. The hint popup is decided by index_box from the stored model:
        // a value of 1 shows it.
        CommonApiHelper.getInstance().getSystemInfo(dpSystemModel -> {
            int distribution_status = DatasStore.getSystemModel().bk_status;
            int index_box = DatasStore.getSystemModel().index_box;
            if (distribution_status != dpSystemModel.bk_status) {
                refreshData();
            }
            if (index_box == 1) {
                showHintPop(DatasStore.getSystemModel().index_box_content);
            }
        });

    }

    private void showHintPop(String index_box_content) {
        // When index_box_content is empty, the popup shows a default "coming soon" message
        // instead.
        RecommendPop recommendPop = new RecommendPop(getActivity(), "温馨提示", StringUtil.isEmpty(index_box_content) ? "商品正在上架，敬请期待!" : index_box_content);
        new XPopup.Builder(getActivity())
                .asCustom(recommendPop)
                .show();
    }

    /**
     * Runs the same loaders as initView, plus openActivity, then posts RefreshPageEvent(1) so that
     * other subscribers reload too. refreshPage in this class also handles that event type.
     */
    private void refreshData() {
        getGoodsClass();// l获取tablayout下商品分类
        getBanner();
        initCenterMenu();
        initRecommend();
        getShopCarNum();
        getMessageCount();
        openActivity();
        BusProvider.getInstance().post(new RefreshPageEvent(1));

    }

    private void getMessageCount() {
        // When the unread count is 0, the badge is hidden but its text is still set. A failure
        // shows the server's error message as a toast.
        new CkdModle().member_num(false, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object resultObj) {
                MessageNumBean messageNumBean = (MessageNumBean) resultObj;
                int count = messageNumBean.getNo_read_msg_count();
                mTxtMessageNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                mTxtMessageNum.setText(String.valueOf(count));
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }


    private void getGoodsClass() {
        new GoodsModel().class_list(new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object resultObj) {
                // The server list is modified in place by initTab, which inserts the fixed tabs at
                // its front.
                ArrayList<GoodsClass> goodsClassList = (ArrayList<GoodsClass>) resultObj;
                initTab(goodsClassList);
            }

            @Override
            public void failed(ResultsModel resultsModel) {

            }
        });
    }

    private void initTab(ArrayList<GoodsClass> goodsClassList) {

        // Clears the old tabs, then puts four fixed pseudo-categories at indices 0 to 3, so server
        // categories start at index 4. For example, three server categories give seven tabs and
        // seven child fragments.
        mTabLayout.removeAllTabs();
        GoodsClass model = new GoodsClass();
        model.name = "推荐";

        GoodsClass model1 = new GoodsClass();
        model1.name = "只看关注";

        GoodsClass model2 = new GoodsClass();
        model2.name = "全部";

        GoodsClass model3 = new GoodsClass();
        model3.name = "新品";//newest

        goodsClassList.add(0, model);
        goodsClassList.add(1, model1);
        goodsClassList.add(2, model2);
        goodsClassList.add(3, model3);
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        // fragments and titles are built in parallel, so index i of each refers to the same tab.
        for (int i = 0; i < goodsClassList.size(); i++) {
            XTabLayout.Tab tab2 = mTabLayout.newTab();
            tab2.setTag(goodsClassList.get(i));
            String name = goodsClassList.get(i).name;
            mTabLayout.addTab(tab2.setText(name));
            titles.add(name);
//            判断推荐和全部
            if (i == 0) {//推荐
                // Fixed tabs pass category id "0". Only the first argument (1, -1 or 0) and the
                // third argument (1 for the new-items tab) tell them apart.
                fragments.add(HomeGoodsFragment.showHomeGoodsFragment(1, "0", 0));
            } else if (i == 1) {//只看关注
                fragments.add(HomeGoodsFragment.showHomeGoodsFragment(-1, "0", 0));
            } else if (i == 2) {//全部
                fragments.add(HomeGoodsFragment.showHomeGoodsFragment(0, "0", 0));
            } else if (i == 3) {//新品
                fragments.add(HomeGoodsFragment.showHomeGoodsFragment(0, "0", 1));
            } else {
                // Server categories pass their own id as a string, with the other two arguments
                // set to 0.
                fragments.add(HomeGoodsFragment.showHomeGoodsFragment(0, "" + goodsClassList.get(i).id, 0));
            }
        }
        // A new adapter on the child fragment manager replaces the previous one on every reload.
        BaseFragmentAdapter vpAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(vpAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }


    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }


    /**
     * Bottom-bar navigation posts ChangeTabEvent with a tab index. The radio buttons map to
     * recommendation indices: radio is 0 and radio1 to radio6 are 1 to 6.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_image:
                //跳转到我的
                BusProvider.getInstance().post(new ChangeTabEvent(4));
                break;
            case R.id.iv_calendar:
                //积分进行跳转
                WebViewActivity.forward(mContext, HtmlHelper.getSign(DatasStore.getCurMember().key), "我的积分", true);
                break;
            case R.id.radio1:
                showRecommend(1);
                break;
            case R.id.radio2:
                showRecommend(2);
                break;
            case R.id.radio3:
                showRecommend(3);
                break;
            case R.id.radio4:
                showRecommend(4);
                break;
            case R.id.radio5:
                showRecommend(5);
                break;
            case R.id.radio6:
                showRecommend(6);
                break;
            case R.id.radio:
                showRecommend(0);
                break;
            case R.id.txt_merchant://跳转商家
                BusProvider.getInstance().post(new ChangeTabEvent(1));
                // Posts two events in order: first switch to main tab 1, then select inner
                // attention tab 0.
                BusProvider.getInstance().post(new ChangeAttentionTabEvent(0));
                break;
            case R.id.txt_lottery://进行抽奖
                WebViewActivity.forward(mContext, HtmlHelper.getZhuanpan(DatasStore.getCurMember().key), "免费抽奖", "抽奖规则");
                break;
            case R.id.txt_guess://进行跳转到猜一猜
                BusProvider.getInstance().post(new ChangeTabEvent(2));
                break;
            case R.id.txt_message:
                IntentHelper.startActivity(getActivity(), MessageActivity.class);
                break;
            case R.id.iv_shop_car:
                IntentHelper.startActivity(getActivity(), ShopCarActivity.class);
                break;
            case R.id.txt_search:
                IntentHelper.startActivity(getActivity(), SearchActivity.class, SearchType.综合搜索);
                break;
            case R.id.txt_exhibition:
                IntentHelper.startActivity(getActivity(), ExhibitionListActivity.class);
                break;
            case R.id.banner:

                IntentHelper.startActivity(getActivity(), HotActiveActivity.class);
                break;
            case R.id.layout_function:
                break;
            case R.id.layout_search:
                break;
            case R.id.home_banner:
                break;
        }
    }


    /**
     * Builds four fixed menu entries. The click handler picks its target by comparing display
     * names, so renaming a label means updating the matching string in the listener as well.
     */
    private void initCenterMenu() {
        ArrayList<HomeMenu> homeMenus = new ArrayList<>();
        HomeMenu bm = new HomeMenu();
        bm.setImage(R.mipmap.icon_market);
        bm.setName("爆款商场");
        bm.setDesc("简单描述内容");

        HomeMenu bm1 = new HomeMenu();
        bm1.setImage(R.mipmap.icon_limit);
        bm1.setName("限定专区");
        bm1.setDesc("简单描述内容");

        HomeMenu bm2 = new HomeMenu();
        bm2.setImage(R.mipmap.icon_auction);
        bm2.setName("拍卖区");
        bm2.setDesc("简单描述内容");

        HomeMenu bm3 = new HomeMenu();
        bm3.setImage(R.mipmap.icon_crowd);
        bm3.setName("众筹专区");
        bm3.setDesc("简单描述内容");

        homeMenus.add(bm);
        homeMenus.add(bm1);
        homeMenus.add(bm2);
        homeMenus.add(bm3);

        mListItem.setAdapter(new BaseRecyclerViewAdapter<HomeMenu>(getContext(), homeMenus) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int type, int pos, HomeMenu item) {
                ImageView iv_icon;
                TextView txt_item_title, txt_desc;
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                iv_icon = viewHolder.findViewById(R.id.iv_icon);
                txt_item_title = viewHolder.findViewById(R.id.txt_item_title);
                txt_desc = viewHolder.findViewById(R.id.txt_desc);
                iv_icon.setImageResource(item.getImage());
                txt_item_title.setText(item.getName());
                txt_desc.setText(item.getDesc());
                // The listener is set on every bind, replacing the one left on a recycled view.
                holder.itemView.setOnClickListener(v -> {
                    String name = item.getName();
                    if (name.equals("众筹专区")) {//众筹专区跳转
                        IntentHelper.startActivity(getActivity(), RaiseActivity.class);
                    } else if (name.equals("限定专区")) {//限定专区跳转
                        // When in_bk_status is 1, the restricted-zone screen opens. Any other
                        // value sends the user to the coupon purchase entry instead.
                        ItemClick.getItemClick().enter(dpSystemModel -> {
                            if (dpSystemModel.in_bk_status ==1) {
                                IntentHelper.startActivity(getActivity(), RestrictedActivity.class);
                            } else {
                                IntentHelper.startActivity(getActivity(), EnterCounponsBuyActivity.class);
                            }
                        });

                    } else if (name.equals("拍卖区")) {//拍卖区跳转
                        IntentHelper.startActivity(getActivity(), AuctionZoneActivity.class);
                    } else if (name.equals("爆款商场")) {//爆款商场跳转
                        // Uses the same in_bk_status gate as the restricted zone, with the
                        // hot-goods screen as its target.
                        ItemClick.getItemClick().enter(dpSystemModel -> {
                            if (dpSystemModel.in_bk_status ==1) {
                                IntentHelper.startActivity(getActivity(), FaddishGoodsActivity.class);
                            } else {
                                IntentHelper.startActivity(getActivity(), EnterCounponsBuyActivity.class);
                            }
                        });
                    }

                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(inflateContentView(R.layout.item_home_week));
            }
        });
    }

    /**
     * Copies each slider's fields one-to-one into a HomeXBannerBean for XBanner. On failure the
     * banner keeps whatever data it had before.
     */
    private void getBanner() {
        new SliderModel().slider_list(new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object resultObj) {
                ArrayList<DpSliderModel> bannerList = (ArrayList<DpSliderModel>) resultObj;
                ArrayList<HomeXBannerBean> homeXBannerBeans = new ArrayList<>();

                for (int i = 0; i < bannerList.size(); i++) {
                    HomeXBannerBean homeXBannerBean = new HomeXBannerBean();
                    homeXBannerBean.setImage(bannerList.get(i).image);
                    homeXBannerBean.setType(bannerList.get(i).type);
                    homeXBannerBean.setExpo_id(bannerList.get(i).expo_id);
                    homeXBannerBean.setGoods_id(bannerList.get(i).goods_id);
                    homeXBannerBean.setMember_dynamic_id(bannerList.get(i).member_dynamic_id);
                    homeXBannerBean.setStore_dynamic_id(bannerList.get(i).store_dynamic_id);
                    homeXBannerBean.setSlider_url(bannerList.get(i).slider_url);
                    homeXBannerBeans.add(homeXBannerBean);
                }
                initBanner(homeXBannerBeans);
            }

            @Override
            public void failed(ResultsModel resultsModel) {

            }
        });
    }

    private void initBanner(ArrayList<HomeXBannerBean> bannerList) {
        // Each page inflates home_banner_image, and middle_default_image is shown while a picture
        // loads or when it fails.
        home_xbanner.setBannerData(R.layout.home_banner_image, bannerList);
        home_xbanner.loadImage((banner, model, view, position) -> {
            RoundedImageView mImage = view.findViewById(R.id.iv_banner);
            HomeXBannerBean homeXBannerBean = (HomeXBannerBean) model;
            ImageLoader.loadImage(getActivity(),mImage,homeXBannerBean.getImage(),R.mipmap.middle_default_image);
        });
        // 进行点击
        home_xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                HomeXBannerBean homeXBannerBean = (HomeXBannerBean) model;
                int type = homeXBannerBean.getType();
                if (type == 1) {//1为展会
                    ExpoInfoBean expoInfoBean = new ExpoInfoBean();
                    expoInfoBean.id = homeXBannerBean.getExpo_id();
                    IntentHelper.startActivity(getActivity(), ExhibitionDetailActivity.class, expoInfoBean);
                } else if (type == 2) {//2为商品
                    DpGoodsModel dpGoodsModel = new DpGoodsModel();
                    dpGoodsModel.id = homeXBannerBean.getGoods_id();
                    IntentHelper.startActivity(getActivity(), GoodsDetailActivity.class, dpGoodsModel);
                } else if (type == 3 || type == 4) {//3、4为动态
                    DpDynamicModel dpDynamicModel = new DpDynamicModel();
                    // When both ids are non-zero, the member dynamic id wins because it is
                    // assigned second. For example, store 5 and member 9 opens dynamic 9. When
                    // both are 0, the model's id keeps its default.
                    if (homeXBannerBean.getStore_dynamic_id() != 0) {
                        dpDynamicModel.id = homeXBannerBean.getStore_dynamic_id();
                    }
                    if (homeXBannerBean.getMember_dynamic_id() != 0) {
                        dpDynamicModel.id = homeXBannerBean.getMember_dynamic_id();
                    }
                    IntentHelper.startActivity(getActivity(), DynamicDetailActivity.class, dpDynamicModel);
                } else {//其他为外链
                    // Types outside 1 to 4 open slider_url in the web view, or show a toast when
                    // it is empty.
                    if (StringUtil.isNotEmpty(homeXBannerBean.getSlider_url())) {
                        WebViewActivity.forward(getActivity(), homeXBannerBean.getSlider_url(), "详情", false);
                    } else {
                        ToastUtils.show("暂无外链!");
                    }
                }

            }
        });

    }

    /**
     * 每周推荐
     */

    private void initRecommend() {
        Date date = new Date();
        DateUtils.getWeekOfDate(date);
        // Fetches the weekly list in advance, so that showRecommend can open a popup without
        // waiting.
        getRecommend();
    }


    private void showRecommend(int position) {
        // Taps do nothing before the list arrives or when the position is out of range. For
        // example, with five entries, radio5 and radio6 (indices 5 and 6) are ignored.
        if (dpWeekModels == null || position >= dpWeekModels.size()) return;
        dpWeekModel = dpWeekModels.get(position);
        if (null == dpWeekModel) return;
        RecommendPop recommendPop = new RecommendPop(getActivity(), dpWeekModel);
        BasePopupView basePopupView = new XPopup.Builder(getActivity())
                .asCustom(recommendPop);
        // Type 1 opens an exhibition and type 3 opens a dynamic. Every other type, including 2, is
        // treated as a goods id.
        recommendPop.setICallback(v -> {
            if (dpWeekModel.type == 1) {
                ExpoInfoBean expoInfoBean = new ExpoInfoBean();
                expoInfoBean.id = dpWeekModel.expo_id;
                IntentHelper.startActivity(getActivity(), ExhibitionDetailActivity.class, expoInfoBean);
            } else if (dpWeekModel.type == 3) {
                DpDynamicModel dpDynamicModel = new DpDynamicModel();
                dpDynamicModel.id = dpWeekModel.dynamic_id;
                IntentHelper.startActivity(getActivity(), DynamicDetailActivity.class, dpDynamicModel);
            } else {
                DpGoodsModel dpGoodsModel = new DpGoodsModel();
                dpGoodsModel.id = dpWeekModel.goods_id;
                IntentHelper.startActivity(getActivity(), GoodsDetailActivity.class, dpGoodsModel);
            }
        });
        // The callback is attached before show, so the popup's action is ready as soon as it
        // appears.
        basePopupView.show();
    }

    /**
     * 获取每周
     */
    private void getRecommend() {
        new HomeModel().get_week(new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object resultObj) {
                // Replaces the whole list. A failed request keeps the previous list, or null if
                // none arrived yet.
                dpWeekModels = (ArrayList<DpWeekModel>) resultObj;
            }

            @Override
            public void failed(ResultsModel resultsModel) {

            }
        });
    }

    private void getShopCarNum() {
        new ShopCarModel().cart_total(false, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object resultObj) {
                ShopCarBean tempModel = (ShopCarBean) resultObj;
                // A total of 0 or less hides the cart badge. Otherwise it shows the total as text.
                if (tempModel.total > 0) {
                    mTxtCarNum.setVisibility(View.VISIBLE);
                    mTxtCarNum.setText("" + tempModel.total);
                } else {
                    mTxtCarNum.setVisibility(View.GONE);
                }
            }

            @Override
            public void failed(ResultsModel resultsModel) {
            }
        });
    }

    /**
     * Posted by other screens after the cart changes. It re-queries the cart total.
     */
    @Subscribe
    public void refreshShopCar(RefreshShopCarEvent event) {
        getShopCarNum();
    }

    /**
     * Uses the member model carried by the event, not the copy in DatasStore.
     */
    @Subscribe
    public void refreshMemberInfo(RefreshMemberInfoEvent event) {
        DpMemberModel dpMemberModel = event.getDpMemberModel();
        ImageLoader.loadImage(getActivity(), mHeadImage, dpMemberModel.avatar);
    }

    /**
     * Shares its name with the method above, but Otto dispatches by parameter type, so each
     * overload gets only its own event.
     */
    @Subscribe
    public void refreshMemberInfo(UpdateMessageCountEvent event) {
        getMessageCount();
    }

    /**
     * Reloads only the message badge. Any payload carried by the event is not read here.
     */
    @Subscribe
    public void refreshPage(RefreshPageEvent event) {
        getMessageCount();
    }


}
