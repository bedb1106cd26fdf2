/*
 * Binds the views of the second-round auction screen to the fields of a SecondRoundActivity and
 * routes clicks back to it, using the Butter Knife runtime helpers. The constructor looks up every
 * required view by resource id, casts it to the field's declared type and stores it on the target.
 * For 18 of the views it also installs a click listener that forwards to the activity's single
 * onClick method, keeping a reference to each such view. unbind reverses both steps exactly once,
 * clearing the activity's view fields and then detaching and dropping the click listeners.
 */
package com.torrato.babipai.ui.auction;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.ixvetor.BarrageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torrato.babipai.R;
import com.torrato.babipai.widget.CheckImageView;
import com.torrato.babipai.widget.StrokeTextView;

/**
 * Acts as the Unbinder the activity holds for its binding lifetime; an instance is good for one
 * bind followed by one unbind.
 */
public class SecondRoundActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses a null value here to detect that it
     * has already run.
     */
    private SecondRoundActivity target;
    /**
     * Each ...ClickView field holds a view that was given a listener, so unbind can still reach it
     * after the matching field on the activity has been set to null.
     */
    private View ivBackClickView;
    private View ivBarrageClickView;
    private View txtAuthorClickView;
    private View ivAttentionClickView;
    private View ivHistoryRecordClickView;
    private View ivActionDetailClickView;
    private View ivActionShareClickView;
    private View ivActionExplainClickView;
    private View txtSendClickView;
    private View ivActionBitClickView;
    private View ivCashDepositClickView;
    private View ivBit1ClickView;
    private View ivCostClickView;
    private View ivQuickClickView;
    private View ivActionRecordClickView;
    private View ivContactClickView;
    private View ivBackPageClickView;
    private View ivActionGuessClickView;

    /**
     * Binds against the activity's window decor view, so the lookups can find any view in the
     * activity's content; the layout has to be set before this runs or the required lookups fail.
     */
    public SecondRoundActivity_ViewBinding(SecondRoundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root view, so the same binding can run against any view tree that contains
     * all these ids; target is final because every click listener below captures it.
     */
    public SecondRoundActivity_ViewBinding(final SecondRoundActivity target, View source) {
        this.target = target;

        // Reused scratch variable: each view that needs both a field and a listener is found once,
        // cast for the field, then used for the listener.
        View view;
        // findRequiredView throws an IllegalStateException naming the field and method in the
        // description string when the id is missing from source, so binding fails at once instead
        // of leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        // castView checks the found view against the field's type and fails with the description
        // if the layout declares a different widget class under this id.
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackClickView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
        // onClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every bound view forwards to the same onClick, passing the clicked view, so the
                // activity has to tell the buttons apart itself, for example by the view's id.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_barrage, "field 'mCkBarrage' and method 'onClick'");
        target.mCkBarrage = Utils.castView(view, R.id.iv_barrage, "field 'mCkBarrage'", CheckImageView.class);
        ivBarrageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Views that only need a field, with no click handling, are found and cast in one step by
        // findRequiredViewAsType, and no reference is kept here because unbind has no listener to
        // remove from them.
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_author, "field 'mTxtAuthor' and method 'onClick'");
        target.mTxtAuthor = Utils.castView(view, R.id.txt_author, "field 'mTxtAuthor'", StrokeTextView.class);
        txtAuthorClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_attention, "field 'mIvAttention' and method 'onClick'");
        target.mIvAttention = Utils.castView(view, R.id.iv_attention, "field 'mIvAttention'", ImageView.class);
        ivAttentionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTxtLinePrice = Utils.findRequiredViewAsType(source, R.id.txt_line_price, "field 'mTxtLinePrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_history_record, "field 'mIvHistoryRecord' and method 'onClick'");
        target.mIvHistoryRecord = Utils.castView(view, R.id.iv_history_record, "field 'mIvHistoryRecord'", ImageView.class);
        ivHistoryRecordClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_detail, "field 'mIvActionDetail' and method 'onClick'");
        target.mIvActionDetail = Utils.castView(view, R.id.iv_action_detail, "field 'mIvActionDetail'", ImageView.class);
        ivActionDetailClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_share, "field 'mIvActionShare' and method 'onClick'");
        target.mIvActionShare = Utils.castView(view, R.id.iv_action_share, "field 'mIvActionShare'", ImageView.class);
        ivActionShareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_explain, "field 'mIvActionExplain' and method 'onClick'");
        target.mIvActionExplain = Utils.castView(view, R.id.iv_action_explain, "field 'mIvActionExplain'", ImageView.class);
        ivActionExplainClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mBarrageView = Utils.findRequiredViewAsType(source, R.id.barrageView, "field 'mBarrageView'", BarrageView.class);
        view = Utils.findRequiredView(source, R.id.txt_send, "field 'mTxtSend' and method 'onClick'");
        // The field is declared as an ImageView even though the id begins with txt, so the layout
        // must hold an ImageView or subclass under txt_send or castView throws.
        target.mTxtSend = Utils.castView(view, R.id.txt_send, "field 'mTxtSend'", ImageView.class);
        txtSendClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The text input is bound as a plain field, so reading its contents is left to the
        // activity's own code.
        target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
        target.mIvBft = Utils.findRequiredViewAsType(source, R.id.iv_bft, "field 'mIvBft'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_action_bit, "field 'mIvActionBit' and method 'onClick'");
        target.mIvActionBit = Utils.castView(view, R.id.iv_action_bit, "field 'mIvActionBit'", ImageView.class);
        ivActionBitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cash_deposit, "field 'mIvCashDeposit' and method 'onClick'");
        target.mIvCashDeposit = Utils.castView(view, R.id.iv_cash_deposit, "field 'mIvCashDeposit'", ImageView.class);
        ivCashDepositClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bit1, "field 'mIvBit1' and method 'onClick'");
        // mIvBit1 is bound and wired the same way as the other image buttons; its clicks also
        // arrive at the shared onClick.
        target.mIvBit1 = Utils.castView(view, R.id.iv_bit1, "field 'mIvBit1'", ImageView.class);
        ivBit1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cost, "field 'mIvCost' and method 'onClick'");
        target.mIvCost = Utils.castView(view, R.id.iv_cost, "field 'mIvCost'", ImageView.class);
        ivCostClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_quick, "field 'mIvQuick' and method 'onClick'");
        target.mIvQuick = Utils.castView(view, R.id.iv_quick, "field 'mIvQuick'", ImageView.class);
        ivQuickClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action_record, "field 'mIvActionRecord' and method 'onClick'");
        target.mIvActionRecord = Utils.castView(view, R.id.iv_action_record, "field 'mIvActionRecord'", ImageView.class);
        ivActionRecordClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_contact, "field 'mIvContact' and method 'onClick'");
        target.mIvContact = Utils.castView(view, R.id.iv_contact, "field 'mIvContact'", ImageView.class);
        ivContactClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_page, "field 'mIvBackPage' and method 'onClick'");
        target.mIvBackPage = Utils.castView(view, R.id.iv_back_page, "field 'mIvBackPage'", ImageView.class);
        ivBackPageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // RoundedImageView and CountdownView come from third-party libraries, so the layout must
        // use those exact widget classes or subclasses for these ids.
        target.mIvGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'mIvGoodsImage'", RoundedImageView.class);
        target.mTxtCountDown = Utils.findRequiredViewAsType(source, R.id.txt_count_down, "field 'mTxtCountDown'", CountdownView.class);
        target.mTxtRank = Utils.findRequiredViewAsType(source, R.id.txt_rank, "field 'mTxtRank'", TextView.class);
        target.mTxtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'mTxtEndTime'", TextView.class);
        // The field name mIvGuess differs from the id iv_action_guess, and the description string
        // names the field, so any binding error message mentions mIvGuess.
        view = Utils.findRequiredView(source, R.id.iv_action_guess, "field 'mIvGuess' and method 'onClick'");
        target.mIvGuess = Utils.castView(view, R.id.iv_action_guess, "field 'mIvGuess'", ImageView.class);
        ivActionGuessClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The remaining layout containers and price texts are plain fields; a missing id among
        // them still aborts the whole constructor, leaving the views bound before it assigned on
        // the activity.
        target.mLayoutRank = Utils.findRequiredViewAsType(source, R.id.layout_rank, "field 'mLayoutRank'", RelativeLayout.class);
        target.mLayoutGuessPrice = Utils.findRequiredViewAsType(source, R.id.layout_guess_price, "field 'mLayoutGuessPrice'", RelativeLayout.class);
        target.mTxtHighPrice = Utils.findRequiredViewAsType(source, R.id.txt_high_price, "field 'mTxtHighPrice'", TextView.class);
        target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
        // The refresh container is bound as a SmartRefreshLayout, so the activity can configure
        // pulling and refreshing through that field.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so the rest of the method can
        // still null the activity's views after this.target is gone.
        SecondRoundActivity target = this.target;
        // A second call to unbind finds target already null and throws, so callers must unbind
        // exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first makes any later unbind call fail fast at the check above.
        this.target = null;

        // Nulling each view field releases the activity's hold on the view tree; activity code
        // that reads these fields after unbind will see null.
        target.mIvBack = null;
        target.mCkBarrage = null;
        target.mTxtTitle = null;
        target.mTxtAuthor = null;
        target.mIvAttention = null;
        target.mTxtLinePrice = null;
        target.mIvHistoryRecord = null;
        target.mIvActionDetail = null;
        target.mIvActionShare = null;
        target.mIvActionExplain = null;
        target.mBarrageView = null;
        target.mTxtSend = null;
        target.mEdtContent = null;
        // Cleared like the other fields, whatever mIvBft is used for inside the activity.
        target.mIvBft = null;
        target.mIvActionBit = null;
        target.mIvCashDeposit = null;
        target.mIvBit1 = null;
        target.mIvCost = null;
        target.mIvQuick = null;
        target.mIvActionRecord = null;
        target.mIvContact = null;
        target.mIvBackPage = null;
        target.mIvGoodsImage = null;
        target.mTxtCountDown = null;
        target.mTxtRank = null;
        target.mTxtEndTime = null;
        target.mIvGuess = null;
        target.mLayoutRank = null;
        target.mLayoutGuessPrice = null;
        target.mTxtHighPrice = null;
        target.mTxtPrice = null;
        target.mRefreshLayout = null;
        target.mLayoutBottom = null;

        // Each listener captured the final target from the constructor, so clearing this.target
        // alone does not stop clicks from reaching the activity; setting the listener to null
        // does, and dropping the view reference then lets the view be collected.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        ivBarrageClickView.setOnClickListener(null);
        ivBarrageClickView = null;
        txtAuthorClickView.setOnClickListener(null);
        txtAuthorClickView = null;
        ivAttentionClickView.setOnClickListener(null);
        ivAttentionClickView = null;
        ivHistoryRecordClickView.setOnClickListener(null);
        ivHistoryRecordClickView = null;
        ivActionDetailClickView.setOnClickListener(null);
        ivActionDetailClickView = null;
        ivActionShareClickView.setOnClickListener(null);
        ivActionShareClickView = null;
        ivActionExplainClickView.setOnClickListener(null);
        ivActionExplainClickView = null;
        // The send view's listener is removed here even though its field on the activity was
        // nulled earlier, because this binding kept its own reference.
        txtSendClickView.setOnClickListener(null);
        txtSendClickView = null;
        ivActionBitClickView.setOnClickListener(null);
        ivActionBitClickView = null;
        ivCashDepositClickView.setOnClickListener(null);
        ivCashDepositClickView = null;
        ivBit1ClickView.setOnClickListener(null);
        ivBit1ClickView = null;
        ivCostClickView.setOnClickListener(null);
        ivCostClickView = null;
        ivQuickClickView.setOnClickListener(null);
        ivQuickClickView = null;
        ivActionRecordClickView.setOnClickListener(null);
        ivActionRecordClickView = null;
        ivContactClickView.setOnClickListener(null);
        ivContactClickView = null;
        ivBackPageClickView.setOnClickListener(null);
        ivBackPageClickView = null;
        // After the last listener is removed the binding holds no views and no target, so the
        // instance has nothing left to release and cannot be reused.
        ivActionGuessClickView.setOnClickListener(null);
        ivActionGuessClickView = null;
    }
}
