/*
 * Binds one shopping cart row: image, name, spec line, price, quantity and check state from a
 * ShopCarBean. When a spec has been chosen, its name and price are shown; otherwise the spec line
 * is cleared and the goods' base price is used. The add and minus buttons forward the clicked view
 * and the bean to the callback given through setiCallback1, so the caller tells the two apart by
 * view. Without a callback, both buttons do nothing.
 */
package com.torrato.babipai.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.babipai.model.bean.GoodsSpec;
import com.torrato.babipai.model.bean.ShopCarBean;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.babipai.widget.CheckImageView;
import com.torrato.foundation.callback.ICallback2;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

public class ShopCarViewHolder extends BaseViewHolder {

    private RoundedImageView mIvGoodsImage;
    private TextView mTxtGoodsName;
    private TextView mTxtGoodsSpec;
    private TextView mTxtGoodsPrice;
    private TextView mTxtGoodsNum;
    private ImageView mIvAddGoods;
    private ImageView mIvMinusGoods;
    /**
     * Receives both add and minus clicks, and may be null until a caller sets it.
     */
    private ICallback2<View, ShopCarBean> iCallback1;
    private CheckImageView mIvCheckImage;

    public void setiCallback1(ICallback2<View, ShopCarBean> iCallback1) {
        this.iCallback1 = iCallback1;
    }

    public ShopCarViewHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        mIvGoodsImage = (RoundedImageView) findViewById(R.id.iv_goods_image);
        mTxtGoodsName = (TextView) findViewById(R.id.txt_goods_name);
        mTxtGoodsSpec = (TextView) findViewById(R.id.txt_goods_spec);
        mIvCheckImage = (CheckImageView) findViewById(R.id.iv_check);
        mTxtGoodsPrice = (TextView) findViewById(R.id.txt_goods_price);
        mTxtGoodsNum = (TextView) findViewById(R.id.txt_goods_num);
        mIvAddGoods = (ImageView) findViewById(R.id.iv_add_goods);
        mIvMinusGoods = (ImageView) findViewById(R.id.iv_minus_goods);
    }

    public void updateGoddsInfo(Context mContext, ShopCarBean mBean, boolean isSpecShopCas) {
        ImageLoader.loadImage(mContext, mIvGoodsImage, mBean.goods_info.image);
        mTxtGoodsName.setText(mBean.goods_info.name);
        GoodsSpec choose_spec_info = mBean.goods_info.choose_spec_info;
        int status = mBean.goods_info.status;
        if (choose_spec_info != null) {
            // A status of 2 replaces the spec name with a not-yet-on-sale notice in a different
            // text colour, while the spec price is still shown.
            if (status != 2) {
                mTxtGoodsSpec.setText(choose_spec_info.getSpec_name());
                mTxtGoodsSpec.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
            } else {
                mTxtGoodsSpec.setText("商品暂不可购买，请等待开售");
                mTxtGoodsSpec.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe1d1d));
            }
            mTxtGoodsPrice.setText("￥" + choose_spec_info.getSpec_price());
        } else {
            // Without a chosen spec, the spec text is cleared and the base price is shown.
            mTxtGoodsSpec.setText("");
            mTxtGoodsSpec.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
            mTxtGoodsPrice.setText("￥" + mBean.goods_info.price);
        }

        mTxtGoodsNum.setText(mBean.goods_num + "");

        // Listeners are replaced on each bind and capture the bean bound at that moment.
        mIvAddGoods.setOnClickListener(view -> {
            if (iCallback1 != null) iCallback1.callback(view, mBean);
        });

        mIvMinusGoods.setOnClickListener(view -> {
            if (iCallback1 != null) {
                // The minus click reaches the callback only while more than one unit is in the
                // cart. At goods_num 1 it shows a toast instead, and with no callback set it shows
                // nothing at all.
                if (mBean.goods_num > 1) {
                    iCallback1.callback(view, mBean);
                } else {
                    ToastUtils.show("已经不能再少了哦！");
                }
            }
        });
        // The check mark is set from the bean on every bind, and this holder does not write taps
        // back to the bean.
        boolean checked = mBean.isChecked();
        mIvCheckImage.setChecked(checked);
    }
}
