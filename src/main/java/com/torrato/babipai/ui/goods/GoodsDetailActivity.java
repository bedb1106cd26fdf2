/*
 * Shows one product's detail screen: the product passed in the intent under "data" supplies only
 * an id, and the server copy fetched with it drives every other view. Each successful fetch
 * rebuilds the banner, prices, store card, web description and bottom bar from `dpGoodsModel`; the
 * bar's buttons depend on `type` and, for type 2, on the user's own lottery record. A scrolling
 * barrage is loaded for the product and the user can post to it, while buy and add-to-cart go
 * through a spec popup or straight to order confirmation. Countdown ends, a lottery draw popup and
 * status-layout retries all refetch and redraw the same views.
 */
package com.torrato.babipai.ui.goods;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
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
import com.torrato.babipai.even.RefreshPageEvent;
import com.torrato.babipai.even.RefreshShopCarEvent;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.help.RxTimer;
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
import com.torrato.babipai.utils.notification.NotificationCenter;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.callback.ICallback;
import com.torrato.foundation.callback.ICallback2;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.manager.FlowLayoutManager;
import com.torrato.foundation.status.OnNetworkListener;
import com.torrato.foundation.status.StateLayoutManager;
import com.torrato.foundation.utils.ArrayUtils;
import com.torrato.foundation.utils.DateUtils;
import com.torrato.foundation.utils.DimensUtils;
import com.torrato.foundation.utils.system.KeyBoardUtils;
import com.torrato.foundation.utils.webview.SimpleWebView;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;
import com.torrato.foundation.widget.banner.CBViewHolderCreator;
import com.torrato.foundation.widget.banner.ConvenientBanner;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;

/**
 * The `GoodsModel` type argument is what `createModel` returns, but every request below builds its
 * own fresh `GoodsModel` or `ShopCarModel`.
 */
public class GoodsDetailActivity extends BaseActivity<GoodsModel> {
    View views;
    RxTimer rxTimer;

    @BindView(R.id.iv_store_image)
    ImageView mIvStoreImage;
    @BindView(R.id.txt_store_name)
    TextView mTxtStoreName;
    @BindView(R.id.txt_store_stock)
    TextView mTxtStoreStock;
    @BindView(R.id.txt_goods_type)
    TextView mTxtGoodsType;
    @BindView(R.id.txt_goods_info)
    TextView mTxtGoodsInfo;
    @BindView(R.id.txt_goods_price)
    TextView mTxtGoodsPrice;
    @BindView(R.id.txt_goods_line_price)
    TextView mTxtGoodsLinePrice;
    @BindView(R.id.txt_goods_tag)
    SuperShapeTextView mTxtGoodsTag;
    @BindView(R.id.layout_goods_info)
    RelativeLayout mLayoutGoodsInfo;
    @BindView(R.id.iv_goods_share)
    ImageView mIvGoodsShare;
    @BindView(R.id.iv_goods_back)
    ImageView mIvGoodsBack;
    @BindView(R.id.txt_like)
    CheckedTextView mTxtLike;
    @BindView(R.id.txt_service)
    TextView mTxtService;
    @BindView(R.id.txt_add_car)
    TextView mTxtAddCar;
    @BindView(R.id.txt_buy)
    TextView mTxtBuy;
    @BindView(R.id.top_banner)
    ConvenientBanner mHomeBanner;
    @BindView(R.id.item_bg)
    RelativeLayout rl_time_bg;
    @BindView(R.id.txt_lot_num)
    TextView mTxtLotNum;
    @BindView(R.id.txt_stock)
    TextView mTxtStock;
    @BindView(R.id.layout_comment)
    LinearLayout mLayoutComment;
    @BindView(R.id.txt_comment_count)
    TextView mTxtCommentCount;
    @BindView(R.id.webView)
    SimpleWebView mWebView;
    @BindView(R.id.layout_bottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_end_time)
    RelativeLayout mLayoutEndTime;
    @BindView(R.id.txt_end_time)
    TextView mTxtEndTime;
    @BindView(R.id.goods_item_bg)
    RelativeLayout mGoodsItemBg;
    @BindView(R.id.layout_price)
    LinearLayout mLayoutPrice;
    @BindView(R.id.txt_barrage)
    TextView mTxtBarrage;
    @BindView(R.id.import_barrageView)
    BarrageView mBarrageView;
    @BindView(R.id.layout_lottery)
    LinearLayout mLayoutLottery;
    @BindView(R.id.tv_takeCode)
    TextView tv_takeCode;
    @BindView(R.id.txt_lotteryNumber)
    TextView mTxtLotteryNumber;
    @BindView(R.id.txt_lotteryState)
    SuperShapeTextView mTxtLotteryState;
    @BindView(R.id.tv_timeHint)
    TextView tv_timeHint;
    @BindView(R.id.ll_time)
    LinearLayout mlayoutTime;
    @BindView(R.id.txt_lottery_type)
    TextView mTxtLotteryType;
    @BindView(R.id.countdownView)
    CountdownView mTxtTime;
    @BindView(R.id.tv_userList)
    TextView tv_userList;
    @BindView(R.id.tx_code_state)
    TextView mTxtCodeState;
    @BindView(R.id.txt_takeNumber)
    TextView mTxtTakeNumber;
    /**
     * Replaced with the server copy on every successful detail fetch. Click handlers read `id`,
     * `store_info` and `auction_rounds` from it, and `setCollectState` and `addCar` write
     * `my_is_col` and `car_id` back into it.
     */
    private DpGoodsModel dpGoodsModel;
    /**
     * Created in `initView` and then used to pause, resume and destroy the barrage, and to add
     * messages from the list fetch and from posting. It must exist before either of those requests
     * succeeds.
     */
    private BarrageControl barrageControl;
    private ShareHelper shareHelper;

    // --------------------------- 初始化 ------------------------------------------

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initStatusLayout() {
        // Wraps the content layout in switchable empty, error, loading and no-network views.
        // Retrying from the no-network view calls `showLoading`, which this class overrides to
        // refetch the detail.
        statusLayoutManager = StateLayoutManager.newBuilder(this).contentView(R.layout.goods_detail_layout).emptyDataView(R.layout.empty_view)
                .errorView(R.layout.error_view).loadingView(R.layout.status_loading_view)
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
    protected void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        shareHelper = new ShareHelper(this);
        // Five dp converted to pixels and used as both gaps between the comment chips; on a screen
        // with density 2 this gives 10 px.
        int space = DimensUtils.dip2px(this, 5);
        mRecyclerView.setLayoutManager(new FlowLayoutManager(0, space, space));
        // 初始化弹幕
        barrageControl = new BarrageControl(this);
        barrageControl.setDanmakuView(mBarrageView);
    }

    @Override
    protected void setTitleBar() {
    }

    @Override
    protected void initData() {
        // Only the id of this object is read before the fetch replaces it. If the extra is
        // missing, no request is sent and none of the views below are filled.
        dpGoodsModel = (DpGoodsModel) getIntent().getSerializableExtra("data");
        if (dpGoodsModel != null) {
            getGoodsDetail(true);
        }
    }

    /**
     * 商品详情
     */
    private void getGoodsDetail(boolean isAuction) {
        // Success replaces dpGoodsModel with the server copy, and every later request reads its id
        // from that copy. On failure the error is shown and the current status view stays.
        new GoodsModel().goods_detail(isAuction, dpGoodsModel.id + "", new BaseModel.BaseModelIB() {
            // The status layout is switched to content before any field is drawn, so a redraw
            // after a countdown or a draw happens on the visible page.
            @Override
            public void successful(Object data) {
                showContent();
                dpGoodsModel = (DpGoodsModel) data;
                initGoodsDetail(dpGoodsModel);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    /**
     * Redraws the whole page from one server record. It can run several times on the same views,
     * so text and visibility set by an earlier run stay unless this run changes them.
     */
    private void initGoodsDetail(DpGoodsModel dpGoodsModel) {
        // The banner is set before the bound-view null check; `initBanner` makes its own null
        // check for the same reason.
        initBanner(ArrayUtils.getArrayList(dpGoodsModel.banner));
        // Returns early when the bound views are null, so no field below is touched.
        if (mTxtGoodsPrice == null) return;

        // Status 3 disables both buy and add-to-cart and dims their text. Status 2 disables only
        // buy and shows when sales start. Any other status leaves both buttons as the layout or an
        // earlier run left them.
        if (dpGoodsModel.status == 3) {
            mTxtBuy.setTextColor(Color.parseColor("#99FFFFFF"));
            mTxtBuy.setEnabled(false);
            mTxtAddCar.setEnabled(false);
            mTxtAddCar.setTextColor(Color.parseColor("#99FFFFFF"));
        } else if (dpGoodsModel.status == 2) {
            mTxtBuy.setTextColor(Color.parseColor("#99FFFFFF"));
            mTxtBuy.setEnabled(false);
            mLayoutEndTime.setVisibility(View.VISIBLE);
            // `online_time` is multiplied by 1000 because it is treated as seconds while
            // `DateUtils` gets milliseconds; for example, 1000 becomes 1,000,000 ms.
            long startTime = dpGoodsModel.online_time * 1000L;
            mTxtEndTime.setText("即将开始:" + DateUtils.toMMDDHHMM(startTime) + "开售");
        }
        mTxtGoodsPrice.setText("￥" + dpGoodsModel.price);
        mTxtGoodsLinePrice.setText("￥" + dpGoodsModel.line_price);
        // The strike-through paint flag marks the line price as the crossed-out original next to
        // the sale price.
        mTxtGoodsLinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // This runs before the comment layout's visibility is set on the next line, yet for type 3
        // `setBottomView` hides that layout itself, and only type 1 makes it visible.
        setBottomView(dpGoodsModel.type);
        mLayoutComment.setVisibility(dpGoodsModel.type == 1 ? View.VISIBLE : View.GONE);
        // The barrage list is fetched on every redraw, and each successful fetch adds its messages
        // to the barrage again.
        goods_barrage_list();

        mTxtGoodsInfo.setText("          " + dpGoodsModel.name);
        if (dpGoodsModel.store_info != null) {
            mTxtStoreName.setText(dpGoodsModel.store_info.store_name);
            ImageLoader.loadImage(this, mIvStoreImage, dpGoodsModel.store_info.store_pic);
            // Zero or a negative count hides the count label, but its text is still written.
            mTxtStoreStock.setVisibility(dpGoodsModel.store_info.goods_count > 0 ? View.VISIBLE : View.GONE);
            mTxtStoreStock.setText("共" + dpGoodsModel.store_info.goods_count + "件商品");
        }
        // Only `my_is_col == 1` shows the like button as checked; `setCollectState` flips the same
        // field after a toggle.
        mTxtLike.setChecked(dpGoodsModel.my_is_col == 1);

        mWebView.loadUrl(dpGoodsModel.web_url);
        // One listener serves every countdown this page starts: the lottery draw countdown and the
        // purchase-window countdown from `setBottomView`.
        mTxtTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView countdownView) {
                // 处理倒记时结束事件
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The refetch waits one second after the countdown ends, and the fresh
                        // record then picks the bottom-bar state again.
                        getGoodsDetail(true);
                    }
                }, 1000);
            }
        });

    }

    /**
     * Each banner URL becomes a page built from `item_goods_banner_layout` through
     * `DynamicBanner`. The two drawables are passed as the page indicator pair, white and red.
     */
    private void initBanner(ArrayList<String> goodsBanners) {
        if (mHomeBanner == null) {
            return;
        }
        mHomeBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public int getLayoutId() {
                        return R.layout.item_goods_banner_layout;
                    }

                    @Override
                    public DynamicBanner createHolder(View itemView) {
                        return new DynamicBanner(itemView);
                    }
                }, goodsBanners)
                //设置指示器
                .setPageIndicator(new int[]{R.drawable.point_white, R.drawable.point_red});
    }

    /**
     * 底部初始化
     */
    private void setBottomView(int type) {
        // Type 1 shows add-to-cart and buy, shows stock in the participant-count slot and loads
        // comment chips. Type 2 runs the lottery-number flow below. Type 3 shows an auction tag
        // and lets the auction round decide the bottom bar. Other types change nothing here.
        if (type == 1) {
            mTxtAddCar.setVisibility(View.VISIBLE);
            mTxtBuy.setVisibility(View.VISIBLE);
            mGoodsItemBg.setVisibility(View.GONE);
            mTxtGoodsType.setVisibility(View.GONE);
            // Type 1 reuses the `mTxtLotNum` slot for the stock text and hides the separate stock
            // label that types 2 and 3 use.
            mTxtLotNum.setText("库存:" + dpGoodsModel.stock + "件");
            mTxtStock.setVisibility(View.GONE);
            mLayoutLottery.setVisibility(View.GONE);
            goods_comments();
        } else if (type == 2) {
            mTxtGoodsTag.setText("限定");
            mTxtLotNum.setText(dpGoodsModel.lot_num + "人参与");
            mTxtStock.setText("库存:" + dpGoodsModel.stock + "件");
            // `lot_last_num` counts the numbers still free to take. It decides between the
            // take-number button and the no-numbers label when the user has no lottery record yet.
            int lot_last_num = dpGoodsModel.lot_last_num;
            DpLotModel dpLotModel = dpGoodsModel.my_lot_info;
            // A null `my_lot_info` means the user has taken no number yet; otherwise its
            // `lot_state` picks one of seven branches from 0 to 6.
            if (dpLotModel == null) {
                mGoodsItemBg.setVisibility(View.VISIBLE);
                mTxtGoodsType.setText("限定商品");
                // `lot_time_tmp` is read as seconds. If that moment has passed, the countdown row
                // and its label are hidden; otherwise the countdown runs for the gap, for example
                // `lot_time_tmp` 5000 with the clock at 4,990,000 ms counts down 10,000 ms.
                if (dpGoodsModel.lot_time_tmp * 1000L < System.currentTimeMillis()) {
                    mlayoutTime.setVisibility(View.GONE);
                    mTxtLotteryType.setVisibility(View.GONE);
                } else {
                    mTxtTime.start((dpGoodsModel.lot_time_tmp * 1000L) - System.currentTimeMillis());
                }
                // With numbers left, only the take-number button is offered; its tap calls
                // `takeCode`.
                if (lot_last_num > 0) {
                    //有剩余份数可供选择的
                    mTxtCodeState.setVisibility(View.GONE);
                    mTxtBuy.setVisibility(View.GONE);
                    mTxtTakeNumber.setVisibility(View.GONE);
                    tv_takeCode.setVisibility(View.VISIBLE);
                    mTxtAddCar.setVisibility(View.GONE);
                    mLayoutLottery.setVisibility(View.GONE);
                } else {
                    mTxtCodeState.setVisibility(View.GONE);
                    //0剩余
                    mTxtBuy.setVisibility(View.GONE);
                    mTxtCodeState.setVisibility(View.VISIBLE);
                    mTxtCodeState.setText("已无号");
                    tv_takeCode.setVisibility(View.GONE);
                    mTxtAddCar.setVisibility(View.GONE);
                    mLayoutLottery.setVisibility(View.GONE);
                }

            } else {
                // Each state branch sets only the views it names, so anything else, such as the
                // grey backgrounds, keeps whatever the layout or an earlier redraw gave it.
                int curLotState = dpLotModel.lot_state;
                mTxtLotteryNumber.setText(dpLotModel.lot_num + "");
                // State 0: a number is held and the draw is pending. The lottery box shows the
                // number, and the countdown runs to the same `lot_time_tmp` used before a number
                // is taken.
                if (curLotState == 0) {
                    mTxtCodeState.setVisibility(View.VISIBLE);
                    //待开签的
                    mTxtBuy.setVisibility(View.GONE);
                    mTxtTakeNumber.setVisibility(View.GONE);
                    tv_takeCode.setVisibility(View.GONE);
                    mTxtAddCar.setVisibility(View.GONE);
                    mLayoutLottery.setVisibility(View.VISIBLE);
                    mTxtLotteryState.setVisibility(View.GONE);
                    tv_userList.setVisibility(View.GONE);
                    mGoodsItemBg.setVisibility(View.VISIBLE);
                    mTxtGoodsType.setText("限定商品");
                    if (dpGoodsModel.lot_time_tmp * 1000L < System.currentTimeMillis()) {
                        mlayoutTime.setVisibility(View.GONE);
                        mTxtLotteryType.setVisibility(View.GONE);
                    } else {
                        mTxtTime.start((dpGoodsModel.lot_time_tmp * 1000L) - System.currentTimeMillis());
                    }
                } else if (curLotState == 1){
                    //中签购买中 - 剩余时间取 dpLotModel 中 last_time - 当前时间
                    mTxtBuy.setVisibility(View.VISIBLE);
                    // State 1: the user's number won. Only the buy button is shown, the tag turns
                    // yellow, and the countdown now runs to `dpLotModel.last_time`, the end of the
                    // purchase window, rather than to the draw time.
                    mTxtCodeState.setVisibility(View.GONE);
                    mTxtTakeNumber.setVisibility(View.GONE);
                    tv_takeCode.setVisibility(View.GONE);
                    mTxtAddCar.setVisibility(View.GONE);
                    mLayoutLottery.setVisibility(View.VISIBLE);
                    mTxtLotteryState.setText("中号");
                    tv_userList.setVisibility(View.VISIBLE);
                    mGoodsItemBg.setVisibility(View.VISIBLE);
                    mTxtGoodsType.setText("恭喜中号");
                    mTxtGoodsType.setBackgroundResource(R.mipmap.goods_item_text_bg_yellow);
                    mlayoutTime.setVisibility(View.VISIBLE);
                    tv_timeHint.setText("距购买失效:");
                    mTxtTime.start((dpLotModel.last_time*1000L)-System.currentTimeMillis());
                }else if (curLotState == 2){
                    //未中号
                    mTxtBuy.setVisibility(View.GONE);
                    // State 2: the number lost. The lottery state chip, the type tag and the item
                    // background turn grey, the countdown is hidden and the explanatory label is
                    // shown.
                    mTxtCodeState.setVisibility(View.GONE);
                    mTxtTakeNumber.setVisibility(View.VISIBLE);
                    tv_takeCode.setVisibility(View.GONE);
                    mTxtAddCar.setVisibility(View.GONE);
                    mLayoutLottery.setVisibility(View.VISIBLE);
                    mTxtLotteryState.setText("未中号");
                    mTxtLotteryState.getSuperManager().setSolidColor(Color.parseColor("#BBBBBB"));
                    tv_userList.setVisibility(View.VISIBLE);
                    views.setVisibility(View.GONE);
                    mTxtGoodsType.setText("未中号");
                    mTxtGoodsType.setBackgroundResource(R.mipmap.goods_item_text_bg_gray);
                    rl_time_bg.setBackgroundResource(R.mipmap.goods_item_bg_gray);
                    mlayoutTime.setVisibility(View.GONE);
                    mTxtLotteryType.setVisibility(View.VISIBLE);
                }else if (curLotState == 3){
                    //已购买
                    mTxtBuy.setVisibility(View.GONE);
                    // State 3: the user has bought with the winning number. The state label and
                    // the lottery box replace every action button.
                    mTxtCodeState.setVisibility(View.VISIBLE);
                    mTxtCodeState.setText("已购买");
                    mTxtTakeNumber.setVisibility(View.GONE);
                    tv_takeCode.setVisibility(View.GONE);
                    mTxtAddCar.setVisibility(View.GONE);
                    mLayoutLottery.setVisibility(View.VISIBLE);
                    mTxtLotteryState.setText("中号");
                    tv_userList.setVisibility(View.VISIBLE);
                    mlayoutTime.setVisibility(View.GONE);
                    mTxtLotteryType.setVisibility(View.GONE);
                } else if (curLotState == 4){
                    // 资格被取消
                    mTxtBuy.setVisibility(View.GONE);
                    // State 4: the winning number's right to buy was withdrawn. The label under
                    // the lottery box gives the reason, not having paid in the allowed time, and
                    // the tag and background turn grey.
                    mTxtCodeState.setVisibility(View.VISIBLE);
                    mTxtCodeState.setText("资格被取消");
                    mTxtTakeNumber.setVisibility(View.GONE);
                    tv_takeCode.setVisibility(View.GONE);
                    mTxtAddCar.setVisibility(View.GONE);
                    mLayoutLottery.setVisibility(View.VISIBLE);
                    mTxtLotteryState.setText("中号");
                    tv_userList.setVisibility(View.VISIBLE);
                    mTxtGoodsType.setText("限定商品");
                    mTxtGoodsType.setBackgroundResource(R.mipmap.goods_item_text_bg_gray);
                    rl_time_bg.setBackgroundResource(R.mipmap.goods_item_bg_gray);
                    mlayoutTime.setVisibility(View.GONE);
                    mTxtLotteryType.setVisibility(View.VISIBLE);
                    mTxtLotteryType.setText("未在规定时间内付款");
                    mTxtCodeState.setText("资格被取消");
                } else if (curLotState == 5){
                    //未中号
                    mTxtBuy.setVisibility(View.GONE);
                    // State 5 redraws the same views the same way as state 2, apart from its own
                    // handling of the state label.
                    mTxtCodeState.setVisibility(View.GONE);
                    mTxtTakeNumber.setVisibility(View.VISIBLE);
                    tv_takeCode.setVisibility(View.GONE);
                    mTxtAddCar.setVisibility(View.GONE);
                    mLayoutLottery.setVisibility(View.VISIBLE);
                    mTxtLotteryState.setText("未中号");
                    mTxtLotteryState.getSuperManager().setSolidColor(Color.parseColor("#BBBBBB"));
                    tv_userList.setVisibility(View.VISIBLE);
                    mTxtGoodsType.setText("未中号");
                    mTxtGoodsType.setBackgroundResource(R.mipmap.goods_item_text_bg_gray);
                    rl_time_bg.setBackgroundResource(R.mipmap.goods_item_bg_gray);
                    mlayoutTime.setVisibility(View.GONE);
                    mTxtLotteryType.setVisibility(View.VISIBLE);
                } else if (curLotState == 6){
                    //已售罄
                    mTxtBuy.setVisibility(View.GONE);
                    // State 6: the state label reads sold out, the chip stays grey as for a losing
                    // number, and every action button is hidden.
                    mTxtCodeState.setVisibility(View.VISIBLE);
                    mTxtCodeState.setText("已售罄");
                    mTxtTakeNumber.setVisibility(View.GONE);
                    tv_takeCode.setVisibility(View.GONE);
                    mTxtAddCar.setVisibility(View.GONE);
                    mLayoutLottery.setVisibility(View.VISIBLE);
                    mTxtLotteryState.setText("未中号");
                    mTxtLotteryState.getSuperManager().setSolidColor(Color.parseColor("#BBBBBB"));
                    tv_userList.setVisibility(View.VISIBLE);
                    mTxtGoodsType.setText("未中号");
                    mTxtGoodsType.setBackgroundResource(R.mipmap.goods_item_text_bg_gray);
                    rl_time_bg.setBackgroundResource(R.mipmap.goods_item_bg_gray);
                    mlayoutTime.setVisibility(View.GONE);
                    mTxtLotteryType.setVisibility(View.VISIBLE);
                }

            }
        } else if (type == 3) {
            // 拍品
            int auction_rounds = dpGoodsModel.auction_rounds;
            // Round 4 is the only one tagged as the near-failed auction, and `addCar` also treats
            // it specially by going straight to an order for quantity 1.
            if (auction_rounds == 4) {
                mTxtGoodsTag.setText("准流拍");
            } else {
                mTxtGoodsTag.setText("拍品");
            }
            mTxtStock.setVisibility(View.GONE);
            mTxtGoodsLinePrice.setVisibility(View.GONE);
            mTxtLotNum.setVisibility(View.GONE);
            mGoodsItemBg.setVisibility(View.GONE);
            mTxtGoodsType.setVisibility(View.GONE);
            mLayoutLottery.setVisibility(View.GONE);
            mLayoutComment.setVisibility(View.GONE);
            // Only rounds above 3 show the price row, the bottom bar, the buy button and the
            // barrage; rounds 3 and below hide all of them, so the page has no action buttons.
            if (auction_rounds > 3) {
                mLayoutPrice.setVisibility(View.VISIBLE);
                mLayoutBottom.setVisibility(View.VISIBLE);
                mTxtBuy.setVisibility(View.VISIBLE);
                mBarrageView.setVisibility(View.VISIBLE);
                int stock = dpGoodsModel.stock;
                if (stock == 0) {
                    mTxtBuy.setText("已售罄");
                } else {
                    mTxtBuy.setText("立即购买");
                }
                // The buy button stays disabled at zero stock and is labelled sold out; any
                // positive stock enables it.
                mTxtBuy.setEnabled(stock > 0);
            } else {
                mLayoutPrice.setVisibility(View.GONE);
                mLayoutBottom.setVisibility(View.GONE);
                mBarrageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 商品评价
     */
    private void goods_comments() {
        // A failure here is silent, so the comment count keeps the layout's text and no chips are
        // shown.
        new GoodsModel().goods_comments(dpGoodsModel.id + "", new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                ArrayList<GoodsComment> goodsComments = (ArrayList<GoodsComment>) data;
                initComment(goodsComments);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
            }
        });
    }

    private void initComment(ArrayList<GoodsComment> goodsComments) {
        if (goodsComments != null) {
            // The count is the number of comment chips returned, not the sum of their `com_count`
            // values; for example, three chips give "评价（3）".
            mTxtCommentCount.setText(String.format("评价（%s）", goodsComments.size()));
            // Each new adapter replaces the previous one on the same RecyclerView, so a refetch
            // redraws the chips instead of appending to them.
            mRecyclerView.setAdapter(new BaseRecyclerViewAdapter(this, goodsComments) {
                @Override
                public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
                    GoodsComment goodsComment = (GoodsComment) data;
                    SuperShapeTextView textView = (SuperShapeTextView) ((BaseViewHolder) holder).findViewById(R.id.txt_comment);
                    // Each chip shows its comment text followed by its own count in brackets,
                    // e.g. "好（5）" when 5 comments chose it.
                    textView.setText(String.format("%s（%s）", goodsComment.content, goodsComment.com_count));
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new BaseViewHolder(GoodsDetailActivity.this.inflateContentView(R.layout.item_goods_comment));
                }
            });
        }
    }

    /**
     * 获取弹幕列表
     */
    private void goods_barrage_list() {
        // Messages already in the barrage are not cleared first; this list is added on top of
        // them.
        new GoodsModel().goods_barrage_list(dpGoodsModel.id + "", new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                ArrayList<BarrageBean> list = (ArrayList<BarrageBean>) object;
                // Fetched and posted messages share the same bottom-to-top scrolling type.
                barrageControl.addBarrageList(list, BaseBarrage.BarrageType.TYPE_SCROLL_BT);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }


    /**
     * 发送弹幕
     */
    private void publish_barrage(String content) {
        // Nothing is added locally until the server accepts the post, so a failed post shows only
        // the error message.
        new GoodsModel().publish_barrage(dpGoodsModel.id + "", content, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                // The new message is built locally from the current member's nickname and the sent
                // text, so it appears without refetching the list.
                BarrageBean bean = new BarrageBean();
                bean.nickname = DatasStore.getCurMember().nickname;
                bean.content = content;
                barrageControl.addBarrage(bean, BaseBarrage.BarrageType.TYPE_SCROLL_BT);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    // --------------------------- 交互处理 ------------------------------------------

    @OnClick({R.id.layout_store, R.id.iv_goods_back, R.id.iv_goods_share,R.id.layout_end,
            R.id.txt_like, R.id.txt_service, R.id.txt_add_car,R.id.tv_takeCode, R.id.tv_userList,
            R.id.txt_barrage, R.id.txt_buy,R.id.layout_end_time})
    public void onClick(View view) {
        // The click bindings also cover `layout_end` and `layout_end_time`, but they fall to
        // `default` and do nothing here.
        switch (view.getId()) {
            case R.id.iv_goods_back:
                finish();
                break;
            case R.id.iv_goods_share:
                shareGoods();
                break;
            case R.id.txt_buy: // 购买
                addCar(false);
                break;
            case R.id.txt_add_car:
                addCar(true);
                break;
            case R.id.txt_barrage:
                sendBarrage();
                break;
            case R.id.layout_store:
                // The store record passes through as fetched and may be null when the detail has
                // no `store_info`.
                IntentHelper.startActivity(this, StoreDetailActivity.class, dpGoodsModel.store_info);
                break;
            case R.id.txt_like:
                // The local flag is flipped only in the success callback, so a failed request
                // leaves the checkbox and `my_is_col` unchanged.
                ItemClick.getItemClick().make_col(dpGoodsModel.id + "", 1, new ICallback() {
                    @Override
                    public void callback() {
                        setCollectState();
                    }
                });
                break;
            case R.id.tv_takeCode:
                takeCode();
                break;
            case R.id.tv_userList:
                int id = dpGoodsModel.id;
                // The list screen receives only the product id, as a string.
                IntentHelper.startActivity(this, LotteryListActivity.class,id+"");
                break;
            case R.id.txt_service:
                UnicornHelper.sendProductMessage(this, dpGoodsModel);
                break;
            default:
                break;

        }
    }

    /**
     * Toggles the flag locally rather than rereading it from the server. For example, a value of 1
     * becomes 0 with a "cancelled" message, and any other value becomes 1.
     */
    private void setCollectState() {
        if (dpGoodsModel.my_is_col == 1) {
            dpGoodsModel.my_is_col = 0;
            ToastUtils.show("取消成功");
        } else {
            dpGoodsModel.my_is_col = 1;
            ToastUtils.show("收藏成功");
        }
        mTxtLike.setChecked(dpGoodsModel.my_is_col == 1);
    }


    /**
     * 摇签
     */
    private void takeCode() {
        // On success the response's string data is handed to the success popup; the number itself
        // is shown only there until the page is refetched.
        new GoodsModel().get_lot_num(dpGoodsModel.id + "", new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                ResultsModel dataModel = (ResultsModel) object;
                showLotterySuccess(dataModel.getStringDatas());
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }
    private void showLotterySuccess(String s) {
        // The popup gets the current product and the returned string. Its callback runs a full
        // detail fetch so the bottom bar moves to the state-0 branch.
        LotterySuccess lotterySuccess = new LotterySuccess(GoodsDetailActivity.this,dpGoodsModel,s);
        new XPopup.Builder(GoodsDetailActivity.this).asCustom(lotterySuccess).show();
        lotterySuccess.setICallback(() -> {
            getGoodsDetail(false);
        });
    }

    private void sendBarrage() {
        // The popup opens the soft keyboard by itself. The callback is set before `show` so the
        // first send is handled.
        SendBarragePop sendBarragePop = new SendBarragePop(this);
        BasePopupView basePopupView = new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(sendBarragePop);
        // On send the keyboard is toggled away, focus and text are cleared, and only then is the
        // content posted, so the input is empty even if posting fails.
        sendBarragePop.setICallback(content -> {
            KeyBoardUtils.toggleSoftInput(basePopupView);
            sendBarragePop.clearFocus();
            sendBarragePop.setText();
            publish_barrage(content);
        });
        basePopupView.show();
    }

    private void addCar(boolean isAddCar) {
        // Round 4 skips the spec popup for both buy and add-to-cart and always opens order
        // confirmation.
        if (dpGoodsModel.auction_rounds == 4) {   // 直接生成订单
            // In this path the order key is the product id with a fixed quantity of 1; for
            // example, id 88 gives "88|1".
            String car_id = dpGoodsModel.id + "|1";
            dpGoodsModel.car_id = car_id;
            CommitOrderActivity.showCommitOrderActivity(this, dpGoodsModel);
        } else {
            AddToCar addToCar = new AddToCar(GoodsDetailActivity.this, dpGoodsModel);
            BasePopupView basePopupView = new XPopup.Builder(GoodsDetailActivity.this)
                    .asCustom(addToCar);
            // The popup reports the chosen quantity and spec. Tapping add-to-cart, or a spec whose
            // `isAddCar()` is true, adds to the cart; any other choice opens order confirmation
            // directly.
            addToCar.setICallback(new ICallback2<Integer, GoodsSpec>() {
                @Override
                public void callback(Integer number, GoodsSpec goodsSpec) {
                    if (isAddCar || goodsSpec.isAddCar()) {
                        add_cart(number, goodsSpec);
                    } else {
                        // Here the order key pairs the spec id with the quantity; for example,
                        // spec 12 and quantity 2 give "12|2".
                        String sec_id = goodsSpec.getId() + "";
                        String car_id = sec_id + "|" + number; //car_id:规格id | 数量
                        dpGoodsModel.car_id = car_id;
                        CommitOrderActivity.showCommitOrderActivity(GoodsDetailActivity.this, dpGoodsModel);
                    }
                }
            });
            basePopupView.show();
        }

    }

    /**
     * 加入购物车
     */
    private void add_cart(int number, GoodsSpec goodsSpec) {
        // A null spec is sent as spec id 0.
        new ShopCarModel().add_cart_v2(dpGoodsModel.id + "", number, goodsSpec == null ? 0 : goodsSpec.getId(), new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                // Posts an event so cart screens listening on the bus reload their contents.
                BusProvider.getInstance().post(new RefreshShopCarEvent());
                ToastUtils.show("加入成功");
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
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
        // The barrage is paused while the screen is hidden and restarted in onResume; the
        // countdown keeps running.
        barrageControl.pause();
        if (rxTimer != null) rxTimer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        barrageControl.resume();
    }

    @Override
    protected void onDestroy() {
        // Tells other screens to refresh as this one closes, through both a named notification and
        // a bus event.
        super.onDestroy();
        // 释放弹幕资源
        barrageControl.destroy();
        NotificationCenter.defaultCenter.postNotification("colloge_goods_back");

        // The argument 1 is passed on to the listeners of this refresh event unchanged.
        BusProvider.getInstance().post(new RefreshPageEvent(1));
    }

    /**
     * 添加分享
     */
    private void shareGoods() {
        // Shares the product's name, share web URL, image and content from the latest fetched
        // record.
        shareHelper.showShare(new ShareInfo(dpGoodsModel.name,
                dpGoodsModel.share_web_url, dpGoodsModel.image, dpGoodsModel.content));
    }

    @Override
    protected GoodsModel createModel() {
        return new GoodsModel();
    }

    @Override
    protected void showLoading() {
        // Besides showing the loading view, every call here fetches the detail with `false`, so
        // retries from the no-network view reload the page; `initData` instead uses `true`.
        super.showLoading();
        getGoodsDetail(false);
    }
}
