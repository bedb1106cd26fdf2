/*
 * Binds one crowdfunding row from a RaiseListBean: cover, name, raised amount, supporter count, a
 * state label and action button, a funding percentage with a progress bar, and the shop name and
 * logo. crowd_state picks one of four layouts, and the money label doubles as a collection count
 * in the 预热中 state. Some views are looked up again from convertView on each bind, besides the
 * fields found once in initView. A row click opens RaiseDetailActivity with the item id as a
 * string.
 */
package com.torrato.babipai.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.bean.RaiseListBean;
import com.torrato.babipai.ui.raise.RaiseDetailActivity;
import com.torrato.babipai.widget.HorizontalProgressBar;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.DateUtils;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

public class RaiseGoodsViewHolder extends BaseViewHolder {
    private ImageView mImgSelect;
    private RoundedImageView mImgRaiseGoodsMain;
    private SuperShapeTextView mTxtRaiseState;
    private TextView mTvRaiseGoodsName;
    private HorizontalProgressBar mProgressView;
    private TextView mTvRaiseBaiFenBi;
    private TextView mTvRaiseSuportNum;
    private TextView mTvRaiseMoney;
    private TextView mTvRaiseTime;
    private SuperShapeTextView mTvRaiseQiDai;
    private SuperShapeTextView mTvRaiseSuport;
    private SuperShapeTextView mTvRaiseOver;
    private ImageView mTvRaiseShopLogo;
    private TextView mTvRaiseShopName;

    public RaiseGoodsViewHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {

        mImgSelect = (ImageView) findViewById(R.id.img_select);
        mImgRaiseGoodsMain = (RoundedImageView) findViewById(R.id.img_raise_goodsMain);
        mTxtRaiseState = (SuperShapeTextView) findViewById(R.id.txt_raise_state);
        mTvRaiseGoodsName = (TextView) findViewById(R.id.tv_raise_goodsName);
        mProgressView = (HorizontalProgressBar) findViewById(R.id.progressView);
        mTvRaiseBaiFenBi = (TextView) findViewById(R.id.tv_raise_baiFenBi);
        mTvRaiseSuportNum = (TextView) findViewById(R.id.tv_raise_suportNum);
        mTvRaiseMoney = (TextView) findViewById(R.id.tv_raise_money);
        mTvRaiseQiDai = (SuperShapeTextView) findViewById(R.id.tv_raise_qiDai);
        mTvRaiseSuport = (SuperShapeTextView) findViewById(R.id.tv_raise_suport);
        mTvRaiseOver = (SuperShapeTextView) findViewById(R.id.tv_raise_over);
        mTvRaiseShopLogo = (ImageView) findViewById(R.id.tv_raise_shopLogo);
        mTvRaiseShopName = (TextView) findViewById(R.id.tv_raise_shopName);
        mTvRaiseTime = (TextView) findViewById(R.id.tv_raise_time);

    }

    public void updateUI(Context context, RaiseListBean mModle) {
        // A null model returns before any view is touched, so the row keeps whatever it showed
        // before.
        if (mModle == null) return;
        //封面图片
        String temp = "";
        // Empty image or name values fall back to "", so a recycled row never keeps the previous
        // item's picture or title.
        if (StringUtil.isNotEmpty(mModle.getImage())) {
            temp = mModle.getImage();
        }
        ImageLoader.loadImage(context, mImgRaiseGoodsMain, temp);

        //商品名称
        String string1 = "";
        if (StringUtil.isNotEmpty(mModle.getName())) {
            string1 = mModle.getName();
        }
        mTvRaiseGoodsName.setText(string1);
        // These views are found from convertView on every bind, rather than taken from the fields
        // set in initView.
        ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
        TextView tv_raise_money = (TextView) convertView.findViewById(R.id.tv_raise_money);
        tv_raise_money.setText("已筹金额:￥" + mModle.getOrder_price());
        TextView tv_raise_suportNum = (TextView) convertView.findViewById(R.id.tv_raise_suportNum);
        tv_raise_suportNum.setText(mModle.getOrder_count() + "人支持");

        //众筹状态 1预热中，2已开始，3已成功，其余为已失败

        int crowd_state = mModle.getCrowd_state();
        // Both timestamps are turned to strings and formatted with a Chinese year-month-day
        // pattern. Only the start date is used in the 预热中 branch and only the end date in the 众筹中
        // branch.
        String strStartTime = DateUtils.timestamp2Date(mModle.getCrowd_starttime() + "", "yyyy年MM月dd日");
        String strEndTime = DateUtils.timestamp2Date(mModle.getCrowd_endtime() + "", "yyyy年MM月dd日");
        // Shown in every state but 预热中, which hides them below (a recycled row may come from one).
        progressBar.setVisibility(View.VISIBLE);
        mTvRaiseBaiFenBi.setVisibility(View.VISIBLE);
        tv_raise_suportNum.setVisibility(View.VISIBLE);
        if (crowd_state == 1) {
            //预热中
            mTxtRaiseState.setText("预热中");
            mTvRaiseQiDai.setText("敬请期待");
            mTvRaiseQiDai.getSuperManager().setSolidColor(Color.parseColor("#FF9207"));
            mTvRaiseQiDai.setEnabled(false);

            mTvRaiseTime.setVisibility(View.VISIBLE);
            mTvRaiseTime.setText(strStartTime + "开始");
            // In the preheat state the money label is reused for the collection count, e.g. 12人收藏,
            // overwriting the amount set above.
            tv_raise_money.setText(mModle.getCol_num() + "人收藏");
            // INVISIBLE rather than GONE keeps the hidden views' space, so the row height matches
            // rows in other states.
            progressBar.setVisibility(View.INVISIBLE);
            mTvRaiseBaiFenBi.setVisibility(View.INVISIBLE);
            tv_raise_suportNum.setVisibility(View.INVISIBLE);
        } else if (crowd_state == 2) {
            mTxtRaiseState.setText("众筹中");
            mTvRaiseQiDai.setText("立即支持");
            mTvRaiseQiDai.getSuperManager().setSolidColor(Color.parseColor("#FE1D1D"));
            mTvRaiseQiDai.setEnabled(true);
            mTvRaiseTime.setVisibility(View.VISIBLE);
            mTvRaiseTime.setText(strEndTime + "结束");
        } else if (crowd_state == 3) {
            mTxtRaiseState.setText("众筹成功");
            mTvRaiseQiDai.setText("众筹结束");
            mTvRaiseQiDai.getSuperManager().setSolidColor(Color.parseColor("#BBBBBB"));
            mTvRaiseQiDai.setEnabled(false);
            // The finished states hide the time line, while the 众筹中 branch shows it again for
            // recycled rows.
            mTvRaiseTime.setVisibility(View.GONE);
        } else {
            mTxtRaiseState.setText("众筹失败");
            mTvRaiseQiDai.setText("众筹结束");
            mTvRaiseQiDai.getSuperManager().setSolidColor(Color.parseColor("#BBBBBB"));
            mTvRaiseQiDai.setEnabled(false);
            mTvRaiseTime.setVisibility(View.GONE);

        }
        // An empty price counts as 0, but a non-numeric non-empty string makes Float.parseFloat
        // throw NumberFormatException.
        float need_price = Float.parseFloat(StringUtil.isNotEmpty(mModle.getNeed_price()) ? mModle.getNeed_price() : "0");
        float order_price = Float.parseFloat(StringUtil.isNotEmpty(mModle.getOrder_price()) ? mModle.getOrder_price() : "0");
        // A zero target gives 0% and avoids division by zero. Otherwise, for example, 250 raised
        // of 100 gives 250.00% in the text.
        float percent = need_price == 0 ? 0f : (float) (order_price / need_price) * 100f;
        mTvRaiseBaiFenBi.setText(String.format("%.2f", percent) + "%");
        // The bar shows the raised share of the target in steps of 0.01%, so any target size
        // fits the int range, e.g. 75.00% sets progress 7500.
        progressBar.setMax(need_price > 0 ? 10000 : 0);
        if (order_price < need_price) {
            progressBar.setProgress((int) (percent * 100));
        } else {
            progressBar.setProgress(10000);
        }

        //店铺名称
        TextView tvRaiseShopName = (TextView) convertView.findViewById(R.id.tv_raise_shopName);
        //店铺头像
        ImageView tvRaiseShopLogo = (ImageView) convertView.findViewById(R.id.tv_raise_shopLogo);
        // The shop views are also found again from convertView, as with the bar above.
        RaiseListBean.StoreInfoBean store_info = mModle.getStore_info();
        // A null store_info clears the shop name and logo.
        if (store_info != null) {
            //店铺名称
            String storeName = "";
            if (StringUtil.isNotEmpty(store_info.getStore_name())) {
                storeName = store_info.getStore_name();
            }
            tvRaiseShopName.setText(storeName);

            //店铺头像
            String storeLogoUrl = "";
            if (StringUtil.isNotEmpty(store_info.getStore_pic())) {
                storeLogoUrl = store_info.getStore_pic();
            }
            // An empty logo URL still goes to the loader, so a logo from an earlier item is
            // replaced.
            ImageLoader.loadCircleImage(context, tvRaiseShopLogo, storeLogoUrl);
        } else {
            tvRaiseShopName.setText("");
            ImageLoader.loadCircleImage(context, tvRaiseShopLogo, "");
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = mModle.getId();
                IntentHelper.startActivity(context, RaiseDetailActivity.class, id + "");
            }
        });
    }
}
