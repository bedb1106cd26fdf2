/*
 * Connects the views of a fragment's inflated layout to that fragment's fields and sends their
 * clicks to a single handler, then undoes all of it when asked. The constructor finds each
 * required view by id under the given root, casts it to the field's type and stores it on the
 * target. For each clickable view it adds a debouncing listener that calls target.onViewClicked,
 * and it keeps its own reference to that view. unbind clears the fragment's fields, detaches every
 * listener and drops those references; it may succeed only once per instance, and a second call
 * throws.
 */
package com.torrato.babipai.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torrato.babipai.R;
import com.torrato.babipai.widget.MineBadgeView;

/**
 * One instance covers one bind of one fragment to one view tree. Its state is the target plus a
 * private reference to every view that got a listener, so unbind can reach those views after the
 * fragment's own fields have been nulled.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null here is how unbind detects that the
     * bindings were already cleared.
     */
    private MineFragment target;

    /**
     * Each of the 28 view fields from here down holds a view that received a click listener. They
     * exist only so unbind can remove those listeners, and they are independent of the fragment's
     * fields of the same views, which unbind nulls separately.
     */
    private View imgMineMessageView;
    private View imgMineSetView;
    private View imgMineUserHeadView;
    private View tvMineFanceNumView;
    private View tvMineFollowNumView;
    private View tvMinePersonalHomeView;
    private View tvMineAll0rderView;
    private View tvMineWaitPayView;
    private View tvWaitSendView;
    private View tvWaitResiveView;
    private View tvWaitElvView;
    private View tvMineZhangHuYEView;
    private View tvMineBaoZhengJinView;
    private View tvMineMyQuanView;
    private View tvMineMyJiFenView;
    private View tvMineMenPiaoView;
    private View tvMineYaoHaoView;
    private View tvMineJingPaiView;
    private View tvMineJingCaiView;
    private View tvMineAddressView;
    private View tvMineShouCangView;
    private View tvMineKeFuView;
    private View tvMineRaiseMoreView;
    private View tvMineRaiseOrderAllView;
    private View tvMineRaiseOrderSurportView;
    private View tvMineRaiseOrderSuccessView;
    private View tvMineRaiseOrderFailView;
    /**
     * Unlike every other entry here, this view has no matching field on the fragment; it is bound
     * for its click only.
     */
    private View tvMineFollowView;

    /**
     * source is the root to search, typically the fragment's inflated layout. Every id used below
     * must exist under it with a compatible type, or construction stops with an exception and the
     * fragment is left partly bound.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Reused for each clickable view so the same reference can be cast into the fragment's
        // field, kept in this binder's field and given a listener.
        View view;
        // The description string names both the field and the method; if the id is absent it
        // becomes part of the exception message, so a failure points straight at the binding that
        // broke.
        view = Utils.findRequiredView(source, R.id.img_mine_message, "field 'imgMineMessage' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws if the layout holds a
        // different widget under this id, rather than letting a bad cast surface later.
        target.imgMineMessage = Utils.castView(view, R.id.img_mine_message, "field 'imgMineMessage'", ImageView.class);
        imgMineMessageView = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and reopens
        // it on the next main-thread post. If the message icon and the settings icon are both
        // tapped before that post runs, only the first tap reaches the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor forwards to the same method and passes the
                // clicked view v, so the handler has to tell the sources apart from v alone.
                target.onViewClicked(v);
            }
        });
        // Views that are only displayed use findRequiredViewAsType, which finds and casts in one
        // step; they get no listener and no binder field, so unbind only has to null them on the
        // fragment.
        target.mTxtMessageNum = Utils.findRequiredViewAsType(source, R.id.txt_message_num, "field 'mTxtMessageNum'", TextView.class);
        // The refresh layout is bound as a plain field with no click handling.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.img_mine_set, "field 'imgMineSet' and method 'onViewClicked'");
        target.imgMineSet = Utils.castView(view, R.id.img_mine_set, "field 'imgMineSet'", ImageView.class);
        imgMineSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The head image is cast to RoundedImageView, so the layout must use that widget or a
        // subclass of it under this id.
        view = Utils.findRequiredView(source, R.id.img_mine_userHead, "field 'imgMineUserHead' and method 'onViewClicked'");
        target.imgMineUserHead = Utils.castView(view, R.id.img_mine_userHead, "field 'imgMineUserHead'", RoundedImageView.class);
        imgMineUserHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The user name is display-only, so unlike its neighbours it has no listener.
        target.tvMineUserName = Utils.findRequiredViewAsType(source, R.id.tv_mine_userName, "field 'tvMineUserName'", TextView.class);
        // The fan count and follow count below are text views that also act as click targets, so
        // each follows the full find, cast, store and listen pattern.
        view = Utils.findRequiredView(source, R.id.tv_mine_fanceNum, "field 'tvMineFanceNum' and method 'onViewClicked'");
        target.tvMineFanceNum = Utils.castView(view, R.id.tv_mine_fanceNum, "field 'tvMineFanceNum'", TextView.class);
        tvMineFanceNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_followNum, "field 'tvMineFollowNum' and method 'onViewClicked'");
        target.tvMineFollowNum = Utils.castView(view, R.id.tv_mine_followNum, "field 'tvMineFollowNum'", TextView.class);
        tvMineFollowNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_personalHome, "field 'tvMinePersonalHome' and method 'onViewClicked'");
        target.tvMinePersonalHome = Utils.castView(view, R.id.tv_mine_personalHome, "field 'tvMinePersonalHome'", TextView.class);
        tvMinePersonalHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_all0rder, "field 'tvMineAll0rder' and method 'onViewClicked'");
        target.tvMineAll0rder = Utils.castView(view, R.id.tv_mine_all0rder, "field 'tvMineAll0rder'", TextView.class);
        tvMineAll0rderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_waitPay, "field 'tvMineWaitPay' and method 'onViewClicked'");
        // From here on, most of the entries are cast to MineBadgeView, so changing one of these to
        // a plain TextView in the layout would make this cast throw.
        target.tvMineWaitPay = Utils.castView(view, R.id.tv_mine_waitPay, "field 'tvMineWaitPay'", MineBadgeView.class);
        tvMineWaitPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wait_send, "field 'tvWaitSend' and method 'onViewClicked'");
        target.tvWaitSend = Utils.castView(view, R.id.tv_wait_send, "field 'tvWaitSend'", MineBadgeView.class);
        tvWaitSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wait_resive, "field 'tvWaitResive' and method 'onViewClicked'");
        target.tvWaitResive = Utils.castView(view, R.id.tv_wait_resive, "field 'tvWaitResive'", MineBadgeView.class);
        tvWaitResiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wait_elv, "field 'tvWaitElv' and method 'onViewClicked'");
        target.tvWaitElv = Utils.castView(view, R.id.tv_wait_elv, "field 'tvWaitElv'", MineBadgeView.class);
        tvWaitElvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The account-related entries in this run all share the same pattern: required view,
        // MineBadgeView cast, stored reference and debounced click forwarding.
        view = Utils.findRequiredView(source, R.id.tv_mine_zhangHuYE, "field 'tvMineZhangHuYE' and method 'onViewClicked'");
        target.tvMineZhangHuYE = Utils.castView(view, R.id.tv_mine_zhangHuYE, "field 'tvMineZhangHuYE'", MineBadgeView.class);
        tvMineZhangHuYEView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_baoZhengJin, "field 'tvMineBaoZhengJin' and method 'onViewClicked'");
        target.tvMineBaoZhengJin = Utils.castView(view, R.id.tv_mine_baoZhengJin, "field 'tvMineBaoZhengJin'", MineBadgeView.class);
        tvMineBaoZhengJinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_myQuan, "field 'tvMineMyQuan' and method 'onViewClicked'");
        target.tvMineMyQuan = Utils.castView(view, R.id.tv_mine_myQuan, "field 'tvMineMyQuan'", MineBadgeView.class);
        tvMineMyQuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_myJiFen, "field 'tvMineMyJiFen' and method 'onViewClicked'");
        target.tvMineMyJiFen = Utils.castView(view, R.id.tv_mine_myJiFen, "field 'tvMineMyJiFen'", MineBadgeView.class);
        tvMineMyJiFenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_menPiao, "field 'tvMineMenPiao' and method 'onViewClicked'");
        target.tvMineMenPiao = Utils.castView(view, R.id.tv_mine_menPiao, "field 'tvMineMenPiao'", MineBadgeView.class);
        tvMineMenPiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_yaoHao, "field 'tvMineYaoHao' and method 'onViewClicked'");
        target.tvMineYaoHao = Utils.castView(view, R.id.tv_mine_yaoHao, "field 'tvMineYaoHao'", MineBadgeView.class);
        tvMineYaoHaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_jingPai, "field 'tvMineJingPai' and method 'onViewClicked'");
        target.tvMineJingPai = Utils.castView(view, R.id.tv_mine_jingPai, "field 'tvMineJingPai'", MineBadgeView.class);
        tvMineJingPaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_jingCai, "field 'tvMineJingCai' and method 'onViewClicked'");
        target.tvMineJingCai = Utils.castView(view, R.id.tv_mine_jingCai, "field 'tvMineJingCai'", MineBadgeView.class);
        tvMineJingCaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_address, "field 'tvMineAddress' and method 'onViewClicked'");
        target.tvMineAddress = Utils.castView(view, R.id.tv_mine_address, "field 'tvMineAddress'", MineBadgeView.class);
        tvMineAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_shouCang, "field 'tvMineShouCang' and method 'onViewClicked'");
        target.tvMineShouCang = Utils.castView(view, R.id.tv_mine_shouCang, "field 'tvMineShouCang'", MineBadgeView.class);
        tvMineShouCangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_keFu, "field 'tvMineKeFu' and method 'onViewClicked'");
        target.tvMineKeFu = Utils.castView(view, R.id.tv_mine_keFu, "field 'tvMineKeFu'", MineBadgeView.class);
        tvMineKeFuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The fragment field here carries an m prefix while the binder's field does not; the two
        // still refer to the same view, and unbind clears both.
        view = Utils.findRequiredView(source, R.id.tv_mine_raise_more, "field 'mTvMineRaiseMore' and method 'onViewClicked'");
        // Cast to TextView rather than MineBadgeView, unlike the order entries that follow it.
        target.mTvMineRaiseMore = Utils.castView(view, R.id.tv_mine_raise_more, "field 'mTvMineRaiseMore'", TextView.class);
        tvMineRaiseMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The four entries from here on are also MineBadgeView instances, and each forwards its
        // click to the shared handler.
        view = Utils.findRequiredView(source, R.id.tv_mine_raiseOrder_all, "field 'mTvMineRaiseOrderAll' and method 'onViewClicked'");
        target.mTvMineRaiseOrderAll = Utils.castView(view, R.id.tv_mine_raiseOrder_all, "field 'mTvMineRaiseOrderAll'", MineBadgeView.class);
        tvMineRaiseOrderAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_raiseOrder_surport, "field 'mTvMineRaiseOrderSurport' and method 'onViewClicked'");
        target.mTvMineRaiseOrderSurport = Utils.castView(view, R.id.tv_mine_raiseOrder_surport, "field 'mTvMineRaiseOrderSurport'", MineBadgeView.class);
        tvMineRaiseOrderSurportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_raiseOrder_success, "field 'mTvMineRaiseOrderSuccess' and method 'onViewClicked'");
        target.mTvMineRaiseOrderSuccess = Utils.castView(view, R.id.tv_mine_raiseOrder_success, "field 'mTvMineRaiseOrderSuccess'", MineBadgeView.class);
        tvMineRaiseOrderSuccessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_raiseOrder_fail, "field 'mTvMineRaiseOrderFail' and method 'onViewClicked'");
        target.mTvMineRaiseOrderFail = Utils.castView(view, R.id.tv_mine_raiseOrder_fail, "field 'mTvMineRaiseOrderFail'", MineBadgeView.class);
        tvMineRaiseOrderFailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description mentions only the method, since no fragment field receives this view. It
        // is still kept in tvMineFollowView, which is the only way unbind can later detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_mine_follow, "method 'onViewClicked'");
        tvMineFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Expected to be called once when the fragment's view is torn down; after it returns, every
     * view field on the fragment that this binder set is null, and the binder holds no views.
     */
    @Override
    public void unbind() {
        // The target is copied locally because this.target is cleared at once and the fragment's
        // fields still have to be nulled through it.
        MineFragment target = this.target;
        // A second call, or a call on an instance whose fields were already cleared, fails here
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this before the rest marks the binder as spent, so any later call hits the
        // check above.
        this.target = null;

        // Nulls the 30 fragment fields the constructor set, so the fragment no longer keeps the
        // old view tree reachable if it outlives its views. The follow view is absent because it
        // has no fragment field.
        target.imgMineMessage = null;
        target.mTxtMessageNum = null;
        target.mSmartRefreshLayout = null;
        target.imgMineSet = null;
        target.imgMineUserHead = null;
        target.tvMineUserName = null;
        target.tvMineFanceNum = null;
        target.tvMineFollowNum = null;
        target.tvMinePersonalHome = null;
        target.tvMineAll0rder = null;
        target.tvMineWaitPay = null;
        target.tvWaitSend = null;
        target.tvWaitResive = null;
        target.tvWaitElv = null;
        target.tvMineZhangHuYE = null;
        target.tvMineBaoZhengJin = null;
        target.tvMineMyQuan = null;
        target.tvMineMyJiFen = null;
        target.tvMineMenPiao = null;
        target.tvMineYaoHao = null;
        target.tvMineJingPai = null;
        target.tvMineJingCai = null;
        target.tvMineAddress = null;
        target.tvMineShouCang = null;
        target.tvMineKeFu = null;
        target.mTvMineRaiseMore = null;
        target.mTvMineRaiseOrderAll = null;
        target.mTvMineRaiseOrderSurport = null;
        target.mTvMineRaiseOrderSuccess = null;
        target.mTvMineRaiseOrderFail = null;

        // Each listener captures the fragment, so removing it breaks the link from the views back
        // to the fragment. Each binder field is then nulled so this instance no longer reaches the
        // views either.
        imgMineMessageView.setOnClickListener(null);
        imgMineMessageView = null;
        imgMineSetView.setOnClickListener(null);
        imgMineSetView = null;
        imgMineUserHeadView.setOnClickListener(null);
        imgMineUserHeadView = null;
        tvMineFanceNumView.setOnClickListener(null);
        tvMineFanceNumView = null;
        tvMineFollowNumView.setOnClickListener(null);
        tvMineFollowNumView = null;
        tvMinePersonalHomeView.setOnClickListener(null);
        tvMinePersonalHomeView = null;
        tvMineAll0rderView.setOnClickListener(null);
        tvMineAll0rderView = null;
        tvMineWaitPayView.setOnClickListener(null);
        tvMineWaitPayView = null;
        tvWaitSendView.setOnClickListener(null);
        tvWaitSendView = null;
        tvWaitResiveView.setOnClickListener(null);
        tvWaitResiveView = null;
        tvWaitElvView.setOnClickListener(null);
        tvWaitElvView = null;
        tvMineZhangHuYEView.setOnClickListener(null);
        tvMineZhangHuYEView = null;
        tvMineBaoZhengJinView.setOnClickListener(null);
        tvMineBaoZhengJinView = null;
        tvMineMyQuanView.setOnClickListener(null);
        tvMineMyQuanView = null;
        tvMineMyJiFenView.setOnClickListener(null);
        tvMineMyJiFenView = null;
        tvMineMenPiaoView.setOnClickListener(null);
        tvMineMenPiaoView = null;
        tvMineYaoHaoView.setOnClickListener(null);
        tvMineYaoHaoView = null;
        tvMineJingPaiView.setOnClickListener(null);
        tvMineJingPaiView = null;
        tvMineJingCaiView.setOnClickListener(null);
        tvMineJingCaiView = null;
        tvMineAddressView.setOnClickListener(null);
        tvMineAddressView = null;
        tvMineShouCangView.setOnClickListener(null);
        tvMineShouCangView = null;
        tvMineKeFuView.setOnClickListener(null);
        tvMineKeFuView = null;
        tvMineRaiseMoreView.setOnClickListener(null);
        tvMineRaiseMoreView = null;
        tvMineRaiseOrderAllView.setOnClickListener(null);
        tvMineRaiseOrderAllView = null;
        tvMineRaiseOrderSurportView.setOnClickListener(null);
        tvMineRaiseOrderSurportView = null;
        tvMineRaiseOrderSuccessView.setOnClickListener(null);
        tvMineRaiseOrderSuccessView = null;
        tvMineRaiseOrderFailView.setOnClickListener(null);
        tvMineRaiseOrderFailView = null;
        // The follow view is cleared through this binder's field alone, since the fragment never
        // held it.
        tvMineFollowView.setOnClickListener(null);
        tvMineFollowView = null;
    }
}
