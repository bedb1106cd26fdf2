/*
 * Round-two popup whose next button asks GoodsModel to create a deposit order for the goods id,
 * then opens PublicPayActivity with the deposit pay type. The returned PayBean is reshaped first:
 * order_id becomes its id and bond_price its total. order_sn fills pay_sn when pay_sn is empty,
 * and the goods id is attached.
 */
package com.torrato.babipai.custom.auction;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrato.babipai.R;
import com.torrato.babipai.enums.PayType;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.PayBean;
import com.torrato.babipai.model.method.GoodsModel;
import com.torrato.babipai.ui.mine.activity.PublicPayActivity;
import com.torrato.babipai.utils.system.ToastUtils;

/**
 * 二轮
 */
public class SecondAuctionPop extends CenterPopupView {

    private Activity context;
    private DpGoodsModel dpGoodsModel;

    public SecondAuctionPop(Context context, DpGoodsModel dpGoodsModel) {
        super(context);
        // Callers must pass an Activity, since any other Context fails this cast.
        this.context = (Activity) context;
        this.dpGoodsModel = dpGoodsModel;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.txt_do_next).setOnClickListener(v -> {
            // Dismissal happens right after the request starts. Both callbacks call dismiss again
            // once the reply arrives.
            add_bond_order(dpGoodsModel.id);
            dismiss();
        });
    }

    private void add_bond_order(int goods_id) {
        new GoodsModel().add_bond_order(goods_id + "", new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                PayBean bean = (PayBean) object;
                bean.setId(bean.order_id);
                bean.setTotal_price(bean.bond_price);
                // Falls back to order_sn only when pay_sn is null or empty.
                if (TextUtils.isEmpty(bean.pay_sn)) {
                    bean.setPay_sn(bean.order_sn);
                }
                bean.setGoods_id(goods_id);
                PublicPayActivity.newInstance(context, PayType.缴纳保证金.getCode(), bean);
                dismiss();
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                // On failure the server's error is shown as a toast and no pay screen opens.
                ToastUtils.show(resultsModel.getErrorMsg());
                dismiss();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_second_auction_pop;
    }
}
