/*
 * Binds SearchMerchantsActivity's search box by view id and wires the back and search views to its
 * onClick. unbind clears the field and detaches both listeners.
 */
package com.torrato.babipai.ui.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;
import com.torrato.foundation.widget.shapeview.view.SuperShapeEditText;

public class SearchMerchantsActivity_ViewBinding implements Unbinder {
    private SearchMerchantsActivity target;

    private View view2131296628;

    private View view2131297488;

    public SearchMerchantsActivity_ViewBinding(SearchMerchantsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchMerchantsActivity_ViewBinding(final SearchMerchantsActivity target, View source) {
        this.target = target;

        View view;
        target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", SuperShapeEditText.class);
        // The back view is looked up only for its click, since the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // Kept only so unbind can remove this listener.
        view2131296628 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_search, "method 'onClick'");
        // Kept only so unbind can remove this listener.
        view2131297488 = view;
        // Debounces repeated taps and forwards to onClick, which tells back and search apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchMerchantsActivity target = this.target;
        // A second unbind call throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtSearch = null;

        // Detaching the listeners drops the anonymous classes that hold the activity reference.
        view2131296628.setOnClickListener(null);
        view2131296628 = null;
        view2131297488.setOnClickListener(null);
        view2131297488 = null;
    }
}
