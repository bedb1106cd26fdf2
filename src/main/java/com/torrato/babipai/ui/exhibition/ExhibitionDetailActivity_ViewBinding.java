/*
 * Connects ExhibitionDetailActivity to its layout. The constructor looks up each required view by
 * id, casts it and stores it in the activity's package-private fields, then attaches a debouncing
 * click listener that forwards apply taps to the activity's onClick. unbind reverses this by
 * clearing the fields and the listener, and may run only once per binding.
 */
package com.torrato.babipai.ui.exhibition;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.foundation.utils.webview.SimpleWebView;

public class ExhibitionDetailActivity_ViewBinding implements Unbinder {
    private ExhibitionDetailActivity target;

    private View txtApplyView;

    public ExhibitionDetailActivity_ViewBinding(ExhibitionDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public ExhibitionDetailActivity_ViewBinding(final ExhibitionDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTxtPeopleNumber = Utils.findRequiredViewAsType(source, R.id.txt_people_number, "field 'mTxtPeopleNumber'", TextView.class);
        // The apply view is kept in txtApplyView so unbind can still remove its listener after the
        // activity field has been cleared.
        view = Utils.findRequiredView(source, R.id.txt_apply, "field 'mTxtApply' and method 'onClick'");
        target.mTxtApply = Utils.castView(view, R.id.txt_apply, "field 'mTxtApply'", TextView.class);
        txtApplyView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so one quick double tap opens the registration screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTxtExoTitle = Utils.findRequiredViewAsType(source, R.id.txt_exo_title, "field 'mTxtExoTitle'", TextView.class);
        target.mIvExoImage = Utils.findRequiredViewAsType(source, R.id.iv_exo_image, "field 'mIvExoImage'", RoundedImageView.class);
        target.mTxtExoContent = Utils.findRequiredViewAsType(source, R.id.txt_exo_content, "field 'mTxtExoContent'", TextView.class);
        target.simpleWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'simpleWebView'", SimpleWebView.class);
    }

    @Override
    public void unbind() {
        ExhibitionDetailActivity target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtPeopleNumber = null;
        target.mTxtApply = null;
        target.mTxtExoTitle = null;
        target.mIvExoImage = null;
        target.mTxtExoContent = null;
        target.simpleWebView = null;

        // The listener captures the activity through target, so removing it drops the reference
        // the button keeps to the activity.
        txtApplyView.setOnClickListener(null);
        txtApplyView = null;
    }
}
