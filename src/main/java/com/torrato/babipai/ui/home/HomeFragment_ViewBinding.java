/*
 * Binds HomeFragment's layout to its fields and to its click handling. The constructor looks up
 * each view by id under the given root, casts it to the field's declared type and stores it on the
 * fragment. Clickable views also get a debouncing listener that forwards to target.onClick, and
 * they are kept in this object's own fields so unbind can detach those listeners later. The
 * constructor must run once the fragment's view exists. unbind may run at most once, and
 * afterwards the fragment's view fields and the stored listener references are all null.
 */
package com.torrato.babipai.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.torrato.babipai.R;
import com.torrato.babipai.widget.HomeViewPager;
import com.torrato.foundation.widget.banner.ConvenientBanner;
import com.torrato.foundation.widget.shapeview.view.SuperShapeLinearLayout;
import com.torrato.foundation.widget.shapeview.view.SuperShapeRelativeLayout;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

/**
 * Construction stops at the first missing or mistyped view, because each lookup throws. Fields
 * bound before that point are already assigned on the fragment, and later ones stay unset.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only between construction and unbind; a non-null value is what marks the
     * bindings as still live.
     */
    private HomeFragment target;

    /**
     * One reference per view that received a click listener, kept so unbind can remove each
     * listener. Views bound only as fields have no entry here. txt_exhibition and iv_shop_car
     * exist only here, since the fragment keeps no field for them.
     */
    private View headImageView;
    private View txtSearchView;
    private View layoutSearchView;
    private View ivCalendarView;
    private View homeBannerView;
    private View txtMerchantView;
    private View txtGuessView;
    private View txtLotteryView;
    private View txtMessageView;
    private View layoutFunctionView;
    private View radioWeekView;
    private View radioView;
    private View radio1View;
    private View radio2View;
    private View radio3View;
    private View radio4View;
    private View radio5View;
    private View radio6View;
    private View layoutCenterView;
    private View bannerView;
    private View txtExhibitionView;
    private View ivShopCarView;

    /**
     * source is the root searched for every id. target is final because each anonymous listener
     * below captures it to call back into the fragment.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the handler, and findRequiredView puts it in
        // the exception message when the id is absent. That way a missing view can be traced to
        // whatever needed it.
        view = Utils.findRequiredView(source, R.id.head_image, "field 'mHeadImage' and method 'onClick'");
        // castView checks the found view against RoundedImageView and throws with the field
        // description if the layout declares another class.
        target.mHeadImage = Utils.castView(view, R.id.head_image, "field 'mHeadImage'", RoundedImageView.class);
        headImageView = view;
        // The debouncing listener drops further clicks, on this or any other debounced view, until
        // it re-enables itself on the main thread. A quick double tap therefore reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this class passes the clicked view itself, so a single onClick
                // serves all of them.
                target.onClick(p0);
            }
        });
        // Views with no click handler are found and cast in one call and get no holder field here,
        // so unbind only clears them on the fragment.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onClick'");
        target.mTxtSearch = Utils.castView(view, R.id.txt_search, "field 'mTxtSearch'", SuperShapeTextView.class);
        txtSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_search, "field 'mLayoutSearch' and method 'onClick'");
        target.mLayoutSearch = Utils.castView(view, R.id.layout_search, "field 'mLayoutSearch'", SuperShapeRelativeLayout.class);
        layoutSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_calendar, "field 'mIvCalendar' and method 'onClick'");
        target.mIvCalendar = Utils.castView(view, R.id.iv_calendar, "field 'mIvCalendar'", ImageView.class);
        ivCalendarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_banner, "field 'mHomeBanner' and method 'onClick'");
        target.mHomeBanner = Utils.castView(view, R.id.home_banner, "field 'mHomeBanner'", ConvenientBanner.class);
        homeBannerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // home_xbanner is bound as a plain field with no listener, unlike the ConvenientBanner
        // above it, whose clicks go through onClick.
        target.home_xbanner = Utils.findRequiredViewAsType(source, R.id.home_xbanner, "field 'home_xbanner'", XBanner.class);
        view = Utils.findRequiredView(source, R.id.txt_merchant, "field 'mTxtMerchant' and method 'onClick'");
        target.mTxtMerchant = Utils.castView(view, R.id.txt_merchant, "field 'mTxtMerchant'", TextView.class);
        txtMerchantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_guess, "field 'mTxtGuess' and method 'onClick'");
        target.mTxtGuess = Utils.castView(view, R.id.txt_guess, "field 'mTxtGuess'", TextView.class);
        txtGuessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_lottery, "field 'mTxtLottery' and method 'onClick'");
        target.mTxtLottery = Utils.castView(view, R.id.txt_lottery, "field 'mTxtLottery'", TextView.class);
        txtLotteryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_message, "field 'mTxtMessage' and method 'onClick'");
        target.mTxtMessage = Utils.castView(view, R.id.txt_message, "field 'mTxtMessage'", TextView.class);
        txtMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_function, "field 'mLayoutFunction' and method 'onClick'");
        target.mLayoutFunction = Utils.castView(view, R.id.layout_function, "field 'mLayoutFunction'", SuperShapeLinearLayout.class);
        layoutFunctionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The week row and the seven CheckedTextView items that follow all feed the same onClick.
        // The binding does not group them or track which one is checked.
        view = Utils.findRequiredView(source, R.id.radio_week, "field 'mRadioWeek' and method 'onClick'");
        target.mRadioWeek = Utils.castView(view, R.id.radio_week, "field 'mRadioWeek'", LinearLayout.class);
        radioWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio, "field 'mRadio' and method 'onClick'");
        target.mRadio = Utils.castView(view, R.id.radio, "field 'mRadio'", CheckedTextView.class);
        radioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio1, "field 'mRadio1' and method 'onClick'");
        target.mRadio1 = Utils.castView(view, R.id.radio1, "field 'mRadio1'", CheckedTextView.class);
        radio1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio2, "field 'mRadio2' and method 'onClick'");
        target.mRadio2 = Utils.castView(view, R.id.radio2, "field 'mRadio2'", CheckedTextView.class);
        radio2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio3, "field 'mRadio3' and method 'onClick'");
        target.mRadio3 = Utils.castView(view, R.id.radio3, "field 'mRadio3'", CheckedTextView.class);
        radio3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio4, "field 'mRadio4' and method 'onClick'");
        target.mRadio4 = Utils.castView(view, R.id.radio4, "field 'mRadio4'", CheckedTextView.class);
        radio4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio5, "field 'mRadio5' and method 'onClick'");
        target.mRadio5 = Utils.castView(view, R.id.radio5, "field 'mRadio5'", CheckedTextView.class);
        radio5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio6, "field 'mRadio6' and method 'onClick'");
        target.mRadio6 = Utils.castView(view, R.id.radio6, "field 'mRadio6'", CheckedTextView.class);
        radio6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mListItem gets no listener here; the fragment only receives the RecyclerView itself.
        target.mListItem = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'mListItem'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.layout_center, "field 'mLayoutCenter' and method 'onClick'");
        target.mLayoutCenter = Utils.castView(view, R.id.layout_center, "field 'mLayoutCenter'", SuperShapeLinearLayout.class);
        layoutCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.banner, "field 'mBanner' and method 'onClick'");
        target.mBanner = Utils.castView(view, R.id.banner, "field 'mBanner'", RoundedImageView.class);
        bannerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The tab layout, view pager and the two count labels are bound only as fields, so the
        // fragment updates them itself. None of them takes part in click handling here.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", XTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", HomeViewPager.class);
        target.mTxtMessageNum = Utils.findRequiredViewAsType(source, R.id.txt_message_num, "field 'mTxtMessageNum'", TextView.class);
        target.mTxtCarNum = Utils.findRequiredViewAsType(source, R.id.txt_car_num, "field 'mTxtCarNum'", TextView.class);
        // Only the method is bound for this id, so the description omits a field name and the view
        // is reachable only through txtExhibitionView.
        view = Utils.findRequiredView(source, R.id.txt_exhibition, "method 'onClick'");
        txtExhibitionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_shop_car is likewise found only to attach its listener; mTxtCarNum above is a
        // separate view with no listener.
        view = Utils.findRequiredView(source, R.id.iv_shop_car, "method 'onClick'");
        ivShopCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Reverses the constructor. It first fails if already called, then clears the fragment's view
     * fields, then detaches and drops every stored listener view.
     */
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second call throws, so each binding must be paired with exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest of the work means any later call sees the bindings as
        // cleared.
        this.target = null;

        // Nulling the fragment's fields lets the old view hierarchy be released while the fragment
        // object remains. Any later use of these fields then fails with a NullPointerException
        // instead of acting on detached views.
        target.mHeadImage = null;
        target.mRefreshLayout = null;
        target.mTxtSearch = null;
        target.mLayoutSearch = null;
        target.mIvCalendar = null;
        target.mHomeBanner = null;
        target.home_xbanner = null;
        target.mTxtMerchant = null;
        target.mTxtGuess = null;
        target.mTxtLottery = null;
        target.mTxtMessage = null;
        target.mLayoutFunction = null;
        target.mRadioWeek = null;
        target.mRadio = null;
        target.mRadio1 = null;
        target.mRadio2 = null;
        target.mRadio3 = null;
        target.mRadio4 = null;
        target.mRadio5 = null;
        target.mRadio6 = null;
        target.mListItem = null;
        target.mLayoutCenter = null;
        target.mBanner = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mTxtMessageNum = null;
        target.mTxtCarNum = null;

        // Removing each listener breaks the link from the view to the anonymous listener holding
        // the fragment as target. Views still referenced elsewhere then neither keep the fragment
        // reachable nor deliver clicks to it.
        headImageView.setOnClickListener(null);
        headImageView = null;
        txtSearchView.setOnClickListener(null);
        txtSearchView = null;
        layoutSearchView.setOnClickListener(null);
        layoutSearchView = null;
        ivCalendarView.setOnClickListener(null);
        ivCalendarView = null;
        homeBannerView.setOnClickListener(null);
        homeBannerView = null;
        txtMerchantView.setOnClickListener(null);
        txtMerchantView = null;
        txtGuessView.setOnClickListener(null);
        txtGuessView = null;
        txtLotteryView.setOnClickListener(null);
        txtLotteryView = null;
        txtMessageView.setOnClickListener(null);
        txtMessageView = null;
        layoutFunctionView.setOnClickListener(null);
        layoutFunctionView = null;
        radioWeekView.setOnClickListener(null);
        radioWeekView = null;
        radioView.setOnClickListener(null);
        radioView = null;
        radio1View.setOnClickListener(null);
        radio1View = null;
        radio2View.setOnClickListener(null);
        radio2View = null;
        radio3View.setOnClickListener(null);
        radio3View = null;
        radio4View.setOnClickListener(null);
        radio4View = null;
        radio5View.setOnClickListener(null);
        radio5View = null;
        radio6View.setOnClickListener(null);
        radio6View = null;
        layoutCenterView.setOnClickListener(null);
        layoutCenterView = null;
        bannerView.setOnClickListener(null);
        bannerView = null;
        // The two method-only views are cleared the same way, even though the fragment had no
        // field for them.
        txtExhibitionView.setOnClickListener(null);
        txtExhibitionView = null;
        ivShopCarView.setOnClickListener(null);
        ivShopCarView = null;
    }
}
