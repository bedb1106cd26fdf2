/*
 * Shows one crowdfunding project. The id from the "keyword" intent extra goes to
 * CkdModle.crowd_detail, and the response fills the header (state, days, progress, amounts, store,
 * favorite count) and a RecyclerView of section items whose tabs are built in the same order. The
 * comment list is requested only after the detail is rendered, because it fills the comments
 * section that the detail step creates. Tabs, radio buttons and scroll listeners keep list
 * position, tab indicator and toolbar fade in step through shared fields such as canScroll,
 * scrollToPosition, isRecyclerScroll and lastPos. Posting a comment through a popup re-requests
 * the whole detail, while toggling the favorite updates the loaded bean and badge locally.
 */
package com.torrato.babipai.ui.raise;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.custom.SendCommentPop;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.help.ShareHelper;
import com.torrato.babipai.help.UnicornHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.BaseViewHolderModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.DpStoreModel;
import com.torrato.babipai.model.bean.RaiseDetailBean;
import com.torrato.babipai.model.bean.RaiseXBannerBean;
import com.torrato.babipai.model.bean.ShareInfo;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.ui.attention.StoreDetailActivity;
import com.torrato.babipai.ui.dynamic.ItemClick;
import com.torrato.babipai.ui.raise.model.CommentDataModel;
import com.torrato.babipai.ui.raise.model.ImageTextModel;
import com.torrato.babipai.ui.raise.model.RaiseDataModel;
import com.torrato.babipai.ui.raise.model.UpdateDataModel;
import com.torrato.babipai.ui.raise.viewholder.CommentListViewHolder;
import com.torrato.babipai.ui.raise.viewholder.RaiseGoodsInfoViewHolder;
import com.torrato.babipai.ui.raise.viewholder.RaiseImageTextViewHolder;
import com.torrato.babipai.ui.raise.viewholder.UpdateViewHolder;
import com.torrato.babipai.utils.StatusBarUtil;
import com.torrato.babipai.utils.notification.NotificationCenter;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.babipai.widget.GoodsScrollView;
import com.torrato.foundation.callback.ICallback;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.status.OnNetworkListener;
import com.torrato.foundation.status.StateLayoutManager;
import com.torrato.foundation.utils.DateUtils;
import com.torrato.foundation.utils.DimensUtils;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.system.DisplayUtil;
import com.torrato.foundation.widget.BadgeView;
import com.torrato.foundation.widget.decortion.SpaceItemDecoration;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;
import me.drakeet.multitype.MultiTypeAdapter;

public class RaiseDetailActivity extends BaseActivity {

    private int scrollViewH1 = 0, scrollViewH2 = 0, scrollViewH3 = 0, scrollViewH4 = 0;
    /**
     * Starts as "0", which getGoodsDetail treats as unset and replaces with the "keyword" intent
     * extra; initData overwrites it before the first request.
     */
    private String raiseId = "0";
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    XBanner raise_xBanner;
    @BindView(R.id.tv_rasie_status)
    TextView tvRaiseStatus;
    @BindView(R.id.tv_raise_time)
    TextView tvRaiseTime;
    @BindView(R.id.tv_like)
    CheckedTextView tvLike;
    @BindView(R.id.tv_comment_more)
    TextView tvComment_more;
    @BindView(R.id.tv_raise_baifenbi)
    TextView tvRaiseBaiFenBi;
    @BindView(R.id.pg_raise)
    ProgressBar progressBar;

    @BindView(R.id.tv_finishBiLi)
    TextView tv_finishBiLi;

    @BindView(R.id.tv_yichouMoney)
    TextView tvYiChouMoney;
    @BindView(R.id.tv_muBiaoMoney)
    TextView tvMuBiaoMoney;

    @BindView(R.id.tv_rasie_detail)
    TextView txtGoodsName;
    @BindView(R.id.txtStoreName)
    TextView txtStoreName;
    @BindView(R.id.txtStoreGoodsNum)
    TextView txtStoreGoodsNum;
    @BindView(R.id.img_store_logo)
    ImageView ivStoreLogo;
    @BindView(R.id.tv_commentCount)
    TextView tvCommentCount;
    @BindView(R.id.img_page_back)
    ImageView mIvBack;
    @BindView(R.id.img_shareGoods)
    ImageView mIvShare;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_yuLan)
    TextView tvYuLan;
    TextView tvGoStoreHome;
    TextView tvService;
    TextView tvLookMore;
    CheckedTextView tvLookAll;
    TextView tvUpdataTitle;
    TextView tv_likeCount;
    LinearLayout llUpdate;
    int contentHeight;

    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.cl)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.layout_store)
    RelativeLayout layoutStore;
    @BindView(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;
    @BindView(R.id.rg)
    RadioGroup mRadioGroup;
    @BindView(R.id.tl)
    XTabLayout mTableLayout;
    @BindView(R.id.radio_detail)
    RadioButton mRadioDetail;
    @BindView(R.id.radio_program)
    RadioButton mRadioProgram;
    @BindView(R.id.radio_update)
    RadioButton mRadioUpdate;
    @BindView(R.id.radio_comment)
    RadioButton mRadioComment;
    @BindView(R.id.goodsItemBg)
    RelativeLayout goodsItemBg;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.goodsScrollView)
    GoodsScrollView goodsScrollView;
    @BindView(R.id.txt_goods_tag)
    SuperShapeTextView txtGoodsTag;
    @BindView(R.id.mProgressbar)
    ProgressBar mProgressbar;
    @BindView(R.id.mScrollProgram)
    TextView mScrollProgram;
    @BindView(R.id.mScrollDetail)
    TextView mScrollDetail;
    @BindView(R.id.mScrollUpdate)
    TextView mScrollUpdate;
    @BindView(R.id.mScrollComment)
    TextView mScrollComment;
    @BindView(R.id.mLayoutBar)
    LinearLayout mLayoutBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_elv)
    LinearLayout ll_elv;
    @BindView(R.id.ed_elv)
    EditText ed_elv;
    @BindView(R.id.tv_elv)
    TextView tv_elv;
    @BindView(R.id.tv_elv_send)
    TextView tv_elv_send;

    @BindView(R.id.tv_PropleNum_hint)
    TextView tv_propleNum_hint;
    @BindView(R.id.tv_PropleNum)
    TextView tvPropleNum;
    @BindView(R.id.tv_shengYu_Days_hint)
    TextView tv_shengYu_Days_hint; // 右：天
    @BindView(R.id.tv_shengYu_Days)
    TextView tv_shengYu_Days; // 左：剩余时间

    @BindView(R.id.ll_startTime)
    LinearLayout ll_startTime; // 开始时间
    @BindView(R.id.tv_startTime)
    TextView tv_startTime; // 开始时间

    @BindView(R.id.tv_muBiao_hint)
    TextView tv_muBiao_hint;
    @BindView(R.id.line_yiChouMoney)
    View line_yiChouMoney;
    @BindView(R.id.ll_finishBiLi)
    LinearLayout ll_finishBiLi;
    @BindView(R.id.ll_yiChouMoney)
    LinearLayout ll_yiChouMoney;

    @BindView(R.id.tv_yiChou_hint)
    TextView tv_yiChou_hint;

    @BindView(R.id.tv_timeHint)
    TextView tvTimeHint;
    @BindView(R.id.tv_timeHint_right)
    TextView tv_timeHintright;


    /**
     * Raw list of section models handed to the adapter; its order (project info, image-text
     * detail, optional updates, comments) equals the tab order, so a tab position is also an
     * adapter position.
     */
    private ArrayList list = new ArrayList<>();
    /**
     * Set when a tab jump had to smooth-scroll toward an off-screen item; the next scroll-state
     * change clears it and re-runs moveToPosition with scrollToPosition to align that item to the
     * top.
     */
    private boolean canScroll;
    /**
     * True once the user touches the list, false after a tab is selected; onScrolled only moves
     * the tab indicator while it is true, so scrolls started by a tab do not feed back into the
     * tabs.
     */
    private boolean isRecyclerScroll;
    private LinearLayoutManager layoutManager;
    private MultiTypeAdapter multiTypeAdapter;
    private int scrollToPosition;
    private ShareHelper shareHelper;
    /**
     * First visible adapter position last seen by onScrolled, used to move the tab indicator only
     * when that position changes.
     */
    private int lastPos;
    /**
     * Running sum of vertical scroll deltas from onScrolled, compared against the toolbar bottom
     * to fade the toolbar in.
     */
    private Double mDistanceY = 0.00;

    private CkdModle ckdModle = null; // 众筹请求
    /**
     * Latest detail response, replaced on each successful request; click handlers, the radio
     * listener and the comment callbacks all read it, so they rely on a first request having
     * succeeded.
     */
    private RaiseDetailBean raiseDetailBean = null; // 众筹详情
    private BadgeView badgeView;//收藏角标
    /**
     * Favorite flag copied from the response; setCollectState reads the flag from the bean, not
     * from this field.
     */
    private int isCol; // 是否收藏 1收藏 0未收藏

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    /**
     * No layout id is returned here; initStatusLayout registers R.layout.activity_raisedetail as
     * the content view of the state layout.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }


    @Override
    protected void initStatusLayout() {

        // Builds the state layout that switches between content, empty, error, loading and
        // no-network views; the network listener only calls showLoading.
        statusLayoutManager = StateLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_raisedetail)
                .emptyDataView(R.layout.empty_view)
                .errorView(R.layout.error_view)
                .loadingView(R.layout.status_loading_view)
                .netWorkErrorView(R.layout.no_network_view)
                .onNetworkListener(new OnNetworkListener() {
                    @Override
                    public void onNetwork() {
                        showLoading();
                    }
                })
                .build();
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    protected void initView() {
        DisplayUtil.getScreenHeight(this);
        DisplayUtil.getStatusBarHeight(this);
        shareHelper = new ShareHelper(this);
        StatusBarUtil.setTranslucentStatus(this);

        // Radio buttons jump the list without animation through MoveToPosition. The comments index
        // depends on whether an updates item exists: with updates the order is 0 project, 1
        // detail, 2 updates, 3 comments, and without them comments sits at 2. The listener reads
        // raiseDetailBean, so it needs the detail to be loaded before it fires.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int upd_count = raiseDetailBean.getUpd_count();
            switch (checkedId) {
                case R.id.radio_detail:
                    MoveToPosition(layoutManager, 1);
                    goodsScrollView.scrollTo(0, scrollViewH2);
                    break;
                case R.id.radio_program:
                    MoveToPosition(layoutManager, 0);
                    break;
                case R.id.radio_update:
                    // Without updates, index 2 is the comments item, so this guard keeps the
                    // updates button from jumping there.
                    if (upd_count > 0) {
                        MoveToPosition(layoutManager, 2);
                    }
                    break;
                case R.id.radio_comment:
                    MoveToPosition(layoutManager, upd_count > 0 ? 3 : 2);
                    break;
            }
        });

        appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DimensUtils.dip2px(this, 5)));
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        // Tab positions match adapter positions because initAdapter adds tabs and items in the
        // same order; selecting a tab clears isRecyclerScroll first so the resulting scroll does
        // not move the indicator back.
        mTableLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                isRecyclerScroll = false;
                moveToPosition(layoutManager, mRecyclerView, position);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }

        });

        // Returning false leaves the event to the RecyclerView; the listener only marks that
        // further scrolling is user driven.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isRecyclerScroll = true;
                }
                return false;
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(-1) is true whenever the list is not at its very top, so the
                // section bar turns white once any content has scrolled under it and transparent
                // again at the top.
                if (recyclerView.canScrollVertically(-1)) {
                    mLayoutBar.setBackgroundColor(Color.WHITE);
                } else {
                    mLayoutBar.setBackgroundColor(Color.TRANSPARENT);
                }

                // Second pass of moveToPosition after a smooth scroll toward an off-screen item
                // changes state. If the item is now visible it is aligned to the top by pixels; if
                // not, another smooth scroll starts and the flag is set again.
                if (canScroll) {
                    canScroll = false;
                    moveToPosition(layoutManager, recyclerView, scrollToPosition);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling up, so the sum
                // tracks net distance since the list was attached.
                mDistanceY += dy;
                int toolbarHeight = mToolBar.getBottom();
                if (mDistanceY <= toolbarHeight) {
                    // Fade follows scroll distance over the toolbar height. Example: bottom 200
                    // and distance 100 give scale 0.5 and alpha 127. Past the toolbar height the
                    // bar is fully opaque.
                    double scale = (double) mDistanceY / toolbarHeight;
                    int alpha = (int) (scale * 255);
                    // Math.max keeps a negative sum, such as -20, from producing an alpha below 0.
                    mToolBar.setAlpha(Math.max(alpha, 0) / 255f);
                } else {
                    mToolBar.setAlpha(1f);
                }

                // Example: the user scrolls down and the first visible position reads 0, 0, 1, 1,
                // 2; the indicator moves only on the two changes, to 1 and to 2.
                if (isRecyclerScroll) {
                    int first = layoutManager.findFirstVisibleItemPosition();
                    if (lastPos != first) {
                        mTableLayout.setScrollPosition(first, 0, true);
                    }
                    lastPos = first;
                }

            }
        });
    }

    /**
     * Maps app bar collapse to a fraction. getTotalScrollRange is how far the bar can collapse,
     * and verticalOffset runs from 0 down to minus that range. Example: range 400 and offset -300
     * give scale 0.75 and alpha 191. The radio group becomes 75% opaque and the toolbar background
     * white at alpha 191. Because 0.75 is above 0.5, the share icon hides and the back icon
     * switches.
     */
    AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            int measuredHeight = appBarLayout.getTotalScrollRange();
            float scale = (float) Math.abs(verticalOffset) / measuredHeight;
            int alpha = (int) (scale * 255);
            mRadioGroup.setAlpha(scale);
            if (scale > 0.5) {
                mIvShare.setVisibility(View.INVISIBLE);
                mIvBack.setImageResource(R.mipmap.app_back);
            } else {
                mIvBack.setImageResource(R.mipmap.icon_goods_back);
                mIvShare.setVisibility(View.VISIBLE);
            }

            mToolBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        }
    };

    /**
     * Section models are created once in initAdapter and kept so getCommentList can fill the
     * comments model and refresh the adapter.
     */
    private RaiseDataModel raiseDataModel;
    private ImageTextModel imageTextModel;

    private CommentDataModel commentDataModel;
    private UpdateDataModel updateDataModel;

    // 首次加载时创建标签页和列表项，有更新时才加入“更新”
    private void initAdapter(RaiseDetailBean bean) {
        // The body runs only while the adapter does not exist yet, so refreshes after posting a
        // comment add no duplicate tabs or items. The beans given to the section models, and
        // whether an updates tab exists, stay as in the first response. Tabs and list items are
        // appended in the same order so their indices line up.
        int upd_count = bean.getUpd_count();
        if (multiTypeAdapter == null) {

            mTableLayout.addTab(mTableLayout.newTab().setText("项目"));
            mTableLayout.addTab(mTableLayout.newTab().setText("详情"));
            if (upd_count > 0) {
                mTableLayout.addTab(mTableLayout.newTab().setText("更新"));
            }
            mTableLayout.addTab(mTableLayout.newTab().setText("评论"));

            multiTypeAdapter = new MultiTypeAdapter();
            raiseDataModel = new RaiseDataModel();
            updateDataModel = new UpdateDataModel();
            imageTextModel = new ImageTextModel();
            commentDataModel = new CommentDataModel();

            // Each model class is bound to one view holder; the update holder is registered only
            // when an updates item will be added.
            multiTypeAdapter.register(RaiseDataModel.class, new RaiseGoodsInfoViewHolder());
            multiTypeAdapter.register(ImageTextModel.class, new RaiseImageTextViewHolder());
            multiTypeAdapter.register(BaseViewHolderModel.class, new CommentListViewHolder());
            raiseDataModel.setRaiseDetailBean(bean);
            imageTextModel.setRaiseDetailBean(bean);
            list.add(raiseDataModel);
            list.add(imageTextModel);
            if (upd_count > 0) {
                multiTypeAdapter.register(UpdateDataModel.class, new UpdateViewHolder());
                updateDataModel.setRaiseDetailBean(bean);
                list.add(updateDataModel);
            }

            list.add(commentDataModel);
            multiTypeAdapter.setItems(list);
            mRecyclerView.setAdapter(multiTypeAdapter);
        }

    }

    @Override
    protected void initData() {
        // 众筹id
        raiseId = getIntent().getStringExtra("keyword");
        // Shows the loading view until the detail request answers; success switches to content and
        // failure closes the screen.
        statusLayoutManager.showLoading();
        getGoodsDetail();
    }

    /**
     * Jumps without animation so item n's top meets the list's top, then turns on stack-from-end
     * for the layout manager, which stays in effect for later layouts.
     */
    public static void MoveToPosition(LinearLayoutManager mLinearLayoutManager, int n) {
        mLinearLayoutManager.scrollToPositionWithOffset(n, 0);
        mLinearLayoutManager.setStackFromEnd(true);
    }

    /**
     * One handler for the back, bottom bar, store and comment buttons; every branch except back
     * reads raiseDetailBean, so it expects a loaded detail.
     */
    @OnClick({R.id.img_page_back, R.id.tv_buy, R.id.tv_yuLan,
            R.id.tv_goStoreHome, R.id.tv_service, R.id.tv_like, R.id.tv_elv, R.id.tv_comment_more, R.id.tv_lookMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_page_back:
                finish();
                break;
            case R.id.tv_buy:
                // Both buttons open RaiseReportActivity for the same project id and differ only in
                // the first argument, "0" for the buy button and "1" for the preview button.
                RaiseReportActivity.newInstance("0", raiseDetailBean.getId() + "", mContext);
                break;
            case R.id.tv_yuLan:
                RaiseReportActivity.newInstance("1", raiseDetailBean.getId() + "", mContext);
                break;

            case R.id.tv_goStoreHome: // 进店
                // Without store info this button does nothing; otherwise the store fields are
                // copied into a DpStoreModel for StoreDetailActivity.
                if (raiseDetailBean.getStore_info() == null) {
                    break;
                }
                DpStoreModel dpStoreModel = new DpStoreModel();
                dpStoreModel.store_name = raiseDetailBean.getStore_info().getStore_name();
                dpStoreModel.atten_count = raiseDetailBean.getStore_info().getAtten_count();
                dpStoreModel.my_is_atten = raiseDetailBean.getStore_info().getMy_is_atten();
                dpStoreModel.store_pic = raiseDetailBean.getStore_info().getStore_pic();
                dpStoreModel.id = raiseDetailBean.getStore_info().getId();

                IntentHelper.startActivity(this, StoreDetailActivity.class, dpStoreModel);
                break;

            case R.id.tv_like:
                // The callback runs after make_col answers; setCollectState then flips the local
                // flag and count instead of re-fetching the detail.
                ItemClick.getItemClick().make_col(raiseDetailBean.getId() + "", 3, new ICallback() {
                    @Override
                    public void callback() {
                        setCollectState(); // 修改收藏数和收藏状态
                    }
                });
                break;
            case R.id.tv_lookMore: // 查看更多 进入更新页面
                IntentHelper.startActivity(this, RaiseUpdateActivity.class, raiseDetailBean);
                break;

            case R.id.tv_service:
                // The name, the target amount as text and the image form the DpGoodsModel passed
                // to UnicornHelper.sendCrowdProductMessage.
                DpGoodsModel dpGoodsModel = new DpGoodsModel();
                dpGoodsModel.name = raiseDetailBean.getName();
                dpGoodsModel.price = raiseDetailBean.getNeed_price() + "";
                dpGoodsModel.image = raiseDetailBean.getImage();
                UnicornHelper.sendCrowdProductMessage(this, dpGoodsModel);
                break;
            case R.id.tv_elv:
                publish_comments();
                break;

            case R.id.tv_comment_more: // 查看更多评论
                int id = raiseDetailBean.getId(); // 众筹id

                IntentHelper.startActivity(this, CommentsListActivity.class, id + "");

                break;


        }
    }

    /**
     * Kept so commitElv can dismiss the popup after a successful post; reassigned each time the
     * popup is opened.
     */
    BasePopupView basePopupView = null;

    /**
     * Builds a new popup on each tap, with the soft keyboard opened automatically; the text the
     * popup reports through its callback is posted by commitElv.
     */
    private void publish_comments() {
        SendCommentPop sendCommentPop = new SendCommentPop(this);
        basePopupView = new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(sendCommentPop);
        sendCommentPop.setICallback(s -> commitElv(s));
        basePopupView.show();
    }

    // 收藏设置
    private void setCollectState() {
        // Any flag other than 1 counts as not favorited. Example: flag 1 with count 5 becomes flag
        // 0 with count 4, and flag 0 with count 5 becomes flag 1 with count 6. setMessage then
        // writes the new count back into the bean so the next toggle starts from it.
        int msgNum = raiseDetailBean.getMy_is_col();
        int col_num = raiseDetailBean.getCol_num();
        if (msgNum == 1) {//取消收藏
            col_num--;
            raiseDetailBean.setMy_is_col(0);
            ToastUtils.show("取消成功");
        } else {//收藏
            raiseDetailBean.setMy_is_col(1);
            ToastUtils.show("收藏成功");
            col_num++;
        }
        // The checked state follows the bean's new flag, so the checked state and the badge count
        // change together.
        tvLike.setChecked(raiseDetailBean.getMy_is_col() == 1 ? true : false); // 修改是否收藏的字段变化
        setMessage(tvLike, col_num); // 更新收藏数
    }


    private void shareGoods() {
        // Share info is built from the name, share URL, image and content of the loaded detail.
        shareHelper.showShare(new ShareInfo(raiseDetailBean.getName(), raiseDetailBean.share_web_url, raiseDetailBean.getImage(), raiseDetailBean.getContent()));
    }

    // 请求众筹详情
    private void getGoodsDetail() {
        // Each request method here creates the CkdModle if it is missing and then reuses it.
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }

        // Uses the intent extra whenever raiseId still holds the "0" default.
        String raiseId2 = raiseId.equals("0") ? getIntent().getStringExtra("keyword") : raiseId;

        ckdModle.crowd_detail(raiseId2, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                // The detail is rendered before comments are requested, because getCommentList
                // fills the comments model that initAdapter creates. On failure the message is
                // shown and the screen closes, which also happens when a refresh after posting or
                // deleting fails.
                statusLayoutManager.showContent();
                raiseDetailBean = (RaiseDetailBean) data;
                initGoodsDetail(raiseDetailBean);// 详情数据
                getCommentList(raiseDetailBean.getId());
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
                finish();
            }
        });

    }


    // 初始化详情数据
    private void initGoodsDetail(RaiseDetailBean raiseDetailBean) {
        if (raiseDetailBean == null) {
            return;
        }
        initAdapter(raiseDetailBean);

        int upd_count = raiseDetailBean.getUpd_count();

        mRadioUpdate.setVisibility(upd_count > 0 ? View.VISIBLE : View.GONE);

        long crowd_starttime = raiseDetailBean.getCrowd_starttime();  // 开始时间
        long currentTime = System.currentTimeMillis() / 1000; //当前时间

        long crowd_endtime = raiseDetailBean.getCrowd_endtime(); // 结束时间
        // An empty target string is read as 0; the order amount is parsed the same way from its
        // string form.
        double needPrice = Double.parseDouble(StringUtil.isNotEmpty(raiseDetailBean.getNeed_price()) ? raiseDetailBean.getNeed_price() : "0");
        double orderPrice = Double.parseDouble(StringUtil.isNotEmpty(raiseDetailBean.getOrder_price() + "") ? raiseDetailBean.getOrder_price() + "" : "0");

        // bili is a percentage and is 0 for a zero target. Example: an order amount of 1500
        // against a target of 1000 gives 150, shown as "150.00%".
        double bili = needPrice > 0 ? (orderPrice / needPrice) * 100 : 0;
//       取百分比值使用 String.format：
        tvRaiseBaiFenBi.setText(String.format("%.2f", bili) + "%");
        // Progress is the completion ratio in hundredths of a percent, so max is 10000.
        // Example: 30.00% sets progress 3000.
        progressBar.setMax(needPrice > 0 ? 10000 : 0);

        // Progress is capped at full once the order amount reaches the target, so 150% fills the
        // bar exactly. With a target of 0 the max is 0, and ProgressBar clamps any progress to 0.
        if (orderPrice < needPrice) {
            progressBar.setProgress((int) (bili * 100)); // 进度条的进度
        } else {
            progressBar.setProgress(10000); // 进度条的进度
        }


        // 1-预热中 2-众筹中 3-众筹成功 其他-众筹失败
        int crowd_state = raiseDetailBean.getCrowd_state();

        // Each branch sets only the views it changes, and none restores views that another branch
        // hid, so after a refresh the display also depends on states shown earlier.
        if (crowd_state == 1) { // 预热中
            tvRaiseStatus.setText("预热中"); // 状态
            tvYuLan.setVisibility(View.VISIBLE); // 预览按钮
            tvBuy.setVisibility(View.GONE); // 众筹按钮

            tvTimeHint.setText("距众筹开始:");
            // Times are compared in seconds, and integer division drops the partial day. Example:
            // a start 129600 seconds away is 1.5 days and shows 1, while a start half a day in the
            // past gives 0.
            int days = (int) ((crowd_starttime - currentTime) / (24 * 3600));
            tvRaiseTime.setText(days + ""); // 距开始天数

            tv_propleNum_hint.setText("浏览人数");
            tvPropleNum.setText(raiseDetailBean.getSee_num() + ""); // 浏览人数
            ll_yiChouMoney.setVisibility(View.GONE); // 隐藏已筹金额
            line_yiChouMoney.setVisibility(View.GONE);// 隐藏
            ll_finishBiLi.setVisibility(View.GONE);
            ll_startTime.setVisibility(View.VISIBLE); // 显示开始时间
            // The start time in seconds is passed as text to DateUtils with a month, day, hour and
            // minute pattern.
            tv_startTime.setText(DateUtils.timeStamp2Date(crowd_starttime + "", "MM月dd日 HH:mm"));

        } else if (crowd_state == 2) {// 2-众筹中
            tvRaiseStatus.setText("众筹中"); // 状态
            tvYuLan.setVisibility(View.GONE); // 预览按钮
            tvBuy.setVisibility(View.VISIBLE); // 众筹按钮

            // The same truncated day count, measured to the end time, is shown both in tvRaiseTime
            // and in tv_finishBiLi, whose labels become remaining time and days.
            int days = (int) ((crowd_endtime - currentTime) / (24 * 3600));
            tvRaiseTime.setText(days + ""); // 距结束时间
            tvPropleNum.setText(raiseDetailBean.getOrder_count() + ""); // 参与者
            tv_finishBiLi.setText(days + ""); // 剩余天数
            tv_shengYu_Days.setText("剩余时间");
            tv_shengYu_Days_hint.setText("天");

        } else if (crowd_state == 3) { // 众筹成功
            tvRaiseStatus.setText("众筹成功"); // 状态
            tvYuLan.setVisibility(View.GONE); // 预览按钮
            tvBuy.setVisibility(View.VISIBLE); // 众筹按钮

            // Finished projects keep the buy button visible but grey and disabled; the time row is
            // made invisible rather than gone, so the layout keeps its space.
            tvBuy.setBackgroundColor(Color.parseColor("#BBBBBB"));
            tvBuy.setEnabled(false); // 设置成为不可点击状态


            tvTimeHint.setVisibility(View.INVISIBLE);
            tv_timeHintright.setVisibility(View.INVISIBLE);
            tvRaiseTime.setVisibility(View.INVISIBLE); // 隐藏距结束时间

            tvPropleNum.setText(raiseDetailBean.getOrder_count() + ""); // 参与者
            // In this state the second figure shows the completion ratio instead of days left.
            tv_finishBiLi.setText(String.format("%.2f", bili) + "%"); // 完成率


        } else { // 众筹失败

            tvRaiseStatus.setText("众筹失败"); // 状态
            tvYuLan.setVisibility(View.GONE); // 预览按钮
            tvBuy.setVisibility(View.VISIBLE); // 众筹按钮

            tvBuy.setBackgroundColor(Color.parseColor("#BBBBBB"));
            tvBuy.setEnabled(false); // 设置成为不可点击状态

            tvTimeHint.setVisibility(View.INVISIBLE);
            tv_timeHintright.setVisibility(View.INVISIBLE);
            tvRaiseTime.setVisibility(View.INVISIBLE); // 隐藏距结束时间

            tvPropleNum.setText(raiseDetailBean.getOrder_count() + ""); // 参与者

        }

        // Null or empty names show as an empty string.
        String name = StringUtil.isNotEmpty(raiseDetailBean.getName()) ? raiseDetailBean.getName() : "";
        txtGoodsName.setText("" + name);
        // Amounts of 10000 or more switch the unit to 万元 and are divided by 10000. Example: 25000
        // passes 2.5 to StringUtil.getFreedom with 万元, while 9999 stays in 元.
        if (orderPrice < 10000) { // 小于10000显示“元”，否则显示“万元”
            tv_yiChou_hint.setText("元");
            tvYiChouMoney.setText(StringUtil.getFreedom(orderPrice));
        } else {
            tv_yiChou_hint.setText("万元");
            tvYiChouMoney.setText(StringUtil.getFreedom(orderPrice / 10000));
        }

        if (needPrice < 10000) { // 小于10000显示“元”，否则显示“万元”
            tv_muBiao_hint.setText("元");
            tvMuBiaoMoney.setText(StringUtil.getFreedom(needPrice));
        } else {
            tv_muBiao_hint.setText("万元");
            tvMuBiaoMoney.setText(StringUtil.getFreedom(needPrice / 10000));
        }


        RaiseDetailBean.StoreInfoBean store_info = raiseDetailBean.getStore_info();
        // The store block is filled only when store info exists; otherwise the layout's own text
        // and image remain.
        if (store_info != null) {
            String storeName = StringUtil.isNotEmpty(store_info.getStore_name()) ? store_info.getStore_name() : "";

            txtStoreName.setText(storeName); // 店名

            String storePic = StringUtil.isNotEmpty(store_info.getStore_pic()) ? store_info.getStore_pic() : "";
            ImageLoader.loadCircleImage(mContext, ivStoreLogo, storePic); // 本店图片

            int goods_count = store_info.getGoods_count();
            // The count line is hidden for zero goods, but its text is still set.
            txtStoreGoodsNum.setVisibility(goods_count > 0 ? View.VISIBLE : View.GONE);// 本店共￥件商品
            txtStoreGoodsNum.setText("共" + store_info.getGoods_count() + "件商品");// 本店共￥件商品
        }


        tvCommentCount.setText("(" + raiseDetailBean.getComments_count() + ")"); // 设置评论数量

        // setMessage also writes the count into the bean, so setCollectState later starts from
        // this value.
        setMessage(tvLike, raiseDetailBean.getCol_num()); // 收藏数

        isCol = raiseDetailBean.getMy_is_col(); // 1收藏 0未收藏

        tvLike.setChecked(isCol == 1 ? true : false); // 收藏变色
    }


    /**
     * Each banner page uses R.layout.raise_banner_image; the loader casts each model to
     * RaiseXBannerBean and loads its image URL into the page's rounded image, with a default
     * placeholder.
     */
    private void initBanner(ArrayList<RaiseXBannerBean> xBannerBeanArrayList) {
        raise_xBanner.setBannerData(R.layout.raise_banner_image, xBannerBeanArrayList);
        raise_xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                RoundedImageView roundedImageView = (RoundedImageView) view.findViewById(R.id.iv_banner);
                RaiseXBannerBean raiseXBannerBean = (RaiseXBannerBean) model;

                ImageLoader.loadImage(RaiseDetailActivity.this, roundedImageView, raiseXBannerBean.getImgUrl(), R.mipmap.middle_default_image);
            }
        });
    }

    /**
     * Loads page 1 of comments for the project, with an empty third argument. It must run after
     * initAdapter, because success writes into commentDataModel and refreshes multiTypeAdapter;
     * getGoodsDetail calls it only after rendering the detail.
     */
    private void getCommentList(int id) {
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }

        ckdModle.comments_list(1, id + "", "", new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                ArrayList baseViewHolderModels = (ArrayList) data;
                // The comments model gets the list, the total comment count and the project id as
                // text; notifyDataSetChanged then rebinds every section.
                commentDataModel.setData(baseViewHolderModels);
                commentDataModel.setContent(raiseDetailBean.getComments_count() + "");
                commentDataModel.setOther(raiseDetailBean.getId() + "");

                multiTypeAdapter.notifyDataSetChanged();
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    /**
     * Posts the text as a comment on the loaded project, with "0" as the third argument.
     */
    private void commitElv(String s) {
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }

        // 提交评论
        ckdModle.publish_comments(raiseDetailBean.getId() + "", s, "0", new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                // On success the inline input is cleared, the popup closed and the whole detail
                // re-fetched, which also reloads the comment list and count. On failure only a
                // toast shows and the popup stays open.
                ed_elv.setText("");
                ToastUtils.show("评论成功");
                if (basePopupView != null) {
                    basePopupView.dismiss(); // 关闭评论
                }
                getGoodsDetail(); // 刷新详情
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    /**
     * 删除评论
     *
     * @param id 评论id
     */
    private void deleteComments(int id) {
        // Deletes the comment with the given id and, like commitElv, reloads the detail and the
        // comments after success.
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        ckdModle.del_comments(id, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                ToastUtils.show("删除成功");
                getGoodsDetail(); // 刷新数据
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());

            }
        });
    }


    /**
     * On a down event, a tap outside the focused EditText closes the keyboard and hides the inline
     * comment bar before normal dispatch. Other events go to the window first and then to
     * onTouchEvent, the same steps the default Activity dispatch takes for them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // v is non-null here because isShouldHideInput returns true only for a non-null
                // EditText, whose window token the input manager needs.
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

                ll_elv.setVisibility(View.GONE);
            }

            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }

        return onTouchEvent(event);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside it; a null
     * or non-EditText focus gives false. Bounds from getLocationInWindow are compared with the
     * event's window-relative coordinates using strict comparisons, so a touch on the exact edge
     * counts as outside. Example: a field at left 40, top 1000, 600 wide and 100 high keeps the
     * keyboard for a touch at (300, 1050) and hides it for (300, 900).
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the count in the bean before drawing. One lazily created badge is reused, attached to
     * the given view at its top right with a left margin of 20.
     */
    public void setMessage(View view, int num) {
        raiseDetailBean.setCol_num(num);
        if (badgeView == null) {
            badgeView = new BadgeView(mContext);
        }
        badgeView.setTargetView(view);

        badgeView.setBadgeGravity(Gravity.RIGHT | Gravity.TOP);
        badgeView.setBadgeMargin(20, 0, 0, 0);
        badgeView.setBadgeRealCount(num);//直接传数字进去防止刷新不及时
    }

    /**
     * Handles three cases relative to the visible range. A target at or above the first visible
     * item is smooth-scrolled to directly. A visible target is moved by its child's top in pixels.
     * A target below the visible range is smooth-scrolled toward, and the move is finished in
     * onScrollStateChanged.
     */
    public void moveToPosition(LinearLayoutManager linearLayoutManager, RecyclerView mRecyclerView, int n) {
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // getChildAt counts from the first visible item, so n minus firstItem is the child's
            // index on screen. Example: with items 1 to 3 visible and n 3, child 2 with top 800
            // scrolls the list by 800.
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.smoothScrollBy(0, top);
        } else {
            // 目标项不可见时先滚动，滚动停止后再对齐到顶部
            mRecyclerView.smoothScrollToPosition(n);
            // Stored for the second pass in onScrollStateChanged.
            scrollToPosition = n;
            canScroll = true;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, after super, whether or not the favorite was toggled.
        NotificationCenter.defaultCenter.postNotification("colloge_raise_back"); // 通知收藏状态可能已改变
    }


}
