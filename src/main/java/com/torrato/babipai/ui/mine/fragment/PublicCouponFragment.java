/*
 * Shows one kind of coupon, chosen by the int type passed to newInstance. The type travels through
 * the fragment's arguments and is read back in onAttach, before any list loading. loadListData
 * fetches coupons of that type with my_coupon_list. BindViewHolder uses the same type to choose
 * between the discount and cash-voucher layouts and to decide where the use button leads.
 */
package com.torrato.babipai.ui.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.dependencies.BusProvider;
import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshFragment;
import com.torrato.babipai.even.ChangeAttentionTabEvent;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.CounponsBean;
import com.torrato.babipai.model.bean.DpStoreModel;
import com.torrato.babipai.model.bean.EmptyMessage;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.ui.MainActivity;
import com.torrato.babipai.ui.attention.StoreDetailActivity;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

/**
 * 公用优惠券
 */

public class PublicCouponFragment extends RefreshFragment {

    private ArrayList<CounponsBean> arrayList = null;
    private CkdModle ckdModle = null;
    /**
     * Stays 0 unless onAttach finds arguments; 2 selects the discount-coupon branch, and any other
     * value selects the cash-voucher branch.
     */
    private int type;

    public static PublicCouponFragment newInstance(int type) {
        PublicCouponFragment fragment = new PublicCouponFragment();
        Bundle args = new Bundle();
        // Kept in the arguments bundle so the value is restored with the fragment instead of
        // living only in a field.
        args.putInt("type", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.widget_size_1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fragment created without newInstance keeps type 0 and is shown as cash vouchers.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    public void loadListData() {
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        // Unlike the other lists, no kPage is sent; only the type selects the data.
        ckdModle.my_coupon_list(type, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                arrayList = (ArrayList<CounponsBean>) object;
                // Passes false as the second argument on both paths. On failure it passes the
                // previously loaded list, or null if nothing has loaded yet.
                setListData(arrayList, false);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
                setListData(arrayList, false);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_public_counpons));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object itemData) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        CounponsBean counponsBean = (CounponsBean) itemData;
        TextView tv_common_cuopons = (TextView) viewHolder.findViewById(R.id.tv_coupon_title);
        TextView tv_shopName = (TextView) viewHolder.findViewById(R.id.tv_shopName);
        // A missing store name falls back to empty, leaving only the 店铺名称 prefix with its two
        // trailing spaces.
        String shopNames = StringUtil.isNotEmpty(counponsBean.getStore_name()) ? counponsBean.getStore_name() : "";
        String shopName = "店铺名称  " + shopNames;
        tv_shopName.setText(shopName);
        TextView tv_time = (TextView) viewHolder.findViewById(R.id.tv_counponsTime);
        String begin_time = StringUtil.isNotEmpty(counponsBean.getCreate_time()) ? counponsBean.getCreate_time() : "";
        String end_time = StringUtil.isNotEmpty(counponsBean.getEnd_time()) ? counponsBean.getEnd_time() : "";
        // Joins the create and end times with a dash; if both are empty the text is 有效期：-.
        String time = "有效期：" + begin_time + "-" + end_time;
        tv_time.setText(time);

        TextView tv_disCount = (TextView) viewHolder.findViewById(R.id.tv_discount);
        // Both the ratio and the amount are filled for every row; only the visibility switch below
        // decides which one the user sees.
        String disCount = StringUtil.isNotEmpty(counponsBean.getDis_ratio()) ? counponsBean.getDis_ratio() : "";
        tv_disCount.setText(disCount);
        TextView tv_daishengjin = (TextView) viewHolder.findViewById(R.id.tv_daiJin_Price);
        String daishengjin = StringUtil.isNotEmpty(counponsBean.getPre_amount()) ? counponsBean.getPre_amount() : "";
        tv_daishengjin.setText(daishengjin);
        LinearLayout ll_zheKou = (LinearLayout) viewHolder.findViewById(R.id.ll_zheKou);
        LinearLayout ll_daiJin = (LinearLayout) viewHolder.findViewById(R.id.ll_daiJin);
        // Type 2 shows the discount block titled 折扣券; any other type shows the voucher block
        // titled 代金券.
        if (type == 2) {
            ll_zheKou.setVisibility(View.VISIBLE);
            ll_daiJin.setVisibility(View.GONE);
            tv_common_cuopons.setText("折扣券");

        } else {
            tv_common_cuopons.setText("代金券");
            ll_zheKou.setVisibility(View.GONE);
            ll_daiJin.setVisibility(View.VISIBLE);
        }
        View button = viewHolder.findViewById(R.id.btn_counponsUse);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 2) {
                    // Starts MainActivity with 1 as the extra, then posts
                    // ChangeAttentionTabEvent(0) on the shared bus for any subscriber.
                    IntentHelper.startActivity(getActivity(), MainActivity.class, 1);
                    BusProvider.getInstance().post(new ChangeAttentionTabEvent(0));
                }else{
                    // Builds a DpStoreModel carrying only an id taken from s_id as a string, so 15
                    // becomes "15", and that model is what the detail screen receives.
                    DpStoreModel dpStoreModel = new DpStoreModel();
                    dpStoreModel.id=""+counponsBean.getS_id();
                    IntentHelper.startActivity(getActivity(),StoreDetailActivity.class,dpStoreModel);
                }

            }
        });
    }


    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    /**
     * Image and 暂无优惠券 text used by the base class when no coupons come back.
     */
    @Override
    protected EmptyMessage getEmptyMessage() {
        EmptyMessage emptyMessage = new EmptyMessage();
        emptyMessage.setImage(R.mipmap.no_data);
        emptyMessage.setMessage("暂无优惠券");
        return emptyMessage;
    }
}
