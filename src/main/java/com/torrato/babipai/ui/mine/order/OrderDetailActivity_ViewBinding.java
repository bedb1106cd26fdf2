/*
 * Binds the order detail screen's views into fields of OrderDetailActivity and sends clicks from
 * its seven order buttons to the activity's single onViewClicked(View) handler. The constructor
 * looks up each view under the given root and stores it on the activity. For each button it also
 * keeps its own reference, so that unbind can detach the listener later. unbind is meant to run
 * once after binding: it clears the activity's fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package com.torrato.babipai.ui.mine.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;

/**
 * 订单详情页面
 */

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets this to null, which is how it detects a repeated call.
     */
    private OrderDetailActivity target;

    /**
     * These seven button references are held here, apart from the activity's fields, so unbind can
     * still reach the buttons to remove their listeners after it has nulled the activity's fields.
     */
    private View view2131296373;
    private View view2131296371;
    private View view2131296372;
    private View view2131296375;
    private View view2131296377;
    private View view2131296376;
    private View view2131296374;

    /**
     * Uses the window's decor view as the search root, so it only works after the activity's
     * content layout has been set.
     */
    public OrderDetailActivity_ViewBinding(OrderDetailActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;

        // Utils.findRequiredView and its typed variant throw when an id is missing or has the
        // wrong type, so a layout without any of these views fails here rather than with a null
        // later.
        target.recyclerViewOrderDetail = Utils.findRequiredViewAsType(source, R.id.recyclerView_orderDetail, "field 'recyclerViewOrderDetail'", RecyclerView.class);
        // 订单底部按钮
        view = Utils.findRequiredView(source, R.id.btn_order_goPay, "field 'btnOrderGoPay' and method 'onViewClicked'");
        target.btnOrderGoPay = Utils.castView(view, R.id.btn_order_goPay, "field 'btnOrderGoPay'", Button.class);
        view2131296373 = view;
        // ButterKnife's debouncing listener drops a rapid repeated click. Every button passes
        // itself to the same handler, so onViewClicked must tell the buttons apart by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_order_cancle, "field 'btnOrderCancle' and method 'onViewClicked'");
        target.btnOrderCancle = Utils.castView(view, R.id.btn_order_cancle, "field 'btnOrderCancle'", Button.class);
        view2131296371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_order_delete, "field 'btnOrderDelete' and method 'onViewClicked'");
        target.btnOrderDelete = Utils.castView(view, R.id.btn_order_delete, "field 'btnOrderDelete'", Button.class);
        view2131296372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_order_server, "field 'btnOrderServer' and method 'onViewClicked'");
        target.btnOrderServer = Utils.castView(view, R.id.btn_order_server, "field 'btnOrderServer'", Button.class);
        view2131296375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_order_wuLiu, "field 'btnOrderWuLiu' and method 'onViewClicked'");
        target.btnOrderWuLiu = Utils.castView(view, R.id.btn_order_wuLiu, "field 'btnOrderWuLiu'", Button.class);
        view2131296377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_order_shouHuo, "field 'btnOrderShouHuo' and method 'onViewClicked'");
        target.btnOrderShouHuo = Utils.castView(view, R.id.btn_order_shouHuo, "field 'btnOrderShouHuo'", Button.class);
        view2131296376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_order_pingJia, "field 'btnOrderPingJia' and method 'onViewClicked'");
        target.btnOrderPingJia = Utils.castView(view, R.id.btn_order_pingJia, "field 'btnOrderPingJia'", Button.class);
        view2131296374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The container of the bottom buttons, bound without a listener.
        target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is cleared, so the rest of the method
        // can still null its fields.
        OrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's references to its views.
        target.recyclerViewOrderDetail = null;
        target.btnOrderGoPay = null;
        target.btnOrderCancle = null;
        target.btnOrderDelete = null;
        target.btnOrderServer = null;
        target.btnOrderWuLiu = null;
        target.btnOrderShouHuo = null;
        target.btnOrderPingJia = null;
        target.llBtn = null;

        // The anonymous listeners capture the activity, so removing them breaks the link from each
        // view back to it.
        view2131296373.setOnClickListener(null);
        view2131296373 = null;
        view2131296371.setOnClickListener(null);
        view2131296371 = null;
        view2131296372.setOnClickListener(null);
        view2131296372 = null;
        view2131296375.setOnClickListener(null);
        view2131296375 = null;
        view2131296377.setOnClickListener(null);
        view2131296377 = null;
        view2131296376.setOnClickListener(null);
        view2131296376 = null;
        view2131296374.setOnClickListener(null);
        view2131296374 = null;
    }
}
