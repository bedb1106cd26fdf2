/*
 * Connects RaiseBuyActivity's view fields to views found under a root view and routes taps on its
 * four clickable views to onViewClicked; unbind undoes both. The constructor must run after the
 * activity's layout is in place, because every lookup is required and throws on a missing view.
 * The four click views are kept in fields so that unbind can detach their listeners.
 */
package com.torrato.babipai.ui.raise;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

public class RaiseBuyActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private RaiseBuyActivity target;

    /**
     * Held so that unbind can remove this view's click listener.
     */
    private View rlLocationClickView;
    private View tvGoPayClickView;
    private View tvLessClickView;
    private View tvAddClickView;

    public RaiseBuyActivity_ViewBinding(RaiseBuyActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public RaiseBuyActivity_ViewBinding(final RaiseBuyActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws IllegalStateException naming the description string, and a view of
        // the wrong class fails the cast with a similar message.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_userPhone, "field 'tvUserPhone'", TextView.class);
        target.tvUserAre = Utils.findRequiredViewAsType(source, R.id.tv_userAre, "field 'tvUserAre'", TextView.class);
        // A view that also takes a click handler is found first and cast separately, so the same
        // instance serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onViewClicked'");
        target.rlLocation = Utils.castView(view, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
        rlLocationClickView = view;
        // The debouncing listener ignores further taps on bound views until the main thread has
        // finished with the current one, so rapid repeated taps do not all reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same method, which tells the views apart by id.
                target.onViewClicked(p0);
            }
        });
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsContent = Utils.findRequiredViewAsType(source, R.id.tv_goodsContent, "field 'tvGoodsContent'", TextView.class);
        target.imgOrderGoodsMain = Utils.findRequiredViewAsType(source, R.id.img_order_goodsMain, "field 'imgOrderGoodsMain'", ImageView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsPrice, "field 'tvGoodsPrice'", TextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goodsNum, "field 'tvGoodsNum'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvYunFei = Utils.findRequiredViewAsType(source, R.id.tv_yunFei, "field 'tvYunFei'", TextView.class);
        target.tvHeJiPrice = Utils.findRequiredViewAsType(source, R.id.tv_heJiPrice, "field 'tvHeJiPrice'", TextView.class);
        target.tvPayMount = Utils.findRequiredViewAsType(source, R.id.tv_payMount, "field 'tvPayMount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_goPay, "field 'tvGoPay' and method 'onViewClicked'");
        target.tvGoPay = Utils.castView(view, R.id.tv_goPay, "field 'tvGoPay'", TextView.class);
        tvGoPayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_locatinEmpty = Utils.findRequiredViewAsType(source, R.id.tv_locatinEmpty, "field 'tv_locatinEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_less, "field 'tvLess' and method 'onViewClicked'");
        target.tvLess = Utils.castView(view, R.id.tv_less, "field 'tvLess'", SuperShapeTextView.class);
        tvLessClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", SuperShapeTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", SuperShapeTextView.class);
        tvAddClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_selectCount = Utils.findRequiredViewAsType(source, R.id.tv_selectCount, "field 'tv_selectCount'", TextView.class);
        target.tv_isXL = Utils.findRequiredViewAsType(source, R.id.tv_isXL, "field 'tv_isXL'", SuperShapeTextView.class);
    }

    @Override
    public void unbind() {
        RaiseBuyActivity target = this.target;
        // A second call to unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are released, so any repeat call hits the check above.
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views.
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.tvUserAre = null;
        target.rlLocation = null;
        target.tvGoodsName = null;
        target.tvGoodsContent = null;
        target.imgOrderGoodsMain = null;
        target.tvGoodsPrice = null;
        target.tvGoodsNum = null;
        target.tvTime = null;
        target.tvYunFei = null;
        target.tvHeJiPrice = null;
        target.tvPayMount = null;
        target.tvGoPay = null;
        target.tv_locatinEmpty = null;
        target.tvLess = null;
        target.tvNum = null;
        target.tvAdd = null;
        target.tv_selectCount = null;
        target.tv_isXL = null;

        // Removing the listeners drops the views' references to the anonymous listeners, each of
        // which holds the activity.
        rlLocationClickView.setOnClickListener(null);
        rlLocationClickView = null;
        tvGoPayClickView.setOnClickListener(null);
        tvGoPayClickView = null;
        tvLessClickView.setOnClickListener(null);
        tvLessClickView = null;
        tvAddClickView.setOnClickListener(null);
        tvAddClickView = null;
    }
}
