/*
 * Binds one limited-lot goods row: image, price, name and view count, then a time panel and a
 * number badge plus a take-code button. The badge and button text, colour and enabled state follow
 * the remaining lot count first and the user's own lot record second. The constructor finds every
 * view once, and updateUI is called on each bind, so every branch works on a row that may still
 * show an earlier item. A row click opens GoodsDetailActivity with the bound model, while takeCode
 * asks for a lot number by goods id and reports the result in a toast.
 */
package com.torrato.babipai.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.DpLotModel;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.ui.goods.GoodsDetailActivity;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

public class LimitGoodsViewHolder extends BaseViewHolder {

    private RoundedImageView mIvImage;
    //商品名称
    private TextView mTxtDesc;
    private TextView mTxtPrice;
    private TextView mTxtLikeNum;
    private RelativeLayout mLayoutTime;
    private TextView mTxtTime1;
    private TextView mTxtLotTime;
    private TextView mTxtTakeCode;
    private SuperShapeTextView mTxtNumber;
    private SuperShapeTextView mTxtGoodsTag;

    public LimitGoodsViewHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        mIvImage = (RoundedImageView) findViewById(R.id.iv_image);
        mLayoutTime = (RelativeLayout) findViewById(R.id.layout_time);
        mTxtNumber = (SuperShapeTextView) findViewById(R.id.txt_number);
        mTxtLikeNum = (TextView) findViewById(R.id.tv_like_num);
        mTxtLotTime = (TextView) findViewById(R.id.txt_lot_time);
        mTxtTime1 = (TextView) findViewById(R.id.txt_time1);
        mTxtGoodsTag = (SuperShapeTextView) findViewById(R.id.txt_goods_tag);
        mTxtDesc = (TextView) findViewById(R.id.txt_desc);
        mTxtPrice = (TextView) findViewById(R.id.txt_price);
        mTxtTakeCode = (TextView) findViewById(R.id.txt_take_code);
    }

    public void updateUI(Context context, DpGoodsModel dpGoodsModel) {
        ImageLoader.loadImage(context, mIvImage, dpGoodsModel.image);
        mTxtPrice.setText("￥" + dpGoodsModel.price);
        mTxtDesc.setText(dpGoodsModel.name);
        // Appending "" passes a CharSequence, so the count is shown as text rather than taken by
        // setText as a string resource id.
        mTxtLikeNum.setText(dpGoodsModel.see_num + "");
        // lot_time_tmp is in seconds and is scaled to milliseconds before comparing with the
        // clock. For example, 1700000000 becomes 1700000000000 ms, and the time panel shows only
        // while that moment is still ahead.
        if (dpGoodsModel.lot_time_tmp * 1000L > System.currentTimeMillis()) {
            mLayoutTime.setVisibility(View.VISIBLE);
        } else {
            mLayoutTime.setVisibility(View.GONE);
        }
        // An empty lot_time leaves the label blank instead of showing stale text from a recycled
        // row.
        String temp = "";
        if (StringUtil.isNotEmpty(dpGoodsModel.lot_time)) {
            temp = dpGoodsModel.lot_time;
        }
        mTxtLotTime.setText(temp);
        // This is restored on every bind because the lot_state 1 branch below hides it.
        mTxtTime1.setVisibility(View.VISIBLE);
        // A reused row starts from the layout's badge and take-code button, which the branches
        // below change.
        mTxtNumber.getSuperManager().setSolidColor(Color.parseColor("#FE1D1D"));
        mTxtTakeCode.setText("");
        mTxtTakeCode.setEnabled(true);
        DpLotModel mDpLoty = dpGoodsModel.my_lot_info;
        // A zero remaining count wins over the user's own lot record, so the badge reads 已无号 and
        // the button is disabled whatever my_lot_info holds.
        if (dpGoodsModel.lot_last_num == 0) {
            // 已无号
            mTxtNumber.getSuperManager().setSolidColor(Color.parseColor("#BBBBBB"));
            mTxtNumber.setText("已无号");
            mTxtTakeCode.setEnabled(false);
        } else {
            // A null my_lot_info means the user has not joined this lot, so the badge shows the
            // remaining count, e.g. 余号5 for lot_last_num 5.
            if (mDpLoty != null) {
                int lot_state = mDpLoty.lot_state;
                if (lot_state == 1) {
                    // 交易进行中...
                    mTxtTime1.setVisibility(View.GONE);
                    mTxtLotTime.setText("交易进行中...");
                    mTxtNumber.setText("已中号");
                    mTxtTakeCode.setText("购买");
                } else if (lot_state == 2) {
                    // 未中号
                    mLayoutTime.setVisibility(View.GONE);
                    mTxtNumber.setText("未中号");
                    mTxtNumber.getSuperManager().setSolidColor(Color.parseColor("#BBBBBB"));
                    mTxtTakeCode.setText("购买");
                    mTxtTakeCode.setEnabled(false);
                } else if (lot_state == 3) {
                    // 已取号
                    mTxtNumber.setText("已取号");
                    mTxtTakeCode.setText("已取号");
                    mTxtTakeCode.setEnabled(false);
                } else if (lot_state == 6) {
                    // 已售罄
                    mTxtNumber.setText("已售罄");
                    mTxtNumber.getSuperManager().setSolidColor(Color.parseColor("#BBBBBB"));
                    mTxtTakeCode.setText("购买");
                    mTxtTakeCode.setEnabled(false);
                }

            } else {
                // 当前未参与摇号
                mTxtNumber.setText("余号" + dpGoodsModel.lot_last_num);
            }
        }

        // The listener is replaced on each bind, so it always opens the model currently bound to
        // this row.
        itemView.setOnClickListener(view -> {
            //查看当前商品的详情
            IntentHelper.startActivity(context, GoodsDetailActivity.class, dpGoodsModel);
        });

    }

    /**
     * 摇号
     */
    private void takeCode(DpGoodsModel mModle) {
        CkdModle ckdModle = new CkdModle();
        // The goods id is sent as a string, and the callback only shows a toast, either a fixed
        // success text or the error message from the ResultsModel.
        ckdModle.get_lot_num(mModle.id + "", new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object obj) {
                ToastUtils.show("摇号成功");

            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

}
