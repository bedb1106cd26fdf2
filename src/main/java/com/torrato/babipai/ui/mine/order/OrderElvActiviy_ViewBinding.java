/*
 * Binds the evaluation screen's commit button into OrderElvActiviy.btnCommit and sends its clicks
 * to the no-argument onViewClicked(), which validates and submits the chosen labels. unbind clears
 * the field and the listener. A second call throws IllegalStateException.
 */
package com.torrato.babipai.ui.mine.order;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;

// 订单评价
public class OrderElvActiviy_ViewBinding implements Unbinder {
    private OrderElvActiviy target;

    /**
     * Kept so unbind can remove the click listener after the activity's field is nulled.
     */
    private View view2131296361;

    /**
     * Searches the decor view, so it must be called after the content layout is set.
     */
    public OrderElvActiviy_ViewBinding(OrderElvActiviy activiy) {
        this(activiy, activiy.getWindow().getDecorView());
    }

    public OrderElvActiviy_ViewBinding(final OrderElvActiviy target, View source) {
        this.target = target;

        View view;

        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        view2131296361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, since this screen binds only one button.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OrderElvActiviy target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnCommit = null;
        view2131296361.setOnClickListener(null);
        view2131296361 = null;
    }
}
