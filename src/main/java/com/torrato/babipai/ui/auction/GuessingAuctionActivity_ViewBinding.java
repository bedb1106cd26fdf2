/*
 * Binds GuessingAuctionActivity's goods image, name, both lists, integral field and confirm button
 * from a root view, and sends confirm clicks to the activity's onClick. Only the confirm button
 * gets a listener, which is kept in a private field so unbind can detach it. unbind nulls the
 * activity's fields and can succeed only once.
 */
package com.torrato.babipai.ui.auction;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.foundation.widget.shapeview.view.SuperShapeEditText;

public class GuessingAuctionActivity_ViewBinding implements Unbinder {
    private GuessingAuctionActivity target;

    private View btConfirmView;

    /**
     * Uses the decor view as the root, so it must be called after the content view is set or the
     * first lookup throws.
     */
    public GuessingAuctionActivity_ViewBinding(GuessingAuctionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuessingAuctionActivity_ViewBinding(GuessingAuctionActivity target, View source) {
        this.target = target;

        View view;
        target.mIvGoodImage = Utils.findRequiredViewAsType(source, R.id.iv_good_image, "field 'mIvGoodImage'", RoundedImageView.class);
        target.mTxtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'mTxtGoodsName'", TextView.class);
        target.mPriceList = Utils.findRequiredViewAsType(source, R.id.price_list, "field 'mPriceList'", RecyclerView.class);
        target.mMultipleList = Utils.findRequiredViewAsType(source, R.id.multiple_list, "field 'mMultipleList'", RecyclerView.class);
        target.mEdtIntegral = Utils.findRequiredViewAsType(source, R.id.edt_integral, "field 'mEdtIntegral'", SuperShapeEditText.class);
        // The confirm button is both stored and given a debounced listener, so quick repeated taps
        // reach onClick, and therefore make_goods_luck, only once.
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'mBtConfirm' and method 'onClick'");
        target.mBtConfirm = Utils.castView(view, R.id.bt_confirm, "field 'mBtConfirm'", Button.class);
        btConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GuessingAuctionActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvGoodImage = null;
        target.mTxtGoodsName = null;
        target.mPriceList = null;
        target.mMultipleList = null;
        target.mEdtIntegral = null;
        target.mBtConfirm = null;

        // The listener captures the activity; clearing it removes that reference from the button.
        btConfirmView.setOnClickListener(null);
        btConfirmView = null;
    }
}
