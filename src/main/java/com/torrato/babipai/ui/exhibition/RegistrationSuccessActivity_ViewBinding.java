/*
 * Connects a RegistrationSuccessActivity to its layout: it looks up seven text views by id into
 * the activity's fields and routes clicks on the check and finish views to the activity's single
 * onClick. unbind reverses every step and may be called once; the view references kept here exist
 * only so unbind can detach the listeners.
 */
package com.torrato.babipai.ui.exhibition;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;

/**
 * Holds the bound activity until unbind clears it, which is how a second unbind is detected.
 */
public class RegistrationSuccessActivity_ViewBinding implements Unbinder {
    private RegistrationSuccessActivity target;

    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View txtCheckView;

    private View txtFinishView;

    public RegistrationSuccessActivity_ViewBinding(RegistrationSuccessActivity target) {
        // Binding from an activity searches its whole window, starting at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    public RegistrationSuccessActivity_ViewBinding(final RegistrationSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or wrong view type makes ButterKnife throw instead
        // of leaving the field null.
        target.mTxtNo = Utils.findRequiredViewAsType(source, R.id.txt_no, "field 'mTxtNo'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", TextView.class);
        target.mTxtHint = Utils.findRequiredViewAsType(source, R.id.txt_hint, "field 'mTxtHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_check, "field 'mTxtCheck' and method 'onClick'");
        target.mTxtCheck = Utils.castView(view, R.id.txt_check, "field 'mTxtCheck'", TextView.class);
        txtCheckView = view;
        // The debouncing listener filters rapid repeat taps before they reach the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_finish, "field 'mTxtFinish' and method 'onClick'");
        target.mTxtFinish = Utils.castView(view, R.id.txt_finish, "field 'mTxtFinish'", TextView.class);
        txtFinishView = view;
        // Shares the same onClick as the check view, so the activity must tell the two apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RegistrationSuccessActivity target = this.target;
        // A null target means unbind already ran once, so a repeat call fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtNo = null;
        target.mTvName = null;
        target.mTvAddress = null;
        target.mTxtTime = null;
        target.mTxtHint = null;
        target.mTxtCheck = null;
        target.mTxtFinish = null;

        // Listeners are removed so the views no longer hold this binding and the activity through
        // it.
        txtCheckView.setOnClickListener(null);
        txtCheckView = null;
        txtFinishView.setOnClickListener(null);
        txtFinishView = null;
    }
}
