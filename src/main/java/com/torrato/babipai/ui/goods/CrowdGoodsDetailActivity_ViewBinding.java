/*
 * Finds views in the goods detail layout, stores them in fields of CrowdGoodsDetailActivity, and
 * sends clicks on ten of those views to the activity's single onClick method. The constructor
 * looks up each view by resource id under a source view, casts it to the field's type where
 * needed, and for clickable views attaches a debouncing listener. Its own fields keep the ten
 * clickable views so that unbind can detach their listeners. unbind works once: it clears the
 * activity's fields and listeners and empties target, and a second call throws.
 */
package com.torrato.babipai.ui.goods;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.ixvetor.BarrageView;
import com.torrato.babipai.R;
import com.torrato.babipai.widget.GoodsScrollView;
import com.torrato.foundation.utils.webview.SimpleWebView;
import com.torrato.foundation.widget.banner.ConvenientBanner;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

public class CrowdGoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that is how a repeated unbind is
     * detected.
     */
    private CrowdGoodsDetailActivity target;

    /**
     * This field and the nine below keep the clickable views so unbind can remove their listeners.
     * unbind clears the activity's own fields first, so it cannot read them back from the target.
     */
    private View mBackView;
    private View mShareView;
    private View mServiceView;
    private View mLikeView;
    private View mBarrageButtonView;
    private View mAddCarView;
    private View mBuyView;
    private View mTakeNumberView;
    private View mUserListView;
    private View mStoreView;

    /**
     * Uses the window's decor view as the search root, so any id in the activity's window can be
     * found. The layout must already be inflated, or the required lookups in the other constructor
     * throw.
     */
    public CrowdGoodsDetailActivity_ViewBinding(CrowdGoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required. ButterKnife throws when an id is missing or the view has the
     * wrong type, and the quoted text names the field in that error. Bindings run in order, so a
     * failure partway leaves the earlier fields already set on the target.
     */
    public CrowdGoodsDetailActivity_ViewBinding(final CrowdGoodsDetailActivity target, View source) {
        this.target = target;

        target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mHomeBanner'", ConvenientBanner.class);
        // Reused as a temporary for each view that needs both a field and a click listener.
        View view;
        // The description names both the field and the onClick method, so an error message tells
        // which binding failed.
        view = Utils.findRequiredView(source, R.id.iv_goods_back, "field 'mIvGoodsBack' and method 'onClick'");
        // castView throws if the view with this id is not an ImageView.
        target.mIvGoodsBack = Utils.castView(view, R.id.iv_goods_back, "field 'mIvGoodsBack'", ImageView.class);
        mBackView = view;
        // ButterKnife's debouncing listener drops a click that comes while an earlier one is still
        // being handled. Quick double taps therefore do not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All ten listeners call the same onClick. The activity must branch on the clicked
                // view's id to tell the back, share, buy and other buttons apart.
                target.onClick(clickedView);
            }
        });
        // Bound the same way as the back button: a typed field plus a click listener stored in its
        // own view field.
        view = Utils.findRequiredView(source, R.id.iv_goods_share, "field 'mIvGoodsShare' and method 'onClick'");
        target.mIvGoodsShare = Utils.castView(view, R.id.iv_goods_share, "field 'mIvGoodsShare'", ImageView.class);
        mShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mlayoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'mlayoutTime'", LinearLayout.class);
        target.mTxtLotteryType = Utils.findRequiredViewAsType(source, R.id.txt_lottery_type, "field 'mTxtLotteryType'", TextView.class);
        // The view with id txt_time must be a CountdownView in the layout. A plain TextView there
        // would make this lookup throw.
        target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", CountdownView.class);
        target.mGoodsItemBg = Utils.findRequiredViewAsType(source, R.id.goods_item_bg, "field 'mGoodsItemBg'", RelativeLayout.class);
        target.mTxtGoodsPrice = Utils.findRequiredViewAsType(source, R.id.txt_goods_price, "field 'mTxtGoodsPrice'", TextView.class);
        target.mTxtGoodsLinePrice = Utils.findRequiredViewAsType(source, R.id.txt_goods_line_price, "field 'mTxtGoodsLinePrice'", TextView.class);
        target.mLayoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'mLayoutPrice'", LinearLayout.class);
        // mTxtGoodsTag and mTxtLotteryState further down both require SuperShapeTextView, not a
        // plain TextView.
        target.mTxtGoodsTag = Utils.findRequiredViewAsType(source, R.id.txt_goods_tag, "field 'mTxtGoodsTag'", SuperShapeTextView.class);
        target.mTxtGoodsInfo = Utils.findRequiredViewAsType(source, R.id.txt_goods_info, "field 'mTxtGoodsInfo'", TextView.class);
        target.mLayoutGoodsInfo = Utils.findRequiredViewAsType(source, R.id.layout_goods_info, "field 'mLayoutGoodsInfo'", RelativeLayout.class);
        target.mTxtLotNum = Utils.findRequiredViewAsType(source, R.id.txt_lot_num, "field 'mTxtLotNum'", TextView.class);
        target.mTxtStock = Utils.findRequiredViewAsType(source, R.id.txt_stock, "field 'mTxtStock'", TextView.class);
        target.mIvStoreImage = Utils.findRequiredViewAsType(source, R.id.iv_store_image, "field 'mIvStoreImage'", ImageView.class);
        target.mTxtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'mTxtStoreName'", TextView.class);
        target.mTxtStoreStock = Utils.findRequiredViewAsType(source, R.id.txt_store_stock, "field 'mTxtStoreStock'", TextView.class);
        // mWebView must be a SimpleWebView in the layout.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", SimpleWebView.class);
        view = Utils.findRequiredView(source, R.id.txt_service, "field 'mTxtService' and method 'onClick'");
        target.mTxtService = Utils.castView(view, R.id.txt_service, "field 'mTxtService'", TextView.class);
        mServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_like, "field 'mTxtLike' and method 'onClick'");
        // mTxtLike is cast to CheckedTextView, so the activity can read or toggle its checked
        // state. A plain TextView with this id would fail the cast.
        target.mTxtLike = Utils.castView(view, R.id.txt_like, "field 'mTxtLike'", CheckedTextView.class);
        mLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // mBarrageButtonView holds this button. The BarrageView bound later to mBarrageView is a
        // different view.
        view = Utils.findRequiredView(source, R.id.txt_barrage, "field 'mTxtBarrage' and method 'onClick'");
        target.mTxtBarrage = Utils.castView(view, R.id.txt_barrage, "field 'mTxtBarrage'", TextView.class);
        mBarrageButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_add_car, "field 'mTxtAddCar' and method 'onClick'");
        target.mTxtAddCar = Utils.castView(view, R.id.txt_add_car, "field 'mTxtAddCar'", TextView.class);
        mAddCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_buy, "field 'mTxtBuy' and method 'onClick'");
        target.mTxtBuy = Utils.castView(view, R.id.txt_buy, "field 'mTxtBuy'", TextView.class);
        mBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_take_number, "field 'mTxtTakeNumber' and method 'onClick'");
        target.mTxtTakeNumber = Utils.castView(view, R.id.txt_take_number, "field 'mTxtTakeNumber'", TextView.class);
        mTakeNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTxtGoodsType = Utils.findRequiredViewAsType(source, R.id.txt_goods_type, "field 'mTxtGoodsType'", TextView.class);
        target.mTxtTimeHint = Utils.findRequiredViewAsType(source, R.id.txt_time_hint, "field 'mTxtTimeHint'", TextView.class);
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
        target.mLayoutLottery = Utils.findRequiredViewAsType(source, R.id.layout_lottery, "field 'mLayoutLottery'", LinearLayout.class);
        target.mTxtLotteryState = Utils.findRequiredViewAsType(source, R.id.txt_lottery_state, "field 'mTxtLotteryState'", SuperShapeTextView.class);
        target.mTxtLotteryNumber = Utils.findRequiredViewAsType(source, R.id.txt_lottery_num, "field 'mTxtLotteryNumber'", TextView.class);
        // The barrage display must be a BarrageView. It has no click binding here.
        target.mBarrageView = Utils.findRequiredViewAsType(source, R.id.barrageView, "field 'mBarrageView'", BarrageView.class);
        target.mLayoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'mLayoutComment'", LinearLayout.class);
        target.mTxtCommentCount = Utils.findRequiredViewAsType(source, R.id.txt_comment_count, "field 'mTxtCommentCount'", TextView.class);
        // This field uses the name tv_userList, and unbind clears it under that name.
        view = Utils.findRequiredView(source, R.id.tv_userList, "field 'tv_userList' and method 'onClick'");
        target.tv_userList = Utils.castView(view, R.id.tv_userList, "field 'tv_userList'", TextView.class);
        mUserListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Bound as a plain View with no cast, so any view type with the id views is accepted.
        target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        // The scroll container must be a GoodsScrollView, not a standard ScrollView.
        target.mGoodsScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mGoodsScrollView'", GoodsScrollView.class);
        target.mScrollText1 = Utils.findRequiredViewAsType(source, R.id.scroll_text1, "field 'mScrollText1'", TextView.class);
        target.mScrollText2 = Utils.findRequiredViewAsType(source, R.id.scroll_text2, "field 'mScrollText2'", TextView.class);
        target.mScrollText3 = Utils.findRequiredViewAsType(source, R.id.scroll_text3, "field 'mScrollText3'", TextView.class);
        // layout_store gets a click listener but no field on the activity. mStoreView is the only
        // reference kept, and unbind needs it to detach the listener.
        view = Utils.findRequiredView(source, R.id.layout_store, "method 'onClick'");
        mStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local and clears the field before any other work. A second unbind
        // then throws IllegalStateException instead of clearing an already-released activity
        // again.
        CrowdGoodsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field on the activity so it no longer holds the view hierarchy.
        // Activity code that reads these fields after unbind gets null.
        target.mHomeBanner = null;
        target.mIvGoodsBack = null;
        target.mIvGoodsShare = null;
        target.mlayoutTime = null;
        target.mTxtLotteryType = null;
        target.mTxtTime = null;
        target.mGoodsItemBg = null;
        target.mTxtGoodsPrice = null;
        target.mTxtGoodsLinePrice = null;
        target.mLayoutPrice = null;
        target.mTxtGoodsTag = null;
        target.mTxtGoodsInfo = null;
        target.mLayoutGoodsInfo = null;
        target.mTxtLotNum = null;
        target.mTxtStock = null;
        target.mIvStoreImage = null;
        target.mTxtStoreName = null;
        target.mTxtStoreStock = null;
        target.mWebView = null;
        target.mTxtService = null;
        target.mTxtLike = null;
        target.mTxtBarrage = null;
        target.mTxtAddCar = null;
        target.mTxtBuy = null;
        target.mTxtTakeNumber = null;
        target.mTxtGoodsType = null;
        target.mTxtTimeHint = null;
        target.mLayoutBottom = null;
        target.mLayoutLottery = null;
        target.mTxtLotteryState = null;
        target.mTxtLotteryNumber = null;
        target.mBarrageView = null;
        target.mLayoutComment = null;
        target.mTxtCommentCount = null;
        target.tv_userList = null;
        target.views = null;
        target.mRecyclerView = null;
        target.mToolBar = null;
        target.tabLayout = null;
        target.appBarLayout = null;
        target.mGoodsScrollView = null;
        target.mScrollText1 = null;
        target.mScrollText2 = null;
        target.mScrollText3 = null;

        // Each listener's anonymous class captures target. Removing them stops clicks from
        // reaching onClick after unbind and drops the views' references to the activity.
        mBackView.setOnClickListener(null);
        mBackView = null;
        mShareView.setOnClickListener(null);
        mShareView = null;
        mServiceView.setOnClickListener(null);
        mServiceView = null;
        mLikeView.setOnClickListener(null);
        mLikeView = null;
        mBarrageButtonView.setOnClickListener(null);
        mBarrageButtonView = null;
        mAddCarView.setOnClickListener(null);
        mAddCarView = null;
        mBuyView.setOnClickListener(null);
        mBuyView = null;
        mTakeNumberView.setOnClickListener(null);
        mTakeNumberView = null;
        mUserListView.setOnClickListener(null);
        mUserListView = null;
        // The store view is detached here like the others, even though the activity never had a
        // field for it.
        mStoreView.setOnClickListener(null);
        mStoreView = null;
    }
}
