/*
 * Connects MainMerchantListFragment's view fields to the views with matching ids under the given
 * root, and later releases them. The constructor looks up each id and throws if the view is absent
 * or of another type; unbind nulls every field and the stored target. Because loadView and
 * attention_smartRefreshLayout become null on unbind, the fragment's load callbacks use their null
 * checks to skip work once the view is gone.
 */
package com.torrato.babipai.ui.attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torrato.babipai.R;
import com.torrato.babipai.widget.WaveSideBar;
import com.torrato.babipai.widget.scroller.BubbleScroller;

public class MainMerchantListFragment_ViewBinding implements Unbinder {
    private MainMerchantListFragment target;

    @UiThread
    public MainMerchantListFragment_ViewBinding(MainMerchantListFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", XTabLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mWaveSideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'mWaveSideBar'", WaveSideBar.class);
        target.mWaveSideBar1 = Utils.findRequiredViewAsType(source, R.id.side_bar1, "field 'mWaveSideBar1'", BubbleScroller.class);
        target.loadView = Utils.findRequiredViewAsType(source, R.id.layout_load, "field 'loadView'", LinearLayout.class);
        target.attention_smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.attention_smartRefreshLayout, "field 'attention_smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainMerchantListFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mRecyclerview = null;
        target.mWaveSideBar = null;
        target.mWaveSideBar1 = null;
        target.loadView = null;
        target.attention_smartRefreshLayout = null;
    }
}
