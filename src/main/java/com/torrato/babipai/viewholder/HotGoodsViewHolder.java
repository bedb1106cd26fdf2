/*
 * Binds a hot-auction goods row with its image, price, name, view count, and a hot badge shown
 * when if_hot is nonzero. The entry-time row reads the shared system model from DatasStore instead
 * of the goods, so every row shows the same ticket end time. That row is hidden when bk_end_time
 * is 0. Tapping the row opens the goods detail screen.
 */
package com.torrato.babipai.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.DpSystemModel;
import com.torrato.babipai.ui.goods.GoodsDetailActivity;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.DateUtils;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

public class HotGoodsViewHolder extends BaseViewHolder {
    private RoundedImageView mIvImage;
    private TextView mTxtEnterTime;
    private LinearLayout mLayoutEnterTime;
    private TextView mTxtDesc;
    private TextView mTxtPrice;
    private TextView mTxtColNum;
    private ImageView mIvHot;

    public HotGoodsViewHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        mIvImage = (RoundedImageView) findViewById(R.id.iv_image);
        mTxtEnterTime = (TextView) findViewById(R.id.txt_enter_time);
        mLayoutEnterTime = (LinearLayout) findViewById(R.id.layout_time);
        mTxtDesc = (TextView) findViewById(R.id.txt_desc);
        mTxtPrice = (TextView) findViewById(R.id.txt_price);
        mTxtColNum = (TextView) findViewById(R.id.txt_goods_col_num);
        mIvHot = (ImageView) findViewById(R.id.iv_hot);
    }

    public void updateUI(final Context context, final DpGoodsModel model) {
        ImageLoader.loadImage(context,mIvImage,model.image);
        mTxtPrice.setText("￥"+model.price);
        // Any nonzero if_hot shows the badge. Only 0 hides it, and the visibility is set on every
        // bind so that recycled rows stay correct.
        mIvHot.setVisibility(model.if_hot == 0 ? View.GONE : View.VISIBLE);
        mTxtDesc.setText(model.name);
        mTxtColNum.setText(model.see_num + "");

        DpSystemModel systemModel =DatasStore.getSystemModel();
        // When bk_end_time is 0, the whole layout is gone, so the "暂无入场券" text set just below is
        // not visible.
        mLayoutEnterTime.setVisibility(systemModel.bk_end_time == 0 ? View.GONE : View.VISIBLE);
        if (systemModel.bk_end_time == 0) {
            mTxtEnterTime.setText("暂无入场券");
        } else {
            // The timestamp is passed to DateUtils as a string and shown in the yyyy.MM.dd form.
            mTxtEnterTime.setText(DateUtils.timestamp2Date(systemModel.bk_end_time + "", "yyyy.MM.dd"));
        }
        itemView.setOnClickListener(v -> {
            //热拍跳到详情
            IntentHelper.startActivity(context, GoodsDetailActivity.class,model);
        });
    }
}
