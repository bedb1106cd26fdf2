/*
 * Runs the auction screen for one goods item across its not-started, first-bid (round 1) and
 * bottom-bid (round 15) stages, and hands off to SecondRoundActivity once the server reports round
 * 2. The goods model arrives as the "data" intent extra, and every server request reads its id.
 * Each detail fetch (on resume, on pull-to-refresh, when a countdown ends, after a follow toggle)
 * goes through initGoodsDetail. That method replaces the shared model and sets popups, countdowns,
 * prices and which action buttons are enabled. Beside this, a repeating timer pulls new barrage
 * comments using the last loaded comment as a cursor, and a radio group switches the grid of other
 * goods.
 */
package com.torrato.babipai.ui.auction;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.iwgang.countdownview.CountdownView;

import com.ixvetor.BarrageView;
import com.ixvetor.model.BaseBarrage;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.custom.auction.AuctionBit;
import com.torrato.babipai.custom.auction.ExitAuction;
import com.torrato.babipai.custom.auction.FirstAuctionPop;
import com.torrato.babipai.custom.auction.FourAuctionPop;
import com.torrato.babipai.custom.auction.SecondAuctionPop;
import com.torrato.babipai.custom.auction.ThirdAuctionPop;
import com.torrato.babipai.enums.PageType;
import com.torrato.babipai.enums.PayType;
import com.torrato.babipai.help.CustomToastHelper;
import com.torrato.babipai.help.HtmlHelper;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.help.RxTimer;
import com.torrato.babipai.help.ShareHelper;
import com.torrato.babipai.help.TypefaceHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.BarrageBean;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.GuessBean;
import com.torrato.babipai.model.bean.PayBean;
import com.torrato.babipai.model.bean.ShareInfo;
import com.torrato.babipai.model.method.GoodsModel;
import com.torrato.babipai.ui.WebViewActivity;
import com.torrato.babipai.ui.dynamic.ItemClick;
import com.torrato.babipai.ui.goods.GoodsDetailActivity;
import com.torrato.babipai.ui.mine.activity.PublicPayActivity;
import com.torrato.babipai.ui.mine.jingcai.JingCaiSuccessOrFailActivity;
import com.torrato.babipai.ui.mine.jingcai.JingCaiZhongActivity;
import com.torrato.babipai.ui.mine.jingpai.JingPaiActivity;
import com.torrato.babipai.utils.BarrageControl;
import com.torrato.babipai.utils.StatusBarUtil;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.babipai.utils.task.SimpleTimerTask;
import com.torrato.babipai.utils.task.SimpleTimerTaskHandler;
import com.torrato.babipai.widget.CheckImageView;
import com.torrato.babipai.widget.CustomSeekBar;
import com.torrato.babipai.widget.StrokeTextView;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.DateUtils;
import com.torrato.foundation.utils.DimensUtils;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;
import com.torrato.foundation.widget.decortion.GridSpaceItemDecoration;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 第一轮竞拍
 */
public class FirstRoundActivity extends BaseActivity {

    @BindView(R.id.iv_action_detail)
    ImageView mIvActionDetail;
    @BindView(R.id.iv_history_record)
    ImageView mIvHistoryRecord;
    @BindView(R.id.txt_back)
    ImageView mTxtBack;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.txt_send)
    ImageView mTxtSend;
    @BindView(R.id.iv_barrage)
    CheckImageView mCkBarrage;
    @BindView(R.id.iv_time)
    ImageView mIvTime;
    @BindView(R.id.txt_time)
    CountdownView mTxtTime;
    @BindView(R.id.txt_author)
    StrokeTextView mTxtAuthor;
    @BindView(R.id.iv_star)
    ImageView mIvStar;
    @BindView(R.id.barrageView)
    BarrageView mBarrageView;
    @BindView(R.id.edt_detail)
    EditText mEdtContent;
    @BindView(R.id.progress)
    CustomSeekBar mProgress;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_second_round)
    TextView mTxtSecondRound;
    @BindView(R.id.radio)
    RadioButton mRadio;
    @BindView(R.id.radio1)
    RadioButton mRadio1;
    @BindView(R.id.radio_action)
    RadioGroup mRadioAction;
    @BindView(R.id.tv_notStart)
    TextView tv_notStart;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.iv_attention)
    ImageView mIvAttention;
    @BindView(R.id.iv_action_explain)
    ImageView mIvActionExplain;
    @BindView(R.id.iv_action_guess)
    ImageView mIvActionGuess;
    @BindView(R.id.txt_line_price)
    TextView mTxtLinePrice;
    @BindView(R.id.iv_cash_deposit)
    ImageView mIvCashDeposit;
    @BindView(R.id.iv_action_bit)
    ImageView mIvActionBit;
    @BindView(R.id.iv_action_history)
    ImageView mIvActionHistory;
    @BindView(R.id.iv_bft)
    ImageView mIvBft;
    @BindView(R.id.iv_goods_image)
    ImageView mIvGoodsImage;
    @BindView(R.id.iv_action_share)
    ImageView mIvActionShare;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Barrage comments loaded so far. A "0" request replaces the list and later requests append to
     * it. Its last element's end_id is the cursor the timer sends, so it must stay ordered as
     * received.
     */
    ArrayList<BarrageBean> barrageBeans;
    /**
     * Current goods model. It starts as the intent extra and is replaced by each successful detail
     * fetch. Every request builds its goods id from it, so it must be non-null before any of them
     * runs.
     */
    private DpGoodsModel dpGoodsModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_first_round_layout;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    private ShareHelper shareHelper;
    /**
     * At most one instance of each numbered popup is kept, so hidePop can dismiss whichever one is
     * still showing before another opens.
     */
    FourAuctionPop fourAuctionPop;
    SecondAuctionPop secondAuctionPop;
    ThirdAuctionPop thirdAuctionPop;
    private BarrageControl barrageControl;
    FirstAuctionPop firstAuctionPop;
    /**
     * Created once in getBarrageList and cancelled in onDestroy, so only one barrage polling loop
     * runs per screen.
     */
    private RxTimer rxTimer;

    @Override
    protected void setTitleBar() {
        StatusBarUtil.setTranslucentStatus(this);
    }

    /**
     * Only wires listeners and the list layout. No request is sent here because the goods model is
     * read from the intent in initData.
     */
    @Override
    protected void initView() {
        shareHelper = new ShareHelper(this);
        barrageControl = new BarrageControl(this);
        barrageControl.setDanmakuView(mBarrageView);
        // Other goods are laid out three per row with 10dp spacing. The third argument turns off
        // edge spacing in GridSpaceItemDecoration.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(3, DimensUtils.dip2px(this, 10), false));
        // The first radio button loads other goods with round_rate 1 and any other checked id
        // loads round_rate 2, always from page 1. Each result replaces the adapter.
        mRadioAction.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio) {
                getOtherGoodsList(1, 1);
            } else {
                getOtherGoodsList(2, 1);
            }
        });
        mRefreshLayout.setOnRefreshListener((refreshLayout1) -> {
            // Closes the refresh header after a 300 ms delay without waiting for the reloads
            // below. Their results update the screen on their own.
            refreshLayout1.finishRefresh(300);
            getGoodsDetail(false);
            // Reloading with "0" replaces barrageBeans and hands the whole list to the barrage
            // control again, not just new items.
            goods_barrage_list("0");
        });
        intTextFont();
    }


    @Override
    protected void initData() {
        // Must run before the two calls below, because both build their request from
        // dpGoodsModel.id.
        dpGoodsModel = (DpGoodsModel) getIntent().getSerializableExtra("data");
        getOtherGoodsList(1, 1);
        getBarrageList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the detail view is refreshed each time the
        // user returns from a detail, payment or guessing page.
        getGoodsDetail(false);
    }

    /**
     * Loads the first page of comments, then polls for newer ones on a repeating interval of 6000.
     * The null check keeps a second call from starting another timer.
     */
    private void getBarrageList() {
        goods_barrage_list("0");
        if (rxTimer == null) {
            rxTimer = new RxTimer();
            rxTimer.interval(6000, new RxTimer.RxAction() {
                @Override
                public void action(long number) {
                    // Skips ticks until the first "0" load has filled the list. Otherwise there is
                    // no cursor to send.
                    if (barrageBeans != null && barrageBeans.size() > 0) {
                        BarrageBean barrageBean = barrageBeans.get(barrageBeans.size() - 1);
                        goods_barrage_list(barrageBean.end_id);
                    }
                }
            });
        }
    }

    /**
     * Detail failures are ignored, so the screen keeps showing the last successful state.
     * isShowLoading is passed through for the model layer to show a loading indicator.
     */
    private void getGoodsDetail(boolean isShowLoading) {
        new GoodsModel().auction_goods_detail(isShowLoading, dpGoodsModel.id + "", new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object results) {
                DpGoodsModel model = (DpGoodsModel) results;
                initGoodsDetail(model);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
            }
        });
    }

    boolean haveBid = false;

    /* 订阅未开始倒计时 */
    private void subscriptionUnStartCountdown(final long time) {
        SimpleTimerTask task = new SimpleTimerTask() {
            @Override
            public void run() {
                getGoodsDetail(false);
            }
        };
        SimpleTimerTaskHandler.getInstance().sendTaskDelayed(1, task, time);
    }

    /**
     * Maps hot_score 1 to 4 onto matching star and progress images at 25, 50, 75 and 100 percent.
     * For example, hot_score 3 sets progress 75 with the 75 images. Any other score hides the star
     * but leaves the progress bar as it was.
     */
    private void showStar() {
        // Reads the field rather than a parameter. It works because initGoodsDetail assigns the
        // fresh model to dpGoodsModel before calling this.
        int hot_score = dpGoodsModel.hot_score;
        mIvStar.setVisibility(View.VISIBLE);
        if (hot_score == 1) {
            mIvStar.setImageResource(R.mipmap.star_25);
            mProgress.setBackGround(ContextCompat.getDrawable(this, R.mipmap.progress_25));
            mProgress.setProgress(25);
        } else if (hot_score == 2) {
            mProgress.setBackGround(ContextCompat.getDrawable(this, R.mipmap.progress_50));
            mProgress.setProgress(50);
            mIvStar.setImageResource(R.mipmap.star_50);
        } else if (hot_score == 3) {
            mProgress.setProgress(75);
            mProgress.setBackGround(ContextCompat.getDrawable(this, R.mipmap.progress_75));
            mIvStar.setImageResource(R.mipmap.star_75);
        } else if (hot_score == 4) {
            mProgress.setProgress(100);
            mProgress.setBackGround(ContextCompat.getDrawable(this, R.mipmap.progress_100));
            mIvStar.setImageResource(R.mipmap.star_100);
        } else {
            mIvStar.setVisibility(View.GONE);
        }
    }

    /**
     * popup_status 0 returns early and leaves any open popup showing. Values 1 to 4 first close
     * every open popup, then open the matching one with the fresh model. Any other value closes
     * popups and opens nothing.
     */
    private void showPop(DpGoodsModel model) {
        int popup_status = model.popup_status;
        if (popup_status == 0) {
            return;
        }
        hidePop();
        if (popup_status == 1) {
            firstAuctionPop = new FirstAuctionPop(this, model);
            new XPopup
                    .Builder(this)
                    .asCustom(firstAuctionPop).show();
        } else if (popup_status == 2) {
            secondAuctionPop = new SecondAuctionPop(this, model);
            new XPopup
                    .Builder(this)
                    .asCustom(secondAuctionPop).show();
        } else if (popup_status == 3) {
            thirdAuctionPop = new ThirdAuctionPop(this, model);
            new XPopup
                    .Builder(this)
                    .asCustom(thirdAuctionPop).show();
        } else if (popup_status == 4) {
            fourAuctionPop = new FourAuctionPop(this, model);
            new XPopup
                    .Builder(this)
                    .asCustom(fourAuctionPop).show();
        }
    }

    /**
     * The isShow checks keep dismiss from being called on popups that were never built or are
     * already closed.
     */
    private void hidePop() {
        if (firstAuctionPop != null && firstAuctionPop.isShow()) firstAuctionPop.dismiss();
        if (secondAuctionPop != null && secondAuctionPop.isShow()) secondAuctionPop.dismiss();
        if (thirdAuctionPop != null && thirdAuctionPop.isShow()) thirdAuctionPop.dismiss();
        if (fourAuctionPop != null && fourAuctionPop.isShow()) fourAuctionPop.dismiss();
    }

    /**
     * Holds the price of the last successful bid from makeAuction.
     */
    private String mine_price;

    /**
     * Applies one server snapshot to the screen. The popup, author line, price label, round state,
     * star, and enabled buttons are all derived from this model.
     */
    private void initGoodsDetail(final DpGoodsModel model) {
        // A null result keeps the current dpGoodsModel. Every later dpGoodsModel.id access depends
        // on this value.
        if (model == null) return;
        dpGoodsModel = model;
        if (mTxtAuthor == null) {
            return;
        }
        showPop(model);
        mTxtAuthor.setText(String.format("【%s】", model.name));
        int my_is_one = model.my_is_one;
        // The price must parse as a float. Pattern ".00" keeps two decimals and no forced integer
        // digit, so "12.5" shows as "12.50" and "0.5" as ".50".
        String go_price = new DecimalFormat(".00").format(Float.parseFloat(model.price));
        // my_is_one 0 means the user has no bid here, so the label shows the starting price.
        // Otherwise the same price is labelled as the user's bid.
        if (my_is_one == 0) {
            mTxtLinePrice.setText("起拍价￥" + go_price);
        } else {
            mTxtLinePrice.setText("我的出价￥" + go_price);
        }

        int my_is_atten = model.my_is_atten;
        int auction_rounds = model.auction_rounds;
        int my_is_bond = model.my_is_bond;
        // Disabled by default. Only the round 15 branch enables the candidate-list button.
        mIvBft.setEnabled(false);
        if (auction_rounds == 0) {// 未开始拍卖
            tv_notStart.setVisibility(View.VISIBLE);
            long auction_start = model.auction_starttime;
            // auction_starttime is in seconds, so it is scaled to milliseconds before subtracting
            // the current time. A start 600 s away gives a 600000 ms delay.
            long time = (auction_start * 1000) - System.currentTimeMillis();
            subscriptionUnStartCountdown(time);
            tv_notStart.setText("拍卖于" + DateUtils.timestamp2Date(auction_start + "", "MM月dd日HH时mm分") + "开始");
            ll_time.setVisibility(View.GONE);
        } else {
            ll_time.setVisibility(View.VISIBLE);
            tv_notStart.setVisibility(View.GONE);
            if (auction_rounds == 15) {// 底拍轮
                // Seconds to milliseconds again. The L suffix keeps the product in long
                // arithmetic. Each countdown end calls actionFinish, which asks the server whether
                // the round has moved on.
                long time = model.auction_bond_endtime * 1000L - System.currentTimeMillis();
                mTxtTime.setVisibility(View.VISIBLE);
                mIvBft.setEnabled(true);
                mIvTime.setImageResource(R.mipmap.last_bit_time);
                mTxtTime.start(time);
                mTxtTime.setOnCountdownEndListener((cd) -> actionFinish());
            } else if (auction_rounds == 1) {// 一拍轮
                long time = model.auction_one_endtime * 1000L - System.currentTimeMillis();
                mTxtTime.start(time);
                mTxtTime.setVisibility(View.VISIBLE);
                mIvTime.setImageResource(R.mipmap.last_auction_time);
                mTxtTime.setOnCountdownEndListener((cd) -> actionFinish());
            } else if (auction_rounds == 2) {
                // Round 2 belongs to another screen, so the model is forwarded there and this one
                // closes. Rounds other than 0, 1, 2 and 15 only show the time container and leave
                // the countdown as it was.
                IntentHelper.startActivity(this, SecondRoundActivity.class, model);
                finish();
            }
        }
        showStar();
        // The deposit button works only when my_is_bond is 1. Bidding needs both no existing bid
        // and round 1, so a user who already bid, or any round other than 1, gets a disabled bid
        // button.
        mIvCashDeposit.setEnabled(my_is_bond == 1);
        mIvActionBit.setEnabled(my_is_one == 0 && auction_rounds == 1);
        // The icon is inverted from the flag. my_is_atten 1, already following, shows the
        // un-follow icon.
        mIvAttention.setImageResource(my_is_atten == 1 ? R.mipmap.icon_action_un_attention : R.mipmap.icon_action_attention);
        ImageLoader.loadImage(this, mIvGoodsImage, model.image);
    }

    private void actionFinish() {
        // 倒计时结束后从网络获取是否流转下一拍
        ItemClick.getItemClick().get_auction_Data(dpGoodsModel.id, data -> {
            // When the server still reports the same round, auction_rate is not 2, and the round
            // is not 4, the countdown restarts for 3000 ms. Its end listener is still set, so this
            // repeats every 3 s until the server changes state. Any other answer reloads the full
            // detail with a loading indicator.
            if (data.auction_rounds == dpGoodsModel.auction_rounds && data.auction_rate != 2 && data.auction_rounds != 4) { // 网络获取的数据没有更新,继续倒计时
                mTxtTime.start(3000);
            } else {// 竞拍过程刷新(底拍、一拍,有加拍),流拍进入下一拍(其他拍)
                getGoodsDetail(true);
            }
        });

    }

    private void intTextFont() {
        TypefaceHelper.getInstance().setTypeface(mTxtTitle, "PingFang-Heavy.ttf");
        TypefaceHelper.getInstance().setTypeface(mTxtSecondRound, "PingFang-Heavy.ttf");
    }

    /**
     * end_id "0" asks for the initial list. Any other value is the cursor taken from the last
     * loaded comment, and only newer comments are appended and shown.
     */
    private void goods_barrage_list(String end_id) {
        new GoodsModel().goods_barrage_list(dpGoodsModel.id + "", end_id, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object results) {
                if (end_id.equals("0")) {
                    barrageBeans = (ArrayList<BarrageBean>) results;
                    barrageControl.addActionBarrageList(barrageBeans, BaseBarrage.BarrageType.TYPE_SCROLL_RL);
                } else {
                    ArrayList<BarrageBean> list = (ArrayList<BarrageBean>) results;
                    // Appending here keeps the list's last element as the newest cursor for the
                    // next timer tick.
                    barrageBeans.addAll(list);
                    barrageControl.addActionBarrageList(list, BaseBarrage.BarrageType.TYPE_SCROLL_RL);
                }
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    /**
     * The sent comment is shown locally only after the server accepts it. The input is cleared at
     * the same point, so a failed send keeps the text for retry.
     */
    private void publish_barrage(final String content) {
        new GoodsModel().publish_barrage(dpGoodsModel.id + "", content, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object results) {
                BarrageBean barrageBean = new BarrageBean();
                barrageBean.content = content;
                mEdtContent.setText("");
                barrageControl.addBarrage(barrageBean, BaseBarrage.BarrageType.TYPE_SCROLL_RL);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    /**
     * page is always 1 at the call sites shown. Each response replaces the whole grid instead of
     * appending.
     */
    private void getOtherGoodsList(int round_rate, int page) {
        new GoodsModel().other_goods_list(dpGoodsModel.id + "", round_rate, page, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object results) {
                ArrayList<DpGoodsModel> models = (ArrayList<DpGoodsModel>) results;
                initOtherGoods(models);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    private void initOtherGoods(ArrayList<DpGoodsModel> list) {
        mRecyclerView.setAdapter(new BaseRecyclerViewAdapter(mContext, list) {
            @Override
            public void setUpData(RecyclerView.ViewHolder viewHolder, int i, int i1, Object object) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
                // This local shadows the screen's dpGoodsModel field. Clicks and labels use the
                // tapped item, not the goods shown on this screen.
                final DpGoodsModel dpGoodsModel = (DpGoodsModel) object;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens a new instance of this same screen for the tapped goods, stacked
                        // on top of the current one.
                        IntentHelper.startActivity(FirstRoundActivity.this, FirstRoundActivity.class, dpGoodsModel);
                    }
                });
                RoundedImageView iv_goods_image = (RoundedImageView) holder.findViewById(R.id.iv_goods_image);
                SuperShapeTextView txt_goods_title = (SuperShapeTextView) holder.findViewById(R.id.txt_goods_title);
                txt_goods_title.setText(dpGoodsModel.name);
                ImageLoader.loadImage(FirstRoundActivity.this, iv_goods_image, dpGoodsModel.image);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                return new BaseViewHolder(FirstRoundActivity.this.inflateContentView(R.layout.item_auction1_layout));
            }
        });
    }

    private String getContent() {
        return mEdtContent.getText().toString();
    }

    @OnClick({R.id.txt_back, R.id.txt_more, R.id.txt_send, R.id.iv_barrage, R.id.iv_history_record, R.id.iv_action_detail, R.id.iv_bft, R.id.iv_action_bit, R.id.iv_action_history, R.id.iv_action_guess, R.id.iv_action_explain, R.id.iv_action_share, R.id.iv_attention, R.id.iv_cash_deposit})
    public void onClick(View view) {
        // Buttons that depend on auction state check isEnabled themselves, because disabled views
        // are still bound to this handler.
        switch (view.getId()) {
            case R.id.iv_action_detail:
                IntentHelper.startActivity(this, GoodsDetailActivity.class, dpGoodsModel);
                break;
            case R.id.iv_history_record:
                AuctionRecordActivity.showAuctionRecordActivity(this, PageType.拍中记录);
                break;
            // The back button asks for confirmation through the exit popup, while txt_more closes
            // the screen at once.
            case R.id.txt_back:
                showExit();
                break;
            case R.id.txt_more:
                finish();
                break;
            case R.id.txt_send:
                // Empty input stops here with a prompt and nothing is sent. Whitespace-only text
                // passes this check.
                if (TextUtils.isEmpty(getContent())) {
                    ToastUtils.show("请输入内容");
                    return;
                }
                publish_barrage(getContent());
                break;
            case R.id.iv_barrage:
                // The toggle must come before setBarrage, which reads the new checked state to
                // choose pause or resume.
                mCkBarrage.toggle();
                setBarrage();
                break;
            case R.id.iv_bft:
                if (mIvBft.isEnabled()) {
                    //候选人列表
                    IntentHelper.startActivity(this, CandidateListActivity.class, dpGoodsModel);
                }
                break;
            case R.id.iv_action_bit://拍中出价
                if (mIvActionBit.isEnabled()) {
                    showBit();
                }
                break;
            case R.id.iv_action_history:
                IntentHelper.startActivity(this, JingPaiActivity.class);
                break;
            case R.id.iv_action_guess:
                // my_is_luck 0 means the user has not guessed yet, so the guessing page opens
                // directly. Otherwise the server decides which result page to show.
                if (dpGoodsModel.my_is_luck == 0) {
                    IntentHelper.startActivity(this, GuessingAuctionActivity.class, dpGoodsModel);
                } else {
                    getLuckState(this, dpGoodsModel);
                }
                break;
            case R.id.iv_action_explain:
                WebViewActivity.forward(mContext, HtmlHelper.getAuction(), "拍卖说明", false);
                break;
            case R.id.iv_action_share:
                shareGoods();
                break;
            case R.id.iv_attention:
                ItemClick.getItemClick().make_store_atten(dpGoodsModel.store_id + "", () -> {
                    // The toast text is chosen from the flag before the refresh. 0, not yet
                    // following, reads as a successful follow, and anything else as cancelled. The
                    // refresh that follows updates the icon.
                    CustomToastHelper.showAttentionToast(FirstRoundActivity.this, dpGoodsModel.my_is_atten == 0 ? "关注成功" : "取消成功");
                    getGoodsDetail(true);
                });

                break;
            case R.id.iv_cash_deposit:
                if (mIvCashDeposit.isEnabled()) {
                    add_bond_order(dpGoodsModel.id);
                }
                break;
        }
    }


    /**
     * The price dialog opens with the keyboard up. Submitting sends the bid and closes the dialog
     * whether or not the request later succeeds.
     */
    private void showBit() {
        AuctionBit auctionBit = new AuctionBit(this);
        BasePopupView basePopupView = new XPopup
                .Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(auctionBit);
        auctionBit.setICallback(price -> {
            makeAuction(price);
            basePopupView.dismiss();
        });
        basePopupView.show();
    }

    /**
     * On success the bid button is disabled locally until the next detail fetch recomputes it. The
     * label uses Float's own string, so "12.50" shows as "12.5", unlike the two-decimal format in
     * initGoodsDetail.
     */
    private void makeAuction(final String price) {
        new GoodsModel().make_one_auction(dpGoodsModel.id + "", price, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object results) {
                mIvActionBit.setEnabled(false);
                mine_price = price;
                mTxtLinePrice.setText("我的出价￥" + Float.parseFloat(mine_price));
                ToastUtils.show("出价成功");
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    private void shareGoods() {
        ShareInfo shareInfo = new ShareInfo(dpGoodsModel.name, dpGoodsModel.share_web_url, dpGoodsModel.image, dpGoodsModel.content);
        shareHelper.showShare(shareInfo);
    }

    /**
     * 竞拍-竞猜中信息
     */
    public void getLuckState(Context context, final DpGoodsModel dpGoodsModel) {
        new GoodsModel().get_my_goods_luck(dpGoodsModel.id + "", new BaseModel.BaseModelIB() {
            @Override
            public void successful(final Object results) {
                GuessBean guessBean = (GuessBean) results;
                if (guessBean.getLuck_state() == 0) {//竞猜中
                    IntentHelper.startActivity(context, JingCaiZhongActivity.class, guessBean.getId() + "");
                } else if (guessBean.getLuck_state() == 1) {//中奖
                    JingCaiSuccessOrFailActivity.newInstance(context, 1, guessBean.getId() + "");
                } else if (guessBean.getLuck_state() == 2) {//未中奖
                    JingCaiSuccessOrFailActivity.newInstance(context, 0, guessBean.getId() + "");
                } else {
                    IntentHelper.startActivity(context, GuessingAuctionActivity.class, dpGoodsModel);
                }
            }

            @Override
            public void failed(ResultsModel resultsModel) {
            }
        });
    }

    /**
     * Cancelling the timer stops barrage polling once the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rxTimer != null) {
            rxTimer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        showExit();
    }

    /**
     * Checked resumes and shows the barrage view. Unchecked pauses and hides it, so comments
     * arriving while hidden are queued through the paused control rather than dropped here.
     */
    private void setBarrage() {
        boolean checked = mCkBarrage.isChecked();
        if (checked) {
            barrageControl.resume();
            mCkBarrage.setImageResource(R.mipmap.icon_action_barrage);
        } else {
            mCkBarrage.setImageResource(R.mipmap.icon_action_barrage_close);
            barrageControl.pause();
        }
        mBarrageView.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    private void showExit() {
        ExitAuction exitAuction = new ExitAuction(this);
        BasePopupView basePopupView = new XPopup
                .Builder(this)
                .asCustom(exitAuction);
        // The screen closes only when the popup reports confirmation. Dismissing the popup leaves
        // it open.
        exitAuction.setICallback(() -> finish());
        basePopupView.show();
    }

    /**
     * Creates a deposit order and opens the payment page. The response's order fields are first
     * copied into the generic id, total and serial fields the pay page reads. When pay_sn is
     * empty, order_sn is used instead.
     */
    private void add_bond_order(int goods_id) {
        new GoodsModel().add_bond_order(goods_id + "", new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object results) {
                PayBean payBean = (PayBean) results;
                payBean.setId(payBean.order_id);
                payBean.setTotal_price(payBean.bond_price);
                if (TextUtils.isEmpty(payBean.pay_sn))
                    payBean.setPay_sn(payBean.order_sn);
                payBean.setGoods_id(goods_id);
                PublicPayActivity.newInstance(FirstRoundActivity.this, PayType.缴纳保证金.getCode(), payBean);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }
}
