/*
 * Drives the member "mine" page: it shows a profile header, badge counts on shortcut entries, and
 * opens the matching activity for each tapped entry. initData first paints the header from the
 * member cached in DatasStore, then loadData fetches fresh member info and counts from the server.
 * Pull-to-refresh reruns loadData, while onResume and two Otto events rerun only the count
 * request. The cached member in DatasStore is shared state: refreshes replace it but carry its key
 * across, and several click paths read that key.
 */
package com.torrato.babipai.ui.mine;

import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qiyukf.unicorn.api.Unicorn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseFragment;
import com.torrato.babipai.enums.OrderType;
import com.torrato.babipai.enums.RaiseOrderType;
import com.torrato.babipai.even.RefreshMemberInfoEvent;
import com.torrato.babipai.even.RefreshPageEvent;
import com.torrato.babipai.even.UpdateMessageCountEvent;
import com.torrato.babipai.help.HtmlHelper;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.help.UnicornHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpMemberModel;
import com.torrato.babipai.model.bean.MessageNumBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.model.method.MemberModel;
import com.torrato.babipai.ui.WebViewActivity;
import com.torrato.babipai.ui.mine.account.AccountActivity;
import com.torrato.babipai.ui.mine.activity.BaoZhengJinActivity;
import com.torrato.babipai.ui.mine.activity.CounponsActivity;
import com.torrato.babipai.ui.mine.activity.MyYaoHaoActivity;
import com.torrato.babipai.ui.mine.activity.PersonalHomeActivity;
import com.torrato.babipai.ui.mine.activity.PersonalInfoActivity;
import com.torrato.babipai.ui.mine.activity.SetActivity;
import com.torrato.babipai.ui.mine.address.AddressMangerActivity;
import com.torrato.babipai.ui.mine.collect.MineCollectActivity;
import com.torrato.babipai.ui.mine.follow.StoreFollowActivity;
import com.torrato.babipai.ui.mine.jingcai.JingCaiActivity;
import com.torrato.babipai.ui.mine.jingpai.JingPaiActivity;
import com.torrato.babipai.ui.mine.message.MessageActivity;
import com.torrato.babipai.ui.mine.order.OrderActivity;
import com.torrato.babipai.ui.mine.order.RaiseOrderActivity;
import com.torrato.babipai.ui.mine.tickets.TicketsListActivity;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.babipai.widget.MineBadgeView;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.widget.BadgeView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implementing OnRefreshListener lets initView hand this fragment to the refresh layout, so a pull
 * gesture lands in onRefresh.
 */
public class MineFragment extends BaseFragment implements OnRefreshListener {
    @BindView(R.id.img_mine_message)
    ImageView imgMineMessage;
    @BindView(R.id.txt_message_num)
    TextView mTxtMessageNum;
    @BindView(R.id.img_mine_set)
    ImageView imgMineSet;
    @BindView(R.id.img_mine_userHead)
    RoundedImageView imgMineUserHead;
    @BindView(R.id.tv_mine_userName)
    TextView tvMineUserName;
    @BindView(R.id.tv_mine_fanceNum)
    TextView tvMineFanceNum;
    @BindView(R.id.tv_mine_follow_num)
    TextView tvMineFollowNum;
    @BindView(R.id.tv_mine_personalHome)
    TextView tvMinePersonalHome;
    @BindView(R.id.tv_mine_zhangHuYE)
    MineBadgeView tvMineZhangHuYE;
    @BindView(R.id.tv_mine_myJiFen)
    MineBadgeView tvMineMyJiFen;
    @BindView(R.id.tv_mine_all0rder)
    TextView tvMineAll0rder;
    @BindView(R.id.tv_mine_waitPay)
    MineBadgeView tvMineWaitPay;
    @BindView(R.id.tv_wait_send)
    MineBadgeView tvWaitSend;
    @BindView(R.id.tv_wait_resive)
    MineBadgeView tvWaitResive;
    @BindView(R.id.tv_wait_elv)
    MineBadgeView tvWaitElv;
    @BindView(R.id.tv_mine_yaoHao)
    MineBadgeView tvMineYaoHao;
    @BindView(R.id.tv_mine_jingPai)
    MineBadgeView tvMineJingPai;
    @BindView(R.id.tv_mine_jingCai)
    MineBadgeView tvMineJingCai;
    @BindView(R.id.tv_mine_myQuan)
    MineBadgeView tvMineMyQuan;
    @BindView(R.id.tv_mine_shouCang)
    MineBadgeView tvMineShouCang;
    @BindView(R.id.tv_mine_baoZhengJin)
    MineBadgeView tvMineBaoZhengJin;
    @BindView(R.id.tv_mine_address)
    MineBadgeView tvMineAddress;
    @BindView(R.id.tv_mine_keFu)
    MineBadgeView tvMineKeFu;
    @BindView(R.id.tv_mine_raiseOrder_all)
    MineBadgeView mTvMineRaiseOrderAll;
    @BindView(R.id.tv_mine_raiseOrder_surport)
    MineBadgeView mTvMineRaiseOrderSurport;
    @BindView(R.id.tv_mine_raiseOrder_success)
    MineBadgeView mTvMineRaiseOrderSuccess;
    @BindView(R.id.tv_mine_raiseOrder_fail)
    MineBadgeView mTvMineRaiseOrderFail;
    @BindView(R.id.tv_mine_raise_more)
    TextView mTvMineRaiseMore;
    @BindView(R.id.tv_mine_menPiao)
    MineBadgeView tvMineMenPiao;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private CkdModle ckdModle = null;

    private View view;

    @Override
    protected void initData() {
        // Drawing the cached member first keeps the header filled while the network request for
        // fresh data is still running.
        initMemberInfo(DatasStore.getCurMember());
        loadData();
    }

    private void loadData() {
        // The refresh indicator is closed after a 200 ms delay without waiting for the two
        // requests, which finish later through their callbacks.
        mSmartRefreshLayout.finishRefresh(200);
        getMemberInfo();
        getMessageCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are re-fetched on every resume so badges reflect changes made on screens opened
        // from this page.
        getMessageCount();
    }

    private void initMemberInfo(DpMemberModel model) {
        // A null model leaves whatever the header already shows untouched.
        if (model != null) {
            ImageLoader.loadImage(getActivity(), imgMineUserHead, model.avatar);
            // An empty nickname falls back to the placeholder 暂无.
            String name = !StringUtil.isEmpty(model.nickname) ? model.nickname : "暂无";
            tvMineUserName.setText(name);
            // Prefixing an empty string turns the count into text, so setText gets a CharSequence
            // rather than a number.
            tvMineFanceNum.setText("" + model.fans_num);
            tvMineFollowNum.setText("" + model.atten_num);
        }
    }

    @Override
    protected void initView() {
        mSmartRefreshLayout.setOnRefreshListener(this);
        // The two colours style the refresh header: the first is its primary colour, the second
        // its accent.
        mSmartRefreshLayout.setPrimaryColorsId(R.color.app_color, R.color.color_666);
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    /**
     * One handler serves all listed ids; tv_mine_userName has no case and tv_mine_fanceNum an
     * empty one, so tapping either does nothing.
     */
    @OnClick({R.id.img_mine_message, R.id.img_mine_set, R.id.img_mine_userHead, R.id.tv_mine_userName, R.id.tv_mine_fanceNum, R.id.tv_mine_follow, R.id.tv_mine_personalHome, R.id.tv_mine_zhangHuYE, R.id.tv_mine_myJiFen, R.id.tv_mine_all0rder
            , R.id.tv_mine_waitPay, R.id.tv_wait_send, R.id.tv_wait_resive, R.id.tv_wait_elv, R.id.tv_mine_yaoHao, R.id.tv_mine_jingPai, R.id.tv_mine_jingCai
            , R.id.tv_mine_myQuan, R.id.tv_mine_shouCang, R.id.tv_mine_baoZhengJin, R.id.tv_mine_address, R.id.tv_mine_keFu, R.id.tv_mine_raiseOrder_all, R.id.tv_mine_raiseOrder_fail
            , R.id.tv_mine_raiseOrder_success, R.id.tv_mine_raise_more, R.id.tv_mine_menPiao, R.id.tv_mine_raiseOrder_surport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_mine_message:
                IntentHelper.startActivity(mContext, MessageActivity.class);
                break;
            case R.id.img_mine_set:
                IntentHelper.startActivity(mContext, SetActivity.class);
                break;
            case R.id.img_mine_userHead:
                IntentHelper.startActivity(mContext, PersonalInfoActivity.class);
                break;
            case R.id.tv_mine_personalHome:
                // Opens the personal home page with both numeric arguments set to 0.
                PersonalHomeActivity.newInstance(mContext, 0, 0);
                break;
            case R.id.tv_mine_fanceNum:
                break;
            case R.id.tv_mine_follow: {
                //跳转到关注页面
                IntentHelper.startActivity(mContext, StoreFollowActivity.class);
            }
            break;
            case R.id.tv_mine_zhangHuYE: {
                IntentHelper.startActivity(getActivity(), AccountActivity.class);
            }
            break;
            case R.id.tv_mine_myJiFen: {
                // Builds the points page URL from the cached member's key, so a current member
                // must be stored or this throws.
                WebViewActivity.forward(mContext, HtmlHelper.getSign(DatasStore.getCurMember().key), "我的积分", true);
            }
            break;
            case R.id.tv_mine_all0rder: {
                //全部订单
                OrderActivity.newinstance(mContext, OrderType.全部.getCode());
            }
            break;
            case R.id.tv_mine_waitPay: {
                //待支付
                OrderActivity.newinstance(mContext, OrderType.待支付.getCode());
            }
            break;
            case R.id.tv_wait_send: {
                //待发货
                OrderActivity.newinstance(mContext, OrderType.待发货.getCode());
            }
            break;
            case R.id.tv_wait_resive: {
                //待收货
                OrderActivity.newinstance(mContext, OrderType.待收货.getCode());
            }
            break;
            case R.id.tv_wait_elv: {
                OrderActivity.newinstance(mContext, OrderType.待评价.getCode());
            }
            break;
            case R.id.tv_mine_yaoHao: {
                IntentHelper.startActivity(getActivity(), MyYaoHaoActivity.class);
            }
            break;
            case R.id.tv_mine_jingPai: {
                IntentHelper.startActivity(getActivity(), JingPaiActivity.class);
            }
            break;
            case R.id.tv_mine_jingCai: {
                IntentHelper.startActivity(getActivity(), JingCaiActivity.class);
            }
            break;
            case R.id.tv_mine_myQuan: {
                IntentHelper.startActivity(getActivity(), CounponsActivity.class);
            }
            break;
            case R.id.tv_mine_shouCang: {
                IntentHelper.startActivity(mContext, MineCollectActivity.class);
            }
            break;
            case R.id.tv_mine_baoZhengJin:
                IntentHelper.startActivity(getActivity(), BaoZhengJinActivity.class);
                break;
            case R.id.tv_mine_address:
                AddressMangerActivity.showAddressMangerActivity(getActivity(), false);
                break;
            case R.id.tv_mine_keFu: {
                UnicornHelper.startServiceActivity(getActivity());
            }
            break;
            // This case falls through to the next, so both the "all" entry and the "more" link
            // open the full crowdfunding order list.
            case R.id.tv_mine_raiseOrder_all:
            case R.id.tv_mine_raise_more: {
                //全部众筹订单
                RaiseOrderActivity.newinstance(mContext, RaiseOrderType.全部.getCode());
            }
            break;
            case R.id.tv_mine_raiseOrder_surport: {
                // 支持的订单
                RaiseOrderActivity.newinstance(mContext, 1);
            }
            break;
            case R.id.tv_mine_raiseOrder_success: {
                // 成功订单
                RaiseOrderActivity.newinstance(mContext, 2);
            }
            break;
            case R.id.tv_mine_raiseOrder_fail: {
                // 失败订单
                RaiseOrderActivity.newinstance(mContext, 3);
            }
            break;
            case R.id.tv_mine_menPiao: {
                IntentHelper.startActivity(getActivity(), TicketsListActivity.class);
            }
            break;
        }
    }


    /**
     * 重新获取会员信息
     */
    private void getMemberInfo() {
        // The callback runs later, so the header and cache are updated only after the request
        // returns.
        new MemberModel().member_info(0, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object json) {
                // The cast assumes member_info hands back a DpMemberModel on success.
                DpMemberModel model = (DpMemberModel) json;
                initMemberInfo(model);
                // The key is read from the old cached member before setCurMember replaces it, so
                // the key survives the swap; swapping the order would lose it.
                model.key = DatasStore.getCurMember().key;
                DatasStore.setCurMember(model);
            }

            @Override
            public void failed(ResultsModel json) {
            }
        });
    }

    /**
     * 获取消息数量
     */
    private void getMessageCount() {
        // The customer-service badge comes from the Unicorn SDK's local unread count and is set
        // right away, before the server request.
        tvMineKeFu.setBadgeCount(Unicorn.getUnreadCount());
        new CkdModle().member_num(false, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object json) {
                MessageNumBean bean = (MessageNumBean) json;
                initMessageCount(bean);
            }

            @Override
            public void failed(ResultsModel json) {
                // Because this request runs on every resume and on two events, each failure shows
                // its own toast.
                ToastUtils.show(json.getErrorMsg());
            }
        });
    }

    private void initMessageCount(MessageNumBean bean) {
        // A null bean leaves all badges at their previous values.
        if (bean == null) return;
        // Badge and field names differ: waiting-to-pay reads new orders, waiting-to-ship reads
        // paid orders and waiting-to-receive reads shipping orders.
        tvMineWaitPay.setBadgeCount(bean.getOrder_new_count());
        tvWaitSend.setBadgeCount(bean.getOrder_pay_count());
        tvWaitResive.setBadgeCount(bean.getOrder_sedding_count());
        tvWaitElv.setBadgeCount(bean.getOrder_com_count());
        tvMineYaoHao.setBadgeCount(bean.getLot_num());
        tvMineJingPai.setBadgeCount(bean.getAuction_num());
        tvMineJingCai.setBadgeCount(bean.getLuck_num());
        tvMineMyQuan.setBadgeCount(bean.getQuannum());
        mTvMineRaiseOrderAll.setBadgeCount(bean.getAll_crowd_count());
        mTvMineRaiseOrderSurport.setBadgeCount(bean.getZhichi_crowd_count());
        mTvMineRaiseOrderSuccess.setBadgeCount(bean.getSuc_crowd_count());
        mTvMineRaiseOrderFail.setBadgeCount(bean.getBack_crowd_count());
        tvMineMenPiao.setBadgeCount(bean.getExpo_count());
        //消息数显示处理
        int no_read_msg_count = bean.getNo_read_msg_count();
        // A count of 0 hides the label, while 3 shows it reading "3"; the text is updated even
        // when hidden.
        mTxtMessageNum.setVisibility(no_read_msg_count > 0 ? View.VISIBLE : View.GONE);
        mTxtMessageNum.setText(String.valueOf(no_read_msg_count));
    }

    /**
     * Each call attaches a new BadgeView to the given view at its top-end corner, offset 10 from
     * the top and 5 from the end.
     */
    public void setMessagePoint(View view, int count) {
        BadgeView badgeView = new BadgeView(mContext);
        badgeView.setTargetView(view);
        badgeView.setBadgeGravity(Gravity.TOP | Gravity.END);
        badgeView.setBadgeCount(count);
        badgeView.setBadgeMargin(0, 10, 5, 0);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull reloads exactly what the first load did, member info and counts together.
        loadData();
    }

    /**
     * 监听刷新用户信息
     *
     * @param event
     */
    @Subscribe
    public void refreshMemberInfo(RefreshMemberInfoEvent event) {
        // Only the header is redrawn from the event's model; DatasStore is not updated here, and a
        // null model changes nothing.
        DpMemberModel dpMemberModel = event.getDpMemberModel();
        initMemberInfo(dpMemberModel);
    }

    /**
     * 监听刷新页面，重新获取消息数量
     *
     * @param event 刷新页面
     */
    @Subscribe
    public void refreshPage(RefreshPageEvent event) {
        // Only counts are re-fetched, not member info.
        getMessageCount();
    }

    /**
     * 监听消息数量更新
     *
     * @param event 更新消息数量
     */
    @Subscribe
    public void refreshMemberInfo(UpdateMessageCountEvent event) {
        getMessageCount();
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound by the @BindView fields and listed in @OnClick.
        return R.layout.mine_fragment;
    }

    @Override
    protected boolean needRegisterEvent() {
        // Returning true opts this fragment into event registration, which the @Subscribe handlers
        // above rely on.
        return true;
    }
}
