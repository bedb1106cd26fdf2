/*
 * Shows one goods item from a DpGoodsModel passed in the intent, refreshes it from the server, and
 * runs the purchase, cart, favourite, share, comment, barrage and purchase-number actions on it.
 * initData reads the passed model and calls showLoading, which this class overrides to also call
 * getGoodsDetail. A successful fetch replaces dpGoodsModel, and initGoodsDetail fills the views,
 * with setBottomView choosing the layout by goods type and lottery state. Click handlers open
 * popups whose callbacks make further requests, and several call getGoodsDetail(false) so the
 * screen is redrawn from fresh data. Every handler reads the shared dpGoodsModel field, and
 * barrageControl follows the activity's pause, resume and destroy calls.
 */
package com.torrato.babipai.ui.goods;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.ixvetor.BarrageView;
import com.ixvetor.model.BaseBarrage;
import com.example.dependencies.BusProvider;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.custom.AddToCar;
import com.torrato.babipai.custom.SendBarragePop;
import com.torrato.babipai.custom.lottery.LotterySuccess;
import com.torrato.babipai.even.RefreshShopCarEvent;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.help.ShareHelper;
import com.torrato.babipai.help.UnicornHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.BarrageBean;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.DpLotModel;
import com.torrato.babipai.model.bean.GoodsComment;
import com.torrato.babipai.model.bean.GoodsSpec;
import com.torrato.babipai.model.bean.ShareInfo;
import com.torrato.babipai.model.method.GoodsModel;
import com.torrato.babipai.model.method.ShopCarModel;
import com.torrato.babipai.ui.attention.StoreDetailActivity;
import com.torrato.babipai.ui.dynamic.ItemClick;
import com.torrato.babipai.ui.dynamic.holder.DynamicBanner;
import com.torrato.babipai.utils.BarrageControl;
import com.torrato.babipai.utils.StatusBarUtil;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.babipai.widget.GoodsScrollView;
import com.torrato.foundation.callback.ICallback2;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.manager.FlowLayoutManager;
import com.torrato.foundation.status.OnNetworkListener;
import com.torrato.foundation.status.StateLayoutManager;
import com.torrato.foundation.utils.ArrayUtils;
import com.torrato.foundation.utils.DimensUtils;
import com.torrato.foundation.utils.webview.SimpleWebView;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;
import com.torrato.foundation.widget.banner.CBViewHolderCreator;
import com.torrato.foundation.widget.banner.ConvenientBanner;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;

public class CrowdGoodsDetailActivity extends BaseActivity<GoodsModel> {
    @BindView(R.id.iv_goods_back)
    ImageView mIvGoodsBack;
    @BindView(R.id.iv_goods_share)
    ImageView mIvGoodsShare;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.Convenient_banner)
    ConvenientBanner mHomeBanner;
    @BindView(R.id.txt_goods_price)
    TextView mTxtGoodsPrice;
    @BindView(R.id.txt_goods_line_price)
    TextView mTxtGoodsLinePrice;
    @BindView(R.id.txt_stock)
    TextView mTxtStock;
    @BindView(R.id.layout_goods_info)
    RelativeLayout mLayoutGoodsInfo;
    @BindView(R.id.goods_item_bg)
    RelativeLayout mGoodsItemBg;
    @BindView(R.id.txt_goods_type)
    TextView mTxtGoodsType;
    @BindView(R.id.txt_time)
    CountdownView mTxtTime;
    @BindView(R.id.txt_lot_num)
    TextView mTxtLotNum;
    @BindView(R.id.txt_goods_info)
    TextView mTxtGoodsInfo;
    @BindView(R.id.txt_comment_count)
    TextView mTxtCommentCount;
    @BindView(R.id.layout_comment)
    LinearLayout mLayoutComment;
    @BindView(R.id.iv_store_image)
    ImageView mIvStoreImage;
    @BindView(R.id.txt_store_name)
    TextView mTxtStoreName;
    @BindView(R.id.txt_store_stock)
    TextView mTxtStoreStock;
    @BindView(R.id.txt_like)
    CheckedTextView mTxtLike;
    @BindView(R.id.txt_service)
    TextView mTxtService;
    @BindView(R.id.txt_add_car)
    TextView mTxtAddCar;
    @BindView(R.id.txt_buy)
    TextView mTxtBuy;
    @BindView(R.id.txt_scroll_text_1)
    TextView mScrollText1;
    @BindView(R.id.txt_scroll_text_2)
    TextView mScrollText2;
    @BindView(R.id.txt_scroll_text_3)
    TextView mScrollText3;
    @BindView(R.id.wv_goods_info)
    SimpleWebView mWebView;
    @BindView(R.id.goods_scroll_view)
    GoodsScrollView mGoodsScrollView;
    @BindView(R.id.txt_lottery_number)
    TextView mTxtLotteryNumber;
    @BindView(R.id.txt_lottery_state)
    SuperShapeTextView mTxtLotteryState;
    @BindView(R.id.layout_lottery)
    LinearLayout mLayoutLottery;
    @BindView(R.id.layout_bottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.txt_take_number)
    TextView mTxtTakeNumber;
    @BindView(R.id.layout_price)
    LinearLayout mLayoutPrice;
    @BindView(R.id.txt_goods_tag)
    SuperShapeTextView mTxtGoodsTag;
    @BindView(R.id.txt_barrage)
    TextView mTxtBarrage;
    @BindView(R.id.barrage_view)
    BarrageView mBarrageView;


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.mlayoutTime)
    LinearLayout mlayoutTime;
    @BindView(R.id.mTxtTimeHint)
    TextView mTxtTimeHint;
    @BindView(R.id.mTxtLotteryType)
    TextView mTxtLotteryType;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_userList)
    TextView tv_userList;

    /**
     * Created in initView and bound to the barrage view there. Fed by the barrage list and publish
     * requests.
     */
    private BarrageControl barrageControl;
    /**
     * Starts as the model from the intent, whose id drives the first detail request. Each
     * successful detail response replaces it wholesale, so click handlers always read the latest
     * server copy.
     */
    private DpGoodsModel dpGoodsModel;
    private ShareHelper shareHelper;

    int scrollViewH1 = 0, scrollViewH2 = 0, scrollViewH3 = 0;


    @Override
    protected int getLayoutId() {
        // The content layout is handed to the state layout builder in initStatusLayout, not
        // returned here.
        return 0;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initStatusLayout() {
        // The state layout holds content, empty, error, loading and no-network views, and the
        // show* calls in this class switch between them.
        statusLayoutManager = StateLayoutManager.newBuilder(this)
                .contentView(R.layout.crowd_goods_detail_layout)
                .emptyDataView(R.layout.empty_view)
                .errorView(R.layout.error_view)
                .loadingView(R.layout.status_loading_view)
                .netWorkErrorView(R.layout.no_network_view)
                .onNetworkListener(new OnNetworkListener() {
                    @Override
                    public void onNetwork() {
                        // Retry from the no-network view goes through the overridden showLoading,
                        // so it shows the loading view and repeats the detail request.
                        showLoading();
                    }
                })
                .build();
    }

    @Override
    protected void initView() {

        StatusBarUtil.setTranslucentStatus(this);
        shareHelper = new ShareHelper(this);
        // 5 dp converted to pixels and passed as both spacing arguments of the flow layout that
        // places the comment chips.
        int spacing = DimensUtils.dip2px(this, 5);
        mRecyclerView.setLayoutManager(new FlowLayoutManager(0, spacing, spacing));

        // The control is bound to the barrage view here, before any barrage request can add items
        // to it.
        barrageControl = new BarrageControl(this);
        barrageControl.setDanmakuView(mBarrageView);


        // Uses the listener field declared just below, which is already assigned when initView
        // runs.
        appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);
    }

    /**
     * Maps how far the app bar has collapsed to the toolbar's opacity and to the alpha of its
     * white background.
     */
    AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // Fade the toolbar in as the app bar collapses
            int sum = Math.abs(i);
            int maxSum = appBarLayout.getTotalScrollRange();
            // Example: offset -150 with a total scroll range of 300 gives scale 0.5, so alpha 0.5
            // and background alpha (int)(0.5*255)=127. Offset 0 (expanded) gives a transparent
            // toolbar, and the full range gives an opaque white one.
            float scale = sum / (float) maxSum;

            int disX = (int) (scale * 255);
            mToolBar.setAlpha(scale);
            mToolBar.setBackgroundColor(Color.argb(disX, 255, 255, 255));
        }
    };

    @Override
    protected void initData() {
        // Only the id has to be present at this point. showLoading fetches the full detail right
        // away.
        dpGoodsModel = (DpGoodsModel) getIntent().getSerializableExtra("data");
        showLoading();
    }

    @Override
    protected GoodsModel createModel() {
        return new GoodsModel();
    }


    private void getGoodsDetail(boolean needLoading) {
        // needLoading is passed through to goods_detail. Callers in this class pass false, because
        // the state layout is already showing its loading view.
        new GoodsModel().goods_detail(needLoading, "" + dpGoodsModel.id, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                showContent();
                // The whole model is swapped for the response, so fields that were missing from
                // the intent's copy are now filled.
                dpGoodsModel = (DpGoodsModel) object;
                initGoodsDetail(dpGoodsModel);
            }

            @Override
            public void failed(ResultsModel results) {
                ToastUtils.show(results.getErrorMsg());
                // A failed fetch shows the server message and then the no-network view, whose
                // retry runs showLoading again.
                showNetWorkError();
            }
        });
    }

    private void initGoodsDetail(DpGoodsModel goodsModel) {
        // The banner field is converted to a list before it is handed to the pager.
        initBanner(ArrayUtils.getArrayList(goodsModel.banner));
        mTxtGoodsPrice.setText("\uffe5" + goodsModel.price);
        mTxtGoodsLinePrice.setText("\uffe5" + goodsModel.line_price);
        // The line price is crossed out to show it as the former price next to the current one.
        mTxtGoodsLinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // setBottomView reads dpGoodsModel directly. That field is the same object as goodsModel
        // here, because the success callback assigns it first.
        setBottomView(goodsModel.type);

        // The comment section is shown only for type 1, matching the comment request that
        // setBottomView makes only in its type 1 branch.
        mLayoutComment.setVisibility(goodsModel.type == 1 ? View.VISIBLE : View.GONE);
        // The barrage list is requested on every detail refresh, including the ones after a like
        // or a number request.
        goods_barrage_list();

        // The leading spaces indent the first line of the name.
        mTxtGoodsInfo.setText("          " + goodsModel.name);
        // The store row is filled only when store info is present. Otherwise it keeps its layout
        // defaults.
        if (goodsModel.store_info != null) {
            mTxtStoreName.setText(goodsModel.store_info.store_name);
            ImageLoader.loadImage(this, mIvStoreImage, goodsModel.store_info.store_pic);
            mTxtStoreStock.setText("\u5171" + goodsModel.store_info.goods_count + "\u4ef6\u5546\u54c1");
        }

        boolean like = goodsModel.my_is_col == 1;
        mTxtLike.setChecked(like);
        // The HTML body is rendered as UTF-8 with a null base URL, so relative references inside
        // it have no page address to resolve against.
        mWebView.loadDataWithBaseURL(null, goodsModel.content, "text/html", "utf-8", null);
    }

    private void initBanner(ArrayList<String> images) {
        // Each page is a DynamicBanner built on item_goods_banner_layout. The two drawables are
        // the indicator images.
        mHomeBanner.setPages(new CBViewHolderCreator() {
            @Override
            public DynamicBanner createHolder(View itemView) {
                return new DynamicBanner(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_goods_banner_layout;
            }
        }, images).setPageIndicator(new int[]{R.drawable.point_white, R.drawable.point_red});
    }


    /**
     * Type 1 is an ordinary purchase with buy, cart and comments. Type 2 adds a countdown, a
     * participant count and the purchase-number flow. Any other type leaves these views as they
     * are.
     */
    private void setBottomView(int type) {
        if (type == 1) {
            mTxtAddCar.setVisibility(View.VISIBLE);
            mTxtBuy.setVisibility(View.VISIBLE);
            mGoodsItemBg.setVisibility(View.GONE);
            mTxtGoodsType.setVisibility(View.GONE);
            mTxtLotNum.setText("\u5e93\u5b58:" + dpGoodsModel.stock + "\u4ef6");
            mTxtStock.setVisibility(View.GONE);
            goods_comments();
        } else if (type == 2) {
            mGoodsItemBg.setVisibility(View.VISIBLE);
            mTxtGoodsTag.setText("\u9650\u5b9a");
            mTxtGoodsType.setText("\u9650\u5b9a\u5546\u54c1");
            // lot_time_tmp is in seconds, so it is scaled to milliseconds before now is
            // subtracted. Example: a time 120 s ahead gives a 120000 ms countdown.
            mTxtTime.start(dpGoodsModel.lot_time_tmp * 1000L - System.currentTimeMillis());
            mTxtLotNum.setText(dpGoodsModel.lot_num + "\u4eba\u53c2\u4e0e");

            mTxtStock.setText("\u5e93\u5b58:" + dpGoodsModel.stock + "\u4ef6");

            // When lot_last_num is positive, the button gets the label that takeCode checks before
            // requesting. Otherwise it gets a different label and is disabled.
            if (dpGoodsModel.lot_last_num > 0) {
                mTxtTakeNumber.setText("\u83b7\u53d6\u8d2d\u4e70\u53f7");
            } else
            {
                mTxtTakeNumber.setText("\u5df2\u65e0\u53f7");
                mTxtTakeNumber.setEnabled(false);
                mLayoutLottery.setVisibility(View.GONE);
            }
            // A null my_lot_info means the user holds no number, so the lottery row, divider and
            // user-list link are hidden.
            DpLotModel mlotteryInfo = dpGoodsModel.my_lot_info;
            if (mlotteryInfo == null)
            {
                mLayoutLottery.setVisibility(View.GONE);
                mTxtTakeNumber.setVisibility(View.VISIBLE);
                views.setVisibility(View.GONE);
                tv_userList.setVisibility(View.GONE);
            } else {
                mLayoutLottery.setVisibility(View.VISIBLE);
                mTxtLotteryState.setVisibility(View.GONE);
                int lot_state = mlotteryInfo.lot_state;
                // The user's number is shown for every lot_state value. The branches below only
                // adjust labels and visibility.
                mTxtLotteryNumber.setText(mlotteryInfo.lot_num + "");

                // State 0 hides the row that was made visible just above. It is handled only by
                // this if, because the else-if chain below starts at 1 or 3.
                if (lot_state == 0)
                {
                    mTxtTakeNumber.setVisibility(View.VISIBLE);
                    mTxtTakeNumber.setText("\u5df2\u83b7\u53d6\u8d2d\u4e70\u53f7");

                    mTxtBuy.setVisibility(View.GONE);
                    mTxtAddCar.setVisibility(View.GONE);
                    mTxtLotteryState.setVisibility(View.GONE);

                    mTxtTakeNumber.setEnabled(false);
                    mLayoutLottery.setVisibility(View.GONE);
                    views.setVisibility(View.GONE);
                    tv_userList.setVisibility(View.GONE);
                }

                // States 1 and 3 share the winning layout. The countdown is restarted toward
                // last_time, again converted from seconds, and buy and cart are shown.
                if (lot_state == 1 || lot_state == 3)
                {
                    mTxtGoodsType.setText("\u606d\u559c\u4e2d\u53f7");
                    mlayoutTime.setVisibility(View.VISIBLE);
                    mTxtTimeHint.setText("\u8ddd\u8d2d\u4e70\u5931\u6548:");
                    mTxtTime.start(dpGoodsModel.last_time * 1000L - System.currentTimeMillis());

                    mLayoutLottery.setVisibility(View.VISIBLE);
                    mTxtTakeNumber.setVisibility(View.GONE);
                    mTxtBuy.setVisibility(View.VISIBLE);
                    mTxtAddCar.setVisibility(View.VISIBLE);
                    mTxtLotteryState.setText("\u4e2d\u53f7");
                    mTxtLotteryState.getSuperManager().setSolidColor(Color.parseColor("#FE1D1D"));
                } else if (lot_state == 2)
                {
                    // State 2 sets the same label that takeCode matches but disables the button. A
                    // disabled view dispatches no clicks, so no request is made.
                    mLayoutLottery.setVisibility(View.VISIBLE);
                    mTxtGoodsType.setText("\u672a\u4e2d\u53f7");
                    mTxtTakeNumber.setVisibility(View.VISIBLE);
                    mTxtTakeNumber.setText("\u83b7\u53d6\u8d2d\u4e70\u53f7");
                    mTxtTakeNumber.setEnabled(false);
                    mTxtBuy.setVisibility(View.GONE);
                    mTxtAddCar.setVisibility(View.GONE);
                    mTxtLotteryState.setText("\u672a\u4e2d\u53f7");
                    mTxtLotteryState.getSuperManager().setSolidColor(Color.parseColor("#D8D8D8"));
                } else if (lot_state == 5)
                {
                    // State 5 hides the time row, shows the lottery type text and gives the button
                    // an orange background.
                    mTxtGoodsType.setText("\u672a\u4e2d\u53f7");
                    mLayoutLottery.setVisibility(View.VISIBLE);
                    mlayoutTime.setVisibility(View.GONE);
                    mTxtLotteryType.setVisibility(View.VISIBLE);
                    mTxtTakeNumber.setVisibility(View.VISIBLE);
                    mTxtTakeNumber.setText("\u60a8\u8fd8\u6709\u673a\u4f1a");
                    mTxtTakeNumber.setBackgroundColor(Color.parseColor("#FF9207"));
                    mTxtBuy.setVisibility(View.GONE);
                    mTxtAddCar.setVisibility(View.GONE);
                    mTxtLotteryState.setText("\u672a\u4e2d\u53f7");
                    mTxtLotteryState.getSuperManager().setSolidColor(Color.parseColor("#D8D8D8"));
                } else if (lot_state == 6)
                {
                    // State 6 disables the button. Any other lot_state value, such as 4, keeps
                    // only the settings made before these branches.
                    mTxtTakeNumber.setVisibility(View.VISIBLE);
                    mTxtTakeNumber.setText("\u5df2\u552e\u7f44");
                    mTxtTakeNumber.setEnabled(false);
                    mTxtBuy.setVisibility(View.GONE);
                    mTxtAddCar.setVisibility(View.GONE);
                    mTxtLotteryState.setText("\u672a\u4e2d\u53f7");
                    mTxtLotteryState.getSuperManager().setSolidColor(Color.parseColor("#D8D8D8"));
                }
            }
        }
    }

    private void goods_comments() {
        // If this request fails, nothing happens: the count text and the list keep whatever they
        // showed before.
        new GoodsModel().goods_comments("" + dpGoodsModel.id, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                ArrayList<GoodsComment> goodsComments = (ArrayList<GoodsComment>) object;
                initComment(goodsComments);
            }

            @Override
            public void failed(ResultsModel results) {

            }
        });
    }

    private void initComment(ArrayList<GoodsComment> goodsComments) {
        // A null list leaves the count and the list unchanged. An empty list shows a zero count
        // and an empty adapter.
        if (goodsComments != null) {
            // Example: three comments puts 3 inside the brackets of the count label.
            mTxtCommentCount.setText(String.format("\u8bc4\u4ef7\uff08%s\uff09", goodsComments.size()));
            BaseRecyclerViewAdapter adapter = new BaseRecyclerViewAdapter(CrowdGoodsDetailActivity.this, goodsComments) {
                @Override
                public void setUpData(RecyclerView.ViewHolder holder, int position, int type, Object data) {
                    GoodsComment comment = (GoodsComment) data;
                    SuperShapeTextView word = (SuperShapeTextView) ((BaseViewHolder) holder).findViewById(R.id.txt_comment);
                    // Each chip shows the comment text followed by its com_count in brackets.
                    word.setText(comment.content + String.format("\uff08%s\uff09", comment.com_count));
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
                    // Each row is inflated from item_goods_comment through the activity's own
                    // inflate helper.
                    return new BaseViewHolder(CrowdGoodsDetailActivity.this.inflateContentView(R.layout.item_goods_comment));
                }
            };
            mRecyclerView.setAdapter(adapter);
        }
    }


    private void goods_barrage_list() {
        new GoodsModel().goods_barrage_list("" + dpGoodsModel.id, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                ArrayList<BarrageBean> barrages = (ArrayList<BarrageBean>) object;

                // Server barrages are added as bottom-to-top scrolling items.
                barrageControl.addBarrageList(barrages, BaseBarrage.BarrageType.TYPE_SCROLL_BT);
            }

            @Override
            public void failed(ResultsModel results) {
                ToastUtils.show(results.getErrorMsg());
            }
        });
    }

    private void publish_barrage(String content) {
        // On success the posted text is added locally, without fetching the barrage list again.
        new GoodsModel().publish_barrage("" + dpGoodsModel.id, content, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                BarrageBean barrage = new BarrageBean();
                // The nickname comes from the member stored in DatasStore, so a current member
                // must be set when this callback runs.
                barrage.nickname = DatasStore.getCurMember().nickname;
                barrage.content = content;
                barrageControl.addBarrage(barrage, BaseBarrage.BarrageType.TYPE_SCROLL_BT);
            }

            @Override
            public void failed(ResultsModel results) {
                ToastUtils.show(results.getErrorMsg());
            }
        });
    }

    /**
     * One handler serves all the listed views, and the view id selects the action.
     */
    @OnClick({R.id.iv_goods_back, R.id.iv_goods_share, R.id.tv_userList, R.id.txt_buy, R.id.txt_add_car, R.id.txt_service, R.id.txt_like, R.id.txt_take_number, R.id.txt_barrage, R.id.layout_store})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goods_back:
                finish();
                break;
            case R.id.iv_goods_share:
                shareGoods();
                break;
            case R.id.tv_userList:
                int postId = dpGoodsModel.id;
                // The goods id is passed as a string to the lottery list screen.
                IntentHelper.startActivity(this, LotteryListActivity.class, postId+"");
                break;
            case R.id.txt_buy:
                // Buy and add-to-cart open the same spec popup. The flag decides what its callback
                // does.
                addCar(false);
                break;
            case R.id.txt_add_car:
                addCar(true);
                break;
            case R.id.txt_service:
                UnicornHelper.sendProductMessage(this, dpGoodsModel);
                break;
            case R.id.txt_like:
                // The 1 is passed to make_col with the id. Its callback refetches without a
                // loading dialog, so my_is_col, and with it the checked state, comes from the
                // server.
                ItemClick.getItemClick().make_col(dpGoodsModel.id + "", 1, () -> {
                    getGoodsDetail(false);
                });
                break;
            case R.id.txt_take_number:
                takeCode();
                break;
            case R.id.txt_barrage:
                sendBarrage();
                break;
            case R.id.layout_store:
                IntentHelper.startActivity(this, StoreDetailActivity.class, dpGoodsModel.store_info);
                break;
        }
    }

    // Only requests a number while the button still offers to get one
    private void takeCode() {
        String mTake = mTxtTakeNumber.getText().toString();
        GoodsModel goodsModel = new GoodsModel();
        if (mTake.equals("\u83b7\u53d6\u8d2d\u4e70\u53f7")) {
            goodsModel.get_lot_num(dpGoodsModel.id + "", new BaseModel.BaseModelIB() {
                @Override
                public void successful(Object object) {
                    ResultsModel results = (ResultsModel) object;
                    // The number returned as string data is shown in the success popup.
                    showLotterySuccess(results.getStringDatas());

                }

                @Override
                public void failed(ResultsModel results) {
                    ToastUtils.show(results.getErrorMsg());
                }
            });
        }
    }

    private void showLotterySuccess(String num) {
        // The popup is given the current model and the new number.
        LotterySuccess popupView = new LotterySuccess(this, dpGoodsModel, num);
        new XPopup.Builder(this).asCustom(popupView).show();
        // The callback is attached after show. When it runs, the refetch redraws the lottery
        // section with the new lot info.
        popupView.setICallback(() -> {
            getGoodsDetail(false);
        });
    }

    private void sendBarrage() {
        SendBarragePop pop = new SendBarragePop(this);
        // The keyboard opens together with the popup so the text can be typed at once.
        BasePopupView popupView = new XPopup.Builder(this).autoOpenSoftInput(true).asCustom(pop);
        // Text confirmed in the popup is posted through publish_barrage.
        pop.setICallback((str) -> publish_barrage(str));
        popupView.show();
    }

    /**
     * isAddCar chooses between adding to the cart and going straight to order confirmation, after
     * the user picks a quantity in the popup.
     */
    private void addCar(boolean isAddCar) {
        AddToCar addToCar = new AddToCar(this, dpGoodsModel);
        BasePopupView popupView = new XPopup.Builder(this).asCustom(addToCar);
        addToCar.setICallback(new ICallback2<Integer, GoodsSpec>() {
            @Override
            public void callback(Integer integer, GoodsSpec goodsSpec) {
                // The Integer argument is the chosen quantity, and it goes to the cart request or
                // into car_id.
                if (isAddCar)
                {
                    add_cart(integer);
                } else
                {
                    // Example: id 42 with quantity 2 gives car_id "42|2". It is stored on the
                    // model before the model is passed to the order screen.
                    String idNum = dpGoodsModel.id + "|" + integer;
                    dpGoodsModel.car_id = idNum;
                    CommitOrderActivity.showCommitOrderActivity(CrowdGoodsDetailActivity.this, dpGoodsModel);
                }
            }
        });
        popupView.show();
    }

    private void add_cart(int num) {
        new ShopCarModel().add_cart_v2("" + dpGoodsModel.id, num, 0, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                // The event is posted on the shared bus so subscribed screens can reload the cart.
                BusProvider.getInstance().post(new RefreshShopCarEvent());
                ToastUtils.show("\u52a0\u5165\u6210\u529f");
            }

            @Override
            public void failed(ResultsModel results) {
                ToastUtils.show(results.getErrorMsg());
            }
        });
    }


    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Barrage playback is paused together with the activity.
        barrageControl.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes when the activity returns to the foreground.
        barrageControl.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after the superclass teardown. Any barrage callback that arrives later would
        // still use this control.
        barrageControl.destroy();
    }

    private void shareGoods() {
        // Built from the current model, so after a refresh it shares fresh data. The HTML content
        // is passed as the fourth field.
        shareHelper.showShare(new ShareInfo(dpGoodsModel.title, dpGoodsModel.share_web_url, dpGoodsModel.image, dpGoodsModel.content));
    }

    @Override
    protected void showLoading() {
        super.showLoading();
        // Every showLoading call, from initData or the retry listener, also starts the detail
        // request. needLoading is false because the loading view is already visible.
        getGoodsDetail(false);
    }
}
