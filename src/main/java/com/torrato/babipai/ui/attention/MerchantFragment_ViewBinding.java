/*
 * Connects MerchantFragment's tab layout and view pager fields to the views with the tabLayout and
 * viewpager ids under the root view, throwing if either is missing or of the wrong type. unbind
 * clears both fields and the target.
 */
package com.torrato.babipai.ui.attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.torrato.babipai.R;

public class MerchantFragment_ViewBinding implements Unbinder {
    private MerchantFragment target;

    @UiThread
    public MerchantFragment_ViewBinding(MerchantFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", XTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes any later unbind hit the exception
        // above.
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
