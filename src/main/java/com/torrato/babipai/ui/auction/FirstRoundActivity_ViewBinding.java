/*
 * Binds FirstRoundActivity's views into its fields and sends clicks on its clickable views to the
 * activity's single onClick method. The constructor looks up each id beneath a root view and casts
 * the result to the field's type. For each clickable view it keeps a private reference so that
 * unbind can later detach the listener. The library's Utils lookups and casts throw as soon as an
 * id is missing or has the wrong type, which stops binding. unbind undoes all of this: it drops
 * the activity reference, nulls the bound fields and clears the stored listeners, and it can
 * succeed only once.
 */
package com.torrato.babipai.ui.auction;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.ixvetor.BarrageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torrato.babipai.R;
import com.torrato.babipai.widget.CheckImageView;
import com.torrato.babipai.widget.CustomSeekBar;
import com.torrato.babipai.widget.StrokeTextView;

/**
 * Implements Unbinder so the owner can release the bindings; the activity is held only from
 * construction until the first unbind.
 */
public class FirstRoundActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as proof of an earlier
     * call.
     */
    private FirstRoundActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners; views bound purely for
     * data get no entry in this group.
     */
    private View txtBackView;
    private View ivBarrageView;
    private View txtSecondRoundView;
    private View ivAttentionView;
    private View txtAuthorView;
    private View ivHistoryRecordView;
    private View ivActionDetailView;
    private View ivActionHistoryView;
    private View ivActionShareView;
    private View ivActionExplainView;
    private View ivActionGuessView;
    private View txtSendView;
    private View ivBftView;
    private View ivActionBitView;
    private View ivCashDepositView;
    /**
     * Has no matching activity field: the txt_more view is looked up only to attach a click
     * listener.
     */
    private View txtMoreView;

    /**
     * Uses the window's decor view as the lookup root, so it must run after the activity has set
     * its content view, or the first required lookup throws.
     */
    public FirstRoundActivity_ViewBinding(FirstRoundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source can be any view that contains every listed id, since each lookup searches beneath
     * it.
     */
    public FirstRoundActivity_ViewBinding(FirstRoundActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found untyped, then cast into the activity field,
        // then stored for unbind.
        View view;
        // The description string is used only in the exception message when the id is not found
        // under source.
        view = Utils.findRequiredView(source, R.id.txt_back, "field 'mTxtBack' and method 'onClick'");
        target.mTxtBack = Utils.castView(view, R.id.txt_back, "field 'mTxtBack'", ImageView.class);
        txtBackView = view;
        // The debouncing listener ignores further clicks on any debounced view until the main
        // thread re-enables them after this one, so a rapid double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls the same onClick with itself as the argument, so the
                // activity has to tell the sources apart by view id.
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one step and are not kept locally.
        target.mIvTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'mIvTime'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_barrage, "field 'mCkBarrage' and method 'onClick'");
        // If the layout declares a class other than CheckImageView under this id, the cast throws
        // and binding stops.
        target.mCkBarrage = Utils.castView(view, R.id.iv_barrage, "field 'mCkBarrage'", CheckImageView.class);
        ivBarrageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_second_round, "field 'mTxtSecondRound' and method 'onClick'");
        target.mTxtSecondRound = Utils.castView(view, R.id.txt_second_round, "field 'mTxtSecondRound'", TextView.class);
        txtSecondRoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_attention, "field 'mIvAttention' and method 'onClick'");
        target.mIvAttention = Utils.castView(view, R.id.iv_attention, "field 'mIvAttention'", ImageView.class);
        ivAttentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_author, "field 'mTxtAuthor' and method 'onClick'");
        target.mTxtAuthor = Utils.castView(view, R.id.txt_author, "field 'mTxtAuthor'", StrokeTextView.class);
        txtAuthorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTxtLinePrice = Utils.findRequiredViewAsType(source, R.id.txt_line_price, "field 'mTxtLinePrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_history_record, "field 'mIvHistoryRecord' and method 'onClick'");
        target.mIvHistoryRecord = Utils.castView(view, R.id.iv_history_record, "field 'mIvHistoryRecord'", ImageView.class);
        ivHistoryRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'mIvGoodsImage'", ImageView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", CustomSeekBar.class);
        view = Utils.findRequiredView(source, R.id.iv_action_detail, "field 'mIvActionDetail' and method 'onClick'");
        target.mIvActionDetail = Utils.castView(view, R.id.iv_action_detail, "field 'mIvActionDetail'", ImageView.class);
        ivActionDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_history, "field 'mIvActionHistory' and method 'onClick'");
        target.mIvActionHistory = Utils.castView(view, R.id.iv_action_history, "field 'mIvActionHistory'", ImageView.class);
        ivActionHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_share, "field 'mIvActionShare' and method 'onClick'");
        target.mIvActionShare = Utils.castView(view, R.id.iv_action_share, "field 'mIvActionShare'", ImageView.class);
        ivActionShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_explain, "field 'mIvActionExplain' and method 'onClick'");
        target.mIvActionExplain = Utils.castView(view, R.id.iv_action_explain, "field 'mIvActionExplain'", ImageView.class);
        ivActionExplainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_guess, "field 'mIvActionGuess' and method 'onClick'");
        target.mIvActionGuess = Utils.castView(view, R.id.iv_action_guess, "field 'mIvActionGuess'", ImageView.class);
        ivActionGuessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The barrage and countdown views are only stored here; nothing in this class configures
        // them.
        target.mBarrageView = Utils.findRequiredViewAsType(source, R.id.barrageView, "field 'mBarrageView'", BarrageView.class);
        target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", CountdownView.class);
        view = Utils.findRequiredView(source, R.id.txt_send, "field 'mTxtSend' and method 'onClick'");
        target.mTxtSend = Utils.castView(view, R.id.txt_send, "field 'mTxtSend'", ImageView.class);
        txtSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The edit field is stored without any listener; binding attaches no text watcher.
        target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_bft, "field 'mIvBft' and method 'onClick'");
        target.mIvBft = Utils.castView(view, R.id.iv_bft, "field 'mIvBft'", ImageView.class);
        ivBftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_bit, "field 'mIvActionBit' and method 'onClick'");
        target.mIvActionBit = Utils.castView(view, R.id.iv_action_bit, "field 'mIvActionBit'", ImageView.class);
        ivActionBitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cash_deposit, "field 'mIvCashDeposit' and method 'onClick'");
        target.mIvCashDeposit = Utils.castView(view, R.id.iv_cash_deposit, "field 'mIvCashDeposit'", ImageView.class);
        ivCashDepositView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
        // The two radio buttons and their group are bound separately, and no change listener is
        // attached to any of them.
        target.mRadio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'mRadio'", RadioButton.class);
        target.mRadio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'mRadio1'", RadioButton.class);
        target.mRadioAction = Utils.findRequiredViewAsType(source, R.id.radio_action, "field 'mRadioAction'", RadioGroup.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // Underscore-named fields are bound in the same way; the names match the activity's fields
        // exactly.
        target.tv_notStart = Utils.findRequiredViewAsType(source, R.id.tv_notStart, "field 'tv_notStart'", TextView.class);
        target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
        target.mIvStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'mIvStar'", ImageView.class);
        target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // The description names only the method, because this view has no field on the activity.
        view = Utils.findRequiredView(source, R.id.txt_more, "method 'onClick'");
        // Kept solely so unbind can detach this listener later.
        txtMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Can succeed only once; afterwards target and every bound field are null, so later reads of
     * those fields from the activity return null.
     */
    @Override
    public void unbind() {
        FirstRoundActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that this binding object itself stops holding the activity.
        this.target = null;

        // Drops the activity's references to its views so the view tree is not kept reachable
        // through these fields.
        target.mTxtBack = null;
        target.mIvTime = null;
        target.mCkBarrage = null;
        target.mTxtTitle = null;
        target.mTxtSecondRound = null;
        target.mIvAttention = null;
        target.mTxtAuthor = null;
        target.mTxtLinePrice = null;
        target.mIvHistoryRecord = null;
        target.mIvGoodsImage = null;
        target.mProgress = null;
        target.mIvActionDetail = null;
        target.mIvActionHistory = null;
        target.mIvActionShare = null;
        target.mIvActionExplain = null;
        target.mIvActionGuess = null;
        target.mBarrageView = null;
        target.mTxtTime = null;
        target.mTxtSend = null;
        target.mEdtContent = null;
        target.mIvBft = null;
        target.mIvActionBit = null;
        target.mIvCashDeposit = null;
        target.mIvImage = null;
        target.mRadio = null;
        target.mRadio1 = null;
        target.mRadioAction = null;
        target.mRecyclerView = null;
        target.tv_notStart = null;
        target.ll_time = null;
        target.mIvStar = null;
        target.ll_price = null;
        target.mRefreshLayout = null;

        // Each listener captures the activity, so removing it breaks the link from the view back
        // to the activity; the local reference is then dropped as well.
        txtBackView.setOnClickListener(null);
        txtBackView = null;
        ivBarrageView.setOnClickListener(null);
        ivBarrageView = null;
        txtSecondRoundView.setOnClickListener(null);
        txtSecondRoundView = null;
        ivAttentionView.setOnClickListener(null);
        ivAttentionView = null;
        txtAuthorView.setOnClickListener(null);
        txtAuthorView = null;
        ivHistoryRecordView.setOnClickListener(null);
        ivHistoryRecordView = null;
        ivActionDetailView.setOnClickListener(null);
        ivActionDetailView = null;
        ivActionHistoryView.setOnClickListener(null);
        ivActionHistoryView = null;
        ivActionShareView.setOnClickListener(null);
        ivActionShareView = null;
        ivActionExplainView.setOnClickListener(null);
        ivActionExplainView = null;
        ivActionGuessView.setOnClickListener(null);
        ivActionGuessView = null;
        txtSendView.setOnClickListener(null);
        txtSendView = null;
        ivBftView.setOnClickListener(null);
        ivBftView = null;
        ivActionBitView.setOnClickListener(null);
        ivActionBitView = null;
        ivCashDepositView.setOnClickListener(null);
        ivCashDepositView = null;
        // txt_more is cleared like the other clickable views even though it never had an activity
        // field.
        txtMoreView.setOnClickListener(null);
        txtMoreView = null;
    }
}
