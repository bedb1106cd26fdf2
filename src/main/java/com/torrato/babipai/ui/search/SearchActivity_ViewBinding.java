/*
 * Binds SearchActivity's list, back icon, search text and search box by view id. It wires the back
 * and search views to the activity's onClick. unbind clears the fields and removes both click
 * listeners.
 */
package com.torrato.babipai.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;
import com.torrato.foundation.widget.shapeview.view.SuperShapeEditText;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Keeps the back view so unbind can detach its listener.
     */
    private View view2131296628;

    /**
     * Keeps the search-text view for the same reason.
     */
    private View view2131297488;

    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.mSearchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'mSearchList'", RecyclerView.class);
        // Looks the view up once, then casts it for the field; the quoted text names both the
        // field and the click method for error messages.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view2131296628 = view;
        // Debounces repeated taps and forwards the click to the activity's onClick, which tells
        // the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onClick'");
        target.mTxtSearch = Utils.castView(view, R.id.txt_search, "field 'mTxtSearch'", TextView.class);
        view2131297488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", SuperShapeEditText.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind call throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchList = null;
        target.mIvBack = null;
        target.mTxtSearch = null;
        target.mEdtSearch = null;

        // Removing the listeners drops the anonymous classes that capture the activity.
        view2131296628.setOnClickListener(null);
        view2131296628 = null;
        view2131297488.setOnClickListener(null);
        view2131297488 = null;
    }
}
