/*
 * Shows one first-round goods row with its image, start time, description and starting price.
 * Tapping the row opens the goods detail screen with the bound model.
 */
package com.torrato.babipai.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.ui.goods.GoodsDetailActivity;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

public class FirstRoundViewHolder extends BaseViewHolder {
    private RoundedImageView mIvImage;
    private TextView mTxtEnterTime;
    private TextView mTxtDesc;
    private TextView mTxtPrice;

    public FirstRoundViewHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        mIvImage = (RoundedImageView) findViewById(R.id.iv_image);
        mTxtEnterTime = (TextView) findViewById(R.id.txt_enter_time);
        mTxtDesc = (TextView) findViewById(R.id.txt_desc);
        mTxtPrice = (TextView) findViewById(R.id.txt_price);
    }

    /**
     * Replaces the row's click listener on every bind, so the listener always opens the model that
     * was bound most recently.
     */
    public void updateUI(final Context context,final DpGoodsModel model) {
        ImageLoader.loadImage(context,mIvImage,model.image);
        mTxtEnterTime.setText(model.start_time);
        mTxtPrice.setText("起拍价￥" + model.price);
        mTxtDesc.setText(model.name);

        itemView.setOnClickListener(v -> {
            IntentHelper.startActivity(context, GoodsDetailActivity.class,model);
        });
    }
}
