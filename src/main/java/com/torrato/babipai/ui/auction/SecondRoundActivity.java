/*
 * Drives the second-round auction screen for one item, taken from the intent extra "data", whose
 * id keys every request. Each resume loads the item detail and the live auction data. The detail
 * response picks the result popup, shows the rank, guess-price or guess-icon area, enables the bid
 * buttons for round-two participants, restarts the countdown and starts a polling task. The
 * polling task calls ajax_auction, which re-syncs the countdown from the server end time and
 * updates the rank and highest price. Barrage entries are polled separately every 6 s, each
 * request continuing from the last received end_id. onDestroy stops both polls.
 */
package com.torrato.babipai.ui.auction;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.torrato.babipai.custom.auction.AuctionQuickBit;
import com.torrato.babipai.custom.auction.ExitAuction;
import com.torrato.babipai.custom.auction.SecondAuctionFail;
import com.torrato.babipai.custom.auction.TwoAuctionSuccess;
import com.torrato.babipai.enums.PageType;
import com.torrato.babipai.help.CustomToastHelper;
import com.torrato.babipai.help.HtmlHelper;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.help.RxTimer;
import com.torrato.babipai.help.ShareHelper;
import com.torrato.babipai.help.TypefaceHelper;
import com.torrato.babipai.help.UnicornHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.ActionData;
import com.torrato.babipai.model.bean.BarrageBean;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.GuessBean;
import com.torrato.babipai.model.bean.ShareInfo;
import com.torrato.babipai.model.method.GoodsModel;
import com.torrato.babipai.ui.WebViewActivity;
import com.torrato.babipai.ui.dynamic.ItemClick;
import com.torrato.babipai.ui.goods.GoodsDetailActivity;
import com.torrato.babipai.ui.mine.activity.BaoZhengJinActivity;
import com.torrato.babipai.ui.mine.jingcai.JingCaiSuccessOrFailActivity;
import com.torrato.babipai.ui.mine.jingcai.JingCaiZhongActivity;
import com.torrato.babipai.utils.BarrageControl;
import com.torrato.babipai.utils.StatusBarUtil;
import com.torrato.babipai.utils.system.ActivityManager;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.babipai.utils.task.SimpleTimerTask;
import com.torrato.babipai.utils.task.SimpleTimerTaskHandler;
import com.torrato.babipai.widget.CheckImageView;
import com.torrato.babipai.widget.StrokeTextView;
import com.torrato.foundation.callback.ICallback;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.LogUtil;

import java.util.ArrayList;

public class SecondRoundActivity extends BaseActivity {
    @BindView(R.id.iv_contact)
    ImageView mIvContact;
    @BindView(R.id.iv_action_explain)
    ImageView mIvActionExplain;
    @BindView(R.id.iv_action_record)
    ImageView mIvActionRecord;
    @BindView(R.id.iv_action_share)
    ImageView mIvActionShare;
    @BindView(R.id.iv_bit1)
    ImageView mIvBit1;
    @BindView(R.id.iv_cost)
    ImageView mIvCost;
    @BindView(R.id.iv_quick)
    ImageView mIvQuick;
    @BindView(R.id.iv_bft)
    ImageView mIvBft;
    @BindView(R.id.edt_content)
    EditText mEdtContent;
    @BindView(R.id.tv_countdown)
    CountdownView mTxtCountDown;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_author)
    StrokeTextView mTxtAuthor;
    @BindView(R.id.iv_goods_image)
    RoundedImageView mIvGoodsImage;
    @BindView(R.id.tv_end_time)
    TextView mTxtEndTime;
    @BindView(R.id.tv_title)
    TextView mTxtTitle;
    @BindView(R.id.tv_price)
    TextView mTxtPrice;
    @BindView(R.id.tv_line_price)
    TextView mTxtLinePrice;
    @BindView(R.id.tv_high_price)
    TextView mTxtHighPrice;
    @BindView(R.id.bv_container)
    BarrageView mBarrageView;
    @BindView(R.id.ck_barrage)
    CheckImageView mCkBarrage;
    @BindView(R.id.txt_send)
    ImageView mTxtSend;
    @BindView(R.id.layout_rank)
    RelativeLayout mLayoutRank;
    @BindView(R.id.layout_guess_price)
    RelativeLayout mLayoutGuessPrice;
    @BindView(R.id.iv_attention)
    ImageView mIvAttention;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_rank)
    TextView mTxtRank;
    @BindView(R.id.iv_cash_deposit)
    ImageView mIvCashDeposit;
    @BindView(R.id.iv_history_record)
    ImageView mIvHistoryRecord;
    @BindView(R.id.iv_back_page)
    ImageView mIvBackPage;
    @BindView(R.id.iv_guess)
    ImageView mIvGuess;
    @BindView(R.id.iv_action_detail)
    ImageView mIvActionDetail;
    @BindView(R.id.iv_action_bit)
    ImageView mIvActionBit;
    @BindView(R.id.layout_bottom)
    RelativeLayout mLayoutBottom;

    /**
     * Task id under which the auction poll is registered with the shared SimpleTimerTaskHandler;
     * onDestroy removes the task by the same id.
     */
    private int taskNum = 1;
    private SimpleTimerTaskHandler timerTaskHandler;
    private SimpleTimerTask simpleTimerTask;
    /**
     * The last result popups shown are kept so that hidePop can dismiss them before a newer detail
     * response opens another one.
     */
    private TwoAuctionSuccess twoAuctionSuccess;
    private SecondAuctionFail secondAuctionFail;
    /**
     * Starts as the intent extra and is replaced by every detail response in initGoodsDetail; only
     * its id is read by the network calls.
     */
    private DpGoodsModel dpGoodsModel;

    private ShareHelper shareHelper;
    private BarrageControl barrageControl;

    /**
     * Returns the raw text; the send handler checks it only with TextUtils.isEmpty, so
     * whitespace-only input is still published.
     */
    private String getContent() {
        return mEdtContent.getText().toString();
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_second_round_layout;
    }

    @Override
    protected void setTitleBar() {
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    protected void initView() {
        shareHelper = new ShareHelper(this);
        barrageControl = new BarrageControl(this);
        mCkBarrage.setChecked(true);
        barrageControl.setDanmakuView(mBarrageView);
        // The refresh indicator is closed after 300 ms whatever the requests do; the detail is
        // reloaded without a loading dialog and the barrage is reloaded from "0", which replaces
        // barrageBeans.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(300);
            getGoodsDetail(false);
            goods_barrage_list("0");
        });
        intTextFont();
    }

    @Override
    protected void initData() {
        // Must be read before any request, because getGoodsDetail, ajax_auction and the barrage
        // calls all read dpGoodsModel.id.
        dpGoodsModel = (DpGoodsModel) getIntent().getSerializableExtra("data");
        getBarrageList();
        // When the local countdown reaches zero, actionFinish asks the server whether the round
        // has really ended.
        mTxtCountDown.setOnCountdownEndListener(cv -> actionFinish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loading dialog is shown only here; initGoodsDetail then calls startLoop, which
        // issues ajax_auction again, so each resume makes two auction requests.
        getGoodsDetail(true);
        ajax_auction();
    }

    private void getGoodsDetail(boolean isShowLoading) {
        // Failures are ignored, so the screen keeps whatever it last displayed.
        new GoodsModel().auction_goods_detail(isShowLoading, "" + dpGoodsModel.id, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                DpGoodsModel dpGoodsModel = (DpGoodsModel) object;
                // The popup is chosen from the fresh response before the views are updated from
                // it.
                showPop(dpGoodsModel);
                initGoodsDetail(dpGoodsModel);
            }

            @Override
            public void failed(ResultsModel error) {

            }
        });
    }

    private void initGoodsDetail(DpGoodsModel dpGoodsModel) {
        this.dpGoodsModel = dpGoodsModel;
        // The model is stored before this guard, so later requests still see the newest data even
        // if the views are no longer bound.
        if (mTxtAuthor == null) return;
        mTxtAuthor.setText(String.format("【%s】", dpGoodsModel.name));
        // The price string is parsed as a float, so "99" is shown as 起拍价￥99.0; a value that does
        // not parse throws NumberFormatException.
        mTxtLinePrice.setText("起拍价￥" + Float.parseFloat(dpGoodsModel.my_two_start_price));
        int my_is_atten = dpGoodsModel.my_is_atten;
        int auction_rounds = dpGoodsModel.auction_rounds;
        int my_two_status = dpGoodsModel.my_two_status;
        int my_is_luck = dpGoodsModel.my_is_luck;
        int my_is_join_two = dpGoodsModel.my_is_join_two;
        // All three areas are hidden first, then at most one is shown. A participant sees the
        // rank. Otherwise my_is_luck 1 shows the guessed range "start-end", my_is_luck 0 shows the
        // guess icon, and any other value shows none.
        mLayoutGuessPrice.setVisibility(View.GONE);
        mIvGuess.setVisibility(View.GONE);
        mLayoutRank.setVisibility(View.GONE);
        if (my_is_join_two == 1) {
            mLayoutRank.setVisibility(View.VISIBLE);
        } else {
            if (my_is_luck == 1) {
                mLayoutGuessPrice.setVisibility(View.VISIBLE);
                mTxtPrice.setText(dpGoodsModel.my_luck_start_price + "-" + dpGoodsModel.my_luck_end_price);
            } else if (my_is_luck == 0) {
                mIvGuess.setVisibility(View.VISIBLE);
            }
        }
        // Only my_is_join_two == 0 disables the three bid buttons and swaps in the "1" icon
        // variants; any other value enables them.
        if (my_is_join_two == 0) {
            mIvBit1.setEnabled(false);
            mIvBit1.setImageResource(R.mipmap.icon_bid1);
            mIvCost.setEnabled(false);
            mIvCost.setImageResource(R.mipmap.icon_cost1);
            mIvQuick.setEnabled(false);
            mIvQuick.setImageResource(R.mipmap.icon_quick1);
        } else {
            mIvBit1.setEnabled(true);
            mIvBit1.setImageResource(R.mipmap.icon_bid);
            mIvCost.setEnabled(true);
            mIvCost.setImageResource(R.mipmap.icon_cost);
            mIvQuick.setImageResource(R.mipmap.icon_quick);
            mIvQuick.setEnabled(true);
        }
        // auction_endtime is in seconds. An end time of 1,000,100 s at a clock of 1,000,000,000 ms
        // gives 1,000,100,000 − 1,000,000,000 = 100,000 ms, a 100 s countdown.
        long mss = dpGoodsModel.auction_endtime * 1000L - System.currentTimeMillis();
        mTxtCountDown.start(mss);
        // Each detail load calls this, so a pull-to-refresh after the 60 s switch sets the poll
        // interval back from 4000 to 3000 ms.
        startLoop(3000);
        mTxtCountDown.setOnCountdownIntervalListener(1000, (cv, remainTime) -> {
            // Integer division truncates, so 59,999 ms remaining is reported as 59.
            long second = remainTime / 1000;
            LogUtil.d("剩余" + second + "秒");
            // The seconds value travels as a boxed Long to the handler, which writes it into
            // mTxtEndTime.
            Message message = new Message();
            message.obj = second;
            handler.sendMessage(message);
            // Only the tick whose truncated value is exactly 60 slows the poll to 4 s and shows
            // the time-end toast.
            if (second == 60) {
                simpleTimerTask.setLoopInterval(4000);
                CustomToastHelper.showTimeEndToast(this);
            }
            // The bottom bar appears only in the last 60 s; INVISIBLE rather than GONE keeps its
            // space in the layout.
            mLayoutBottom.setVisibility(second <= 60 ? View.VISIBLE : View.INVISIBLE);
        });
        // The bid action button is enabled for every round except 0.
        mIvActionBit.setEnabled(auction_rounds != 0);
        // my_is_atten == 1 (already following) shows the un-follow icon; any other value shows the
        // follow icon.
        mIvAttention.setImageResource(my_is_atten == 1 ? R.mipmap.icon_action_un_attention : R.mipmap.icon_action_attention);
        ImageLoader.loadImage(this, mIvGoodsImage, dpGoodsModel.image);
    }

    /**
     * 活动结束
     */
    private void actionFinish() {
        // Fresh auction data decides what happens next. Round 3 reloads the detail, which can open
        // the result popup through showPop. If both server and local data still say round 2 and
        // the server end time has passed, a 3 s countdown restarts, so this method runs again
        // until the round changes. In any other case nothing happens.
        ItemClick.getItemClick().get_auction_Data(dpGoodsModel.id, actionData -> {
            if (actionData.auction_rounds == 3) {
                getGoodsDetail(false);
            } else if (actionData.auction_rounds == 2 && dpGoodsModel.auction_rounds == 2 && actionData.auction_endtime * 1000L < System.currentTimeMillis()) {
                mTxtCountDown.start(3000);
            }
        });
    }


    private void showPop(DpGoodsModel dpGoodsModel) {
        // Status 0 leaves any open popup as it is. Any other status first dismisses the open
        // popups. 5 then shows the win popup, and 6 or 7 the loss popup. Other values only
        // dismiss.
        int popup_status = dpGoodsModel.popup_status;
        if (popup_status == 0) {
            return;
        }
        hidePop();
        if (popup_status == 5) {//第二轮拍中
            twoAuctionSuccess = new TwoAuctionSuccess(this);
            new XPopup.Builder(this).asCustom(twoAuctionSuccess).show();
        } else if (popup_status == 6 || popup_status == 7) {//第二轮未拍中
            secondAuctionFail = new SecondAuctionFail(this, dpGoodsModel);
            new XPopup.Builder(this).asCustom(secondAuctionFail).show();
        }
    }

    /**
     * isShow is checked so that only popups currently on screen are dismissed.
     */
    private void hidePop() {
        if (twoAuctionSuccess != null && twoAuctionSuccess.isShow()) {
            twoAuctionSuccess.dismiss();
        }
        if (secondAuctionFail != null && secondAuctionFail.isShow()) {
            secondAuctionFail.dismiss();
        }
    }

    private void intTextFont() {
        TypefaceHelper.getInstance().setTypeface(mTxtTitle, "PingFang-Heavy.ttf");
        TypefaceHelper.getInstance().setTypeface(mTxtRank, "PingFang-Heavy.ttf");
    }

    /**
     * Every call sends one request at once. The first call creates the task and schedules its
     * first run mss ms later under taskNum. Later calls only change the interval of that existing
     * task.
     */
    private void startLoop(long mss) {
        ajax_auction();
        if (simpleTimerTask == null) {
            simpleTimerTask = new SimpleTimerTask(mss) {
                @Override
                public void run() {
                    ajax_auction();
                }
            };
            timerTaskHandler = SimpleTimerTaskHandler.getInstance();
            timerTaskHandler.sendTaskDelayed(taskNum, simpleTimerTask, mss);
        } else {
            simpleTimerTask.setLoopInterval(mss);
        }
    }

    /**
     * 倒计时
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The seconds arrive as a boxed Long. A value of 1 is displayed as 0, so the ticks 3,
            // 2, 1 show as 3, 2, 0.
            long i = (long) msg.obj;
            if (i == 1) {
                i = 0;
            }
            mTxtEndTime.setText(i + "");
        }
    };

    private void ajax_auction() {
        // Each poll restarts the countdown from the server end time, so an end time pushed back by
        // new bids is picked up. The null check skips the restart when the views are no longer
        // bound.
        new GoodsModel().ajax_auction("" + dpGoodsModel.id, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                ActionData actionData = (ActionData) object;
                long mss = actionData.auction_endtime * 1000L - System.currentTimeMillis();
                if (mTxtCountDown != null) {
                    mTxtCountDown.start(mss);
                }
                initAction(actionData);
            }

            @Override
            public void failed(ResultsModel error) {

            }
        });
    }

    private void initAction(ActionData actionData) {
        // Returns early when the views are no longer bound, for example when a response arrives
        // after the screen has gone.
        if (mTxtRank == null) return;
        mTxtRank.setText(actionData.now_rank + "");
        mTxtHighPrice.setText("" + actionData.height_price);
    }

    ArrayList<BarrageBean> barrageBeans;

    /**
     * Loads the first page from "0". The RxTimer is created once and every 6000 ms asks for
     * entries after the end_id of the last entry in barrageBeans. While the list is null or empty
     * no follow-up request is made, so an empty first load means the poll never fetches.
     */
    private void getBarrageList() {
        goods_barrage_list("0");
        if (rxTimer == null) {
            rxTimer = new RxTimer();
            rxTimer.interval(6 * 1000, new RxTimer.RxAction() {
                @Override
                public void action(long number) {
                    if (barrageBeans != null && barrageBeans.size() > 0) {
                        BarrageBean barrageBean = barrageBeans.get(barrageBeans.size() - 1);
                        goods_barrage_list(barrageBean.end_id);
                    }
                }
            });
        }
    }

    RxTimer rxTimer;

    private void goods_barrage_list(String end_id) {
        new GoodsModel().goods_barrage_list("" + dpGoodsModel.id, end_id, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                // "0" replaces barrageBeans with the response. Any other id appends to it, which
                // is reached only from the poll after barrageBeans holds at least one entry. Both
                // paths pass only the new entries to the barrage view.
                if (end_id.equals("0")) {
                    barrageBeans = (ArrayList<BarrageBean>) object;
                    barrageControl.addActionBarrageList(barrageBeans, BaseBarrage.BarrageType.TYPE_SCROLL_RL);
                } else {
                    ArrayList<BarrageBean> list = (ArrayList<BarrageBean>) object;
                    barrageBeans.addAll(list);
                    barrageControl.addActionBarrageList(list, BaseBarrage.BarrageType.TYPE_SCROLL_RL);
                }
            }

            @Override
            public void failed(ResultsModel error) {
                ToastUtils.show(error.getErrorMsg());
            }
        });
    }

    private void publish_barrage(String content) {
        new GoodsModel().publish_barrage("" + dpGoodsModel.id, content, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                // After a successful publish, an entry holding only the text is shown locally. It
                // is not added to barrageBeans, so the next poll's end_id is unaffected, and the
                // input is then cleared.
                BarrageBean barrageBean = new BarrageBean();
                barrageBean.content = content;
                barrageControl.addBarrage(barrageBean, BaseBarrage.BarrageType.TYPE_SCROLL_RL);
                mEdtContent.setText("");
            }

            @Override
            public void failed(ResultsModel error) {
                ToastUtils.show(error.getErrorMsg());
            }
        });
    }

    private void setBarrage() {
        // Reads the state after the toggle. Open resumes the barrage and shows the view; closed
        // pauses it and removes the view from the layout.
        boolean open = mCkBarrage.isChecked();
        if (open) {
            barrageControl.resume();
            mCkBarrage.setImageResource(R.mipmap.icon_action_barrage);
        } else {
            mCkBarrage.setImageResource(R.mipmap.icon_action_barrage_close);
            barrageControl.pause();
        }
        mBarrageView.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.txt_send, R.id.iv_contact, R.id.iv_action_explain, R.id.iv_action_record, R.id.iv_cash_deposit, R.id.iv_action_detail,
            R.id.iv_action_share, R.id.iv_bit1, R.id.iv_cost, R.id.iv_quick, R.id.iv_action_guess, R.id.iv_attention, R.id.iv_back, R.id.iv_history_record,
            R.id.iv_barrage, R.id.iv_back_page, R.id.iv_action_bit})
    public void onClick(View view) {
        // Both record buttons open the same page, and both back buttons, like the system back key,
        // go through the exit confirmation.
        switch (view.getId()) {
            case R.id.iv_contact:
                UnicornHelper.sendProductMessage(this, dpGoodsModel);
                break;
            case R.id.iv_action_explain:
                WebViewActivity.forward(mContext, HtmlHelper.getAuction(), "拍卖说明", false);
                break;
            case R.id.iv_action_detail:
                IntentHelper.startActivity(this, GoodsDetailActivity.class, dpGoodsModel);
                break;
            case R.id.iv_action_record:
            case R.id.iv_history_record:
                AuctionRecordActivity.showAuctionRecordActivity(this, PageType.拍中记录);
                break;
            case R.id.iv_cash_deposit:
                IntentHelper.startActivity(this, BaoZhengJinActivity.class);
                break;
            case R.id.iv_action_share://分享
                shareGoods();
                break;
            case R.id.iv_bit1:
                showBit();
                break;
            case R.id.iv_quick:
                showQuickBit();
                break;
            case R.id.iv_cost://费用
                CustomToastHelper.showBidToast(this);
                break;
            case R.id.iv_action_guess://猜价
                getLuckState();
                break;
            case R.id.iv_attention:
                // The toast text comes from my_is_atten before the refresh: 0 reports a follow,
                // anything else an unfollow. The detail is then reloaded so that the icon matches.
                ItemClick.getItemClick().make_store_atten(dpGoodsModel.store_id + "", () -> {
                    CustomToastHelper.showAttentionToast(SecondRoundActivity.this, dpGoodsModel.my_is_atten == 0 ? "关注成功" : "取消成功");
                    getGoodsDetail(true);
                });
                break;
            case R.id.iv_back:
            case R.id.iv_back_page:
                showExit();
                break;
            case R.id.iv_barrage://弹幕
                mCkBarrage.toggle();
                setBarrage();
                break;
            case R.id.txt_send://发送
                // Empty input shows a prompt and sends nothing.
                if (TextUtils.isEmpty(getContent())) {
                    ToastUtils.show("请输入内容");
                    return;
                }
                publish_barrage(getContent());
                break;
        }
    }


    /**
     * Both bid dialogs feed the entered amount to makeQuickAuction and close themselves after
     * handing it over.
     */
    private void showBit() {
        AuctionBit auctionBit = new AuctionBit(this);
        BasePopupView basePopupView = new XPopup.Builder(this).autoOpenSoftInput(true)
                .asCustom(auctionBit);
        auctionBit.setICallback(str -> {
            makeQuickAuction(str);
            basePopupView.dismiss();
        });
        basePopupView.show();
    }

    private void showQuickBit() {
        AuctionQuickBit auctionQuickBit = new AuctionQuickBit(this);
        BasePopupView basePopupView = new XPopup.Builder(this).autoOpenSoftInput(true)
                .asCustom(auctionQuickBit);
        auctionQuickBit.setICallback(str -> {
            makeQuickAuction(str);
            basePopupView.dismiss();
        });
        basePopupView.show();
    }

    private void makeQuickAuction(String str) {
        // On success the start-price line is reused to show the bid. The auction data is then
        // fetched again so the countdown follows any end time the bid extended.
        new GoodsModel().make_two_auction("" + dpGoodsModel.id, str, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                mTxtLinePrice.setText("当前出价：￥" + str);
                ItemClick.getItemClick().get_auction_Data(dpGoodsModel.id, actionData -> {
                    long mss = actionData.auction_endtime * 1000L - System.currentTimeMillis();
                    mTxtCountDown.start(mss);
                });
                ToastUtils.show("出价成功");
            }

            @Override
            public void failed(ResultsModel error) {
                ToastUtils.show(error.getErrorMsg());
            }
        });
    }


    /**
     * The share card is built from the item's title, web URL, image and content.
     */
    private void shareGoods() {
        shareHelper.showShare(new ShareInfo(dpGoodsModel.title, dpGoodsModel.share_web_url, dpGoodsModel.image, dpGoodsModel.content));
    }

    @Override
    public void onBackPressed() {
        // The back key never closes the screen directly; it opens the exit confirmation.
        showExit();
    }

    private void showExit() {
        ExitAuction exitAuction = new ExitAuction(this);
        BasePopupView basePopupView = new XPopup.Builder(this).asCustom(exitAuction);
        exitAuction.setICallback(new ICallback() {
            @Override
            public void callback() {
                // Confirming the exit closes this screen and also the FirstRoundActivity instance
                // tracked by ActivityManager.
                finish();
                ActivityManager.getInstance().finish(FirstRoundActivity.class);
            }
        });
        basePopupView.show();
    }

    /**
     * Routes by the user's guess on this item. A null response does nothing. An empty create_time
     * (no guess yet) opens the guessing screen with the item. Otherwise luck_state 0 opens the
     * in-progress screen, 1 opens the result screen with flag 1, and 2 opens it with flag 0. Any
     * other state, and any failure, does nothing.
     */
    public void getLuckState() {
        new GoodsModel().get_my_goods_luck("" + dpGoodsModel.id, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                GuessBean guessBean = (GuessBean) object;
                if (guessBean == null) {
                    return;
                }
                if (guessBean != null && TextUtils.isEmpty(guessBean.getCreate_time())) {
                    IntentHelper.startActivity(SecondRoundActivity.this, GuessingAuctionActivity.class, dpGoodsModel);
                } else if (guessBean.getLuck_state() == 0) {
                    IntentHelper.startActivity(SecondRoundActivity.this, JingCaiZhongActivity.class, guessBean.getId() + "");
                } else if (guessBean.getLuck_state() == 1) {
                    JingCaiSuccessOrFailActivity.newInstance(SecondRoundActivity.this, 1, guessBean.getId() + "");
                } else if (guessBean.getLuck_state() == 2) {
                    JingCaiSuccessOrFailActivity.newInstance(SecondRoundActivity.this, 0, guessBean.getId() + "");
                }
            }

            @Override
            public void failed(ResultsModel error) {
            }

        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the 6 s barrage poll and the auction poll.
        if (rxTimer != null) {
            rxTimer.cancel();
        }
        // timerTaskHandler stays null if no detail response ever reached startLoop, in which case
        // no poll task was registered.
        if (timerTaskHandler != null) {
            timerTaskHandler.removeTask(taskNum);
        }
    }

    @Override
    protected boolean isTransparentStatusBar() {
        // Works together with setTitleBar, which makes the status bar translucent so that the
        // layout draws beneath it.
        return true;
    }

}
