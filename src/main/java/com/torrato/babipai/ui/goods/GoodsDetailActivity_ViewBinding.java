/*
 * Finds every view the goods detail screen uses inside a root view and stores each one in the
 * matching field of the GoodsDetailActivity. Clicks on ten of those views are routed to the
 * activity's single onClick method. Every lookup is required, so each listed view must exist in
 * the searched layout, or binding fails with an exception naming the field. unbind reverses the
 * work: it clears the activity's fields and removes the listeners it attached, and it may be
 * called only once.
 */
package com.torrato.babipai.ui.goods;

import android.support.v7.widget.RecyclerView;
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
import com.torrato.foundation.utils.webview.SimpleWebView;
import com.torrato.foundation.widget.banner.ConvenientBanner;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private GoodsDetailActivity target;

    /**
     * Each of these ten view fields keeps a view that received a click listener, so unbind can
     * detach it later. The activity's own fields cannot serve for this because unbind nulls them
     * first, and the layout_store view has no activity field at all.
     */
    private View view2131296653;
    private View view2131296655;
    private View view2131297377;
    private View view2131297447;
    private View view2131297366;
    private View view2131297379;
    private View view2131297319;
    private View view2131297340;
    private View view2131297497;
    private View view2131296721;

    /**
     * Searches the window's decor view, so the activity's content view must already be set, or the
     * first required lookup throws.
     */
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Plain fields come from findRequiredViewAsType, which finds and casts in one step. Click
     * targets are found with findRequiredView first, so the same view can be cast into the field
     * and also kept for its listener. The quoted description strings appear only in the exception
     * message when a view is missing or has the wrong type.
     */
    public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mHomeBanner'", ConvenientBanner.class);
        // The description names both the field and the onClick method, so a missing view reports
        // both of its uses.
        view = Utils.findRequiredView(source, R.id.iv_goods_back, "field 'mIvGoodsBack' and method 'onClick'");
        target.mIvGoodsBack = Utils.castView(view, R.id.iv_goods_back, "field 'mIvGoodsBack'", ImageView.class);
        view2131296653 = view;
        // Every listener here forwards to target.onClick with the clicked view, so onClick has to
        // tell the ten views apart from the view it receives. DebouncingOnClickListener drops
        // further clicks, on this or any other debounced view, until the main thread runs the
        // re-enable step it posts after a click, so a quick double tap fires once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_goods_share, "field 'mIvGoodsShare' and method 'onClick'");
        target.mIvGoodsShare = Utils.castView(view, R.id.iv_goods_share, "field 'mIvGoodsShare'", ImageView.class);
        view2131296655 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mlayoutTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mlayoutTime'", LinearLayout.class);
        target.mTxtLotteryType = Utils.findRequiredViewAsType(source, R.id.txt_lottery_type, "field 'mTxtLotteryType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_takeCode, "field 'tv_takeCode' and method 'onClick'");
        target.tv_takeCode = Utils.castView(view, R.id.tv_takeCode, "field 'tv_takeCode'", TextView.class);
        view2131297319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTxtCodeState = Utils.findRequiredViewAsType(source, R.id.txt_code_state, "field 'mTxtCodeState'", TextView.class);
        target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", CountdownView.class);
        target.mGoodsItemBg = Utils.findRequiredViewAsType(source, R.id.goods_item_bg, "field 'mGoodsItemBg'", RelativeLayout.class);
        target.mTxtGoodsPrice = Utils.findRequiredViewAsType(source, R.id.txt_goods_price, "field 'mTxtGoodsPrice'", TextView.class);
        target.mTxtGoodsLinePrice = Utils.findRequiredViewAsType(source, R.id.txt_goods_line_price, "field 'mTxtGoodsLinePrice'", TextView.class);
        target.mLayoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'mLayoutPrice'", LinearLayout.class);
        target.mTxtGoodsTag = Utils.findRequiredViewAsType(source, R.id.txt_goods_tag, "field 'mTxtGoodsTag'", SuperShapeTextView.class);
        target.mTxtGoodsInfo = Utils.findRequiredViewAsType(source, R.id.txt_goods_info, "field 'mTxtGoodsInfo'", TextView.class);
        target.mLayoutGoodsInfo = Utils.findRequiredViewAsType(source, R.id.layout_goods_info, "field 'mLayoutGoodsInfo'", RelativeLayout.class);
        target.mTxtLotNum = Utils.findRequiredViewAsType(source, R.id.txt_lot_num, "field 'mTxtLotNum'", TextView.class);
        target.mTxtStock = Utils.findRequiredViewAsType(source, R.id.txt_stock, "field 'mTxtStock'", TextView.class);
        target.mIvStoreImage = Utils.findRequiredViewAsType(source, R.id.iv_store_image, "field 'mIvStoreImage'", ImageView.class);
        target.mTxtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'mTxtStoreName'", TextView.class);
        target.mTxtStoreStock = Utils.findRequiredViewAsType(source, R.id.txt_store_stock, "field 'mTxtStoreStock'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", SimpleWebView.class);
        view = Utils.findRequiredView(source, R.id.txt_service, "field 'mTxtService' and method 'onClick'");
        target.mTxtService = Utils.castView(view, R.id.txt_service, "field 'mTxtService'", TextView.class);
        view2131297497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_like, "field 'mTxtLike' and method 'onClick'");
        // txt_like is cast to CheckedTextView, so the layout must declare that type or a subclass,
        // otherwise castView throws.
        target.mTxtLike = Utils.castView(view, R.id.txt_like, "field 'mTxtLike'", CheckedTextView.class);
        view2131297447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_barrage, "field 'mTxtBarrage' and method 'onClick'");
        target.mTxtBarrage = Utils.castView(view, R.id.txt_barrage, "field 'mTxtBarrage'", TextView.class);
        view2131297377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_add_car, "field 'mTxtAddCar' and method 'onClick'");
        target.mTxtAddCar = Utils.castView(view, R.id.txt_add_car, "field 'mTxtAddCar'", TextView.class);
        view2131297366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_buy, "field 'mTxtBuy' and method 'onClick'");
        target.mTxtBuy = Utils.castView(view, R.id.txt_buy, "field 'mTxtBuy'", TextView.class);
        view2131297379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTxtTakeNumber = Utils.findRequiredViewAsType(source, R.id.txt_take_number, "field 'mTxtTakeNumber'", TextView.class);
        target.mTxtGoodsType = Utils.findRequiredViewAsType(source, R.id.txt_goods_type, "field 'mTxtGoodsType'", TextView.class);
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
        target.mLayoutLottery = Utils.findRequiredViewAsType(source, R.id.layout_lottery, "field 'mLayoutLottery'", LinearLayout.class);
        target.mTxtLotteryState = Utils.findRequiredViewAsType(source, R.id.txt_lottery_state, "field 'mTxtLotteryState'", SuperShapeTextView.class);
        target.mTxtLotteryNumber = Utils.findRequiredViewAsType(source, R.id.txt_lottery_num, "field 'mTxtLotteryNumber'", TextView.class);
        target.mBarrageView = Utils.findRequiredViewAsType(source, R.id.barrageView, "field 'mBarrageView'", BarrageView.class);
        target.mLayoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'mLayoutComment'", LinearLayout.class);
        target.mTxtCommentCount = Utils.findRequiredViewAsType(source, R.id.txt_comment_count, "field 'mTxtCommentCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_userList, "field 'tv_userList' and method 'onClick'");
        target.tv_userList = Utils.castView(view, R.id.tv_userList, "field 'tv_userList'", TextView.class);
        view2131297340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_timeHint = Utils.findRequiredViewAsType(source, R.id.tv_timeHint, "field 'tv_timeHint'", TextView.class);
        target.rl_time_bg = Utils.findRequiredViewAsType(source, R.id.rl_time_bg, "field 'rl_time_bg'", RelativeLayout.class);
        target.mLayoutEndTime = Utils.findRequiredViewAsType(source, R.id.layout_end_time, "field 'mLayoutEndTime'", RelativeLayout.class);
        target.mTxtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'mTxtEndTime'", TextView.class);
        // views is stored as a plain View with no cast, so any view type in the layout is
        // accepted.
        target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // layout_store has no activity field; it is looked up only to attach the click listener,
        // and view2131296721 is the only reference kept to it.
        view = Utils.findRequiredView(source, R.id.layout_store, "method 'onClick'");
        view2131296721 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the lines below still reach
        // the activity while a repeated call sees null and throws.
        GoodsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references into the layout, so the views
        // are no longer held through the activity after unbinding.
        target.mHomeBanner = null;
        target.mIvGoodsBack = null;
        target.mIvGoodsShare = null;
        target.mlayoutTime = null;
        target.mTxtLotteryType = null;
        target.tv_takeCode = null;
        target.mTxtCodeState = null;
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
        target.mLayoutBottom = null;
        target.mLayoutLottery = null;
        target.mTxtLotteryState = null;
        target.mTxtLotteryNumber = null;
        target.mBarrageView = null;
        target.mLayoutComment = null;
        target.mTxtCommentCount = null;
        target.tv_userList = null;
        target.tv_timeHint = null;
        target.rl_time_bg = null;
        target.mLayoutEndTime = null;
        target.mTxtEndTime = null;
        target.views = null;
        target.mRecyclerView = null;

        // Listeners are removed from the stored views so no later click reaches target.onClick on
        // an unbound activity; each stored field is then cleared.
        view2131296653.setOnClickListener(null);
        view2131296653 = null;
        view2131296655.setOnClickListener(null);
        view2131296655 = null;
        view2131297319.setOnClickListener(null);
        view2131297319 = null;
        view2131297497.setOnClickListener(null);
        view2131297497 = null;
        view2131297447.setOnClickListener(null);
        view2131297447 = null;
        view2131297377.setOnClickListener(null);
        view2131297377 = null;
        view2131297366.setOnClickListener(null);
        view2131297366 = null;
        view2131297379.setOnClickListener(null);
        view2131297379 = null;
        view2131297340.setOnClickListener(null);
        view2131297340 = null;
        view2131296721.setOnClickListener(null);
        view2131296721 = null;
    }
}
