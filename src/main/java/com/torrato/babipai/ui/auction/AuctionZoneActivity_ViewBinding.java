/*
 * Binds three views of AuctionZoneActivity by id into its banner, tab and layout fields, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, while the two-argument form searches any given root.
 */
package com.torrato.babipai.ui.auction;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.stx.xhb.xbanner.XBanner;
import com.torrato.babipai.R;

public class AuctionZoneActivity_ViewBinding implements Unbinder {
    private AuctionZoneActivity target;

    public AuctionZoneActivity_ViewBinding(AuctionZoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AuctionZoneActivity_ViewBinding(AuctionZoneActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name goes into that error message.
        target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", XTabLayout.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mEmptyLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AuctionZoneActivity target = this.target;
        // unbind may run only once. Because target is cleared below, a second call finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xbanner = null;
        target.mTabLayout = null;
        target.mEmptyLayout = null;
    }
}
