/*
 * Binds the tab layout, pager and search box of CompositeSearchActivity to its fields by view id,
 * and clears them on unbind. initView dereferences all three fields, so they stay null until this
 * binding has run.
 */
package com.torrato.babipai.ui.search;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.torrato.babipai.R;
import com.torrato.foundation.widget.shapeview.view.SuperShapeEditText;

public class CompositeSearchActivity_ViewBinding implements Unbinder {
    private CompositeSearchActivity target;

    public CompositeSearchActivity_ViewBinding(CompositeSearchActivity target) {
        // Searches the window's decor view, which covers the whole activity content.
        this(target, target.getWindow().getDecorView());
    }

    public CompositeSearchActivity_ViewBinding(CompositeSearchActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has another type; the quoted text names the field
        // in that error.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", XTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEditText'", SuperShapeEditText.class);
    }

    @Override
    public void unbind() {
        CompositeSearchActivity target = this.target;
        // A second unbind call throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewpager = null;
        target.mEditText = null;
    }
}
