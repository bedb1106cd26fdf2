/*
 * Connects RegistrationActivity to its layout. The constructor finds and casts the avatar, the two
 * edit fields, the cost label, the payment grid and the commit button into the activity's
 * package-private fields, and routes commit taps to the activity's onClick through a debouncing
 * listener. unbind clears all of these and the listener, and may run only once per binding.
 */
package com.torrato.babipai.ui.exhibition;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;

public class RegistrationActivity_ViewBinding implements Unbinder {
    private RegistrationActivity target;

    private View btnCommitView;

    public RegistrationActivity_ViewBinding(RegistrationActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has another type,
        // naming the field in the message.
        target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", RoundedImageView.class);
        target.mEdtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'mEdtUserName'", EditText.class);
        target.mEdtUserMobile = Utils.findRequiredViewAsType(source, R.id.edt_user_mobile, "field 'mEdtUserMobile'", EditText.class);
        target.mTxtCost = Utils.findRequiredViewAsType(source, R.id.txt_cost, "field 'mTxtCost'", TextView.class);
        target.mRecyclerPay = Utils.findRequiredViewAsType(source, R.id.recycler_pay, "field 'mRecyclerPay'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
        target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
        // The commit view is kept in btnCommitView so unbind can still remove its listener after
        // the activity field has been cleared.
        btnCommitView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so one quick double tap on commit does not send add_order twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RegistrationActivity target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvUserHead = null;
        target.mEdtUserName = null;
        target.mEdtUserMobile = null;
        target.mTxtCost = null;
        target.mRecyclerPay = null;
        target.mBtnCommit = null;

        // The listener captures the activity through target, so removing it drops the reference
        // the button keeps to the activity.
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
