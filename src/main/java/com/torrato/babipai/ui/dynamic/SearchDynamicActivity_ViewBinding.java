/*
 * Binds SearchDynamicActivity's back button, search button and search box from a view tree, and
 * routes taps on the two buttons to the activity's onClick. The constructor must run before the
 * activity touches those fields. unbind undoes the binding exactly once by clearing the fields and
 * detaching both listeners.
 */
package com.torrato.babipai.ui.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;
import com.torrato.foundation.widget.shapeview.view.SuperShapeEditText;

public class SearchDynamicActivity_ViewBinding implements Unbinder {
    private SearchDynamicActivity target;

    private View view2131296628;
    private View view2131297488;

    public SearchDynamicActivity_ViewBinding(SearchDynamicActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public SearchDynamicActivity_ViewBinding(final SearchDynamicActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the message names the field and
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // The view is kept so that unbind can remove its listener later.
        view2131296628 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run
        // finish or the search twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onClick'");
        target.mTxtSearch = Utils.castView(view, R.id.txt_search, "field 'mTxtSearch'", TextView.class);
        view2131297488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", SuperShapeEditText.class);
    }

    @Override
    public void unbind() {
        SearchDynamicActivity target = this.target;
        // A second call fails fast, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTxtSearch = null;
        target.mEdtSearch = null;

        view2131296628.setOnClickListener(null);
        view2131296628 = null;
        view2131297488.setOnClickListener(null);
        view2131297488 = null;
    }
}
