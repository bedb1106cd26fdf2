/*
 * Binds one coupon row to its views. The constructor looks up the child views once, and
 * updateCouponInfo fills them from a CounponsBean each time the row is bound. Type 1 shows the
 * voucher layout with its amount, and any other type shows the discount layout with its ratio, so
 * exactly one of the two is visible. setChecked changes only the check mark, without rebinding the
 * rest of the row.
 */
package com.torrato.babipai.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.model.bean.CounponsBean;
import com.torrato.babipai.widget.CheckImageView;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

public class CouponViewHolder extends BaseViewHolder {
    //折价   代金券
    private LinearLayout mLayoutCoupon;
    private TextView mTxtCouponPrice;

    private LinearLayout mLayoutDisCoupon;
    private TextView mTxtDisCoupon;

    private TextView mTxtCouponName;
    private TextView mTxtShopName;   //店铺名称
    private TextView mTxtValidityDate; //有效期

    private CheckImageView mCheckView;

    public CouponViewHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        mTxtCouponPrice = (TextView) findViewById(R.id.txt_coupon_price);
        mLayoutCoupon = (LinearLayout) findViewById(R.id.layout_coupon);
        mLayoutDisCoupon = (LinearLayout) findViewById(R.id.layout_discount);
        mTxtCouponName = (TextView) findViewById(R.id.txt_coupon_name);
        mTxtShopName = (TextView) findViewById(R.id.txt_shopName);
        mTxtDisCoupon = (TextView) findViewById(R.id.txt_discount);
        mTxtValidityDate = (TextView) findViewById(R.id.txt_validity_date);
        mCheckView = (CheckImageView) findViewById(R.id.check_view);
    }

    public void updateCouponInfo(CounponsBean bean) {
        // Both layouts get an explicit visibility in each branch, so a recycled row never keeps
        // the layout of the coupon type it showed before.
        if (bean.getType() == 1) {
            //如果type==1则为代金券   否则为折扣券
            mLayoutDisCoupon.setVisibility(View.GONE);
            mLayoutCoupon.setVisibility(View.VISIBLE);
            String price = "代金券";
            mTxtCouponName.setText(price);
            mTxtCouponPrice.setText(bean.getPre_amount());
        } else {
            mLayoutDisCoupon.setVisibility(View.VISIBLE);
            mLayoutCoupon.setVisibility(View.GONE);
            String couponName = "折扣券";
            mTxtCouponName.setText(couponName);
            String format = bean.getDis_ratio();
            mTxtDisCoupon.setText(format);
        }
        // An empty or missing time becomes "", so the dash always appears. For example, a start of
        // "A" with no end time shows "有效期：A-".
        String start_time = StringUtil.isNotEmpty(bean.start_time) ? bean.start_time : "";
        String end_time = StringUtil.isNotEmpty(bean.getEnd_time()) ? bean.getEnd_time() : "";
        mTxtValidityDate.setText("有效期：" + start_time + "-" + end_time);
        String shopName = StringUtil.isNotEmpty(bean.getStore_name()) ? bean.getStore_name() : "";
        mTxtShopName.setText("店铺名称  " + shopName);

        // The check state is read from the bean, so a selection must be stored on the bean to
        // survive when the row is recycled and rebound.
        mCheckView.setChecked(bean.isChecked());

    }

    /**
     * Updates only the check mark. The caller must also update the bean's checked flag, or the
     * next updateCouponInfo will restore the old state.
     */
    public void setChecked(boolean isChecked) {
        mCheckView.setChecked(isChecked);
    }
}
