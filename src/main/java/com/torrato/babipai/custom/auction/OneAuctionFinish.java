/*
 * Popup shown when the first round ends. It uses the same layout_one_auction_fail layout as
 * OneAuctionFail and the same deposit-order flow. The pay button requests a deposit order and
 * dismisses at once. A successful reply reshapes the PayBean and opens PublicPayActivity with the
 * deposit pay type, and a failed one shows the server's error as a toast.
 */
package com.torrato.babipai.custom.auction;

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
 * 一轮拍卖结束
 */
public class OneAuctionFinish extends CenterPopupView {

    private Context context;
    private DpGoodsModel actionBean;

    public OneAuctionFinish(Context context, DpGoodsModel actionBean) {
        super(context);
        this.context = context;
        this.actionBean = actionBean;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.txt_pay).setOnClickListener(view -> {
            // The request is only started here, so the popup is already dismissed when either
            // callback runs.
            add_bond_order(actionBean.id);
            dismiss();
        });
    }

    private void add_bond_order(int goods_id) {
        new GoodsModel().add_bond_order(goods_id + "", new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                // order_id becomes the bean's id and bond_price its total. The goods id is not set
                // on the bean in this flow.
                PayBean bean = (PayBean) object;
                bean.setId(bean.order_id);
                bean.setTotal_price(bean.bond_price);
                // Falls back to order_sn only when pay_sn is null or empty.
                if (TextUtils.isEmpty(bean.pay_sn)) {
                    bean.setPay_sn(bean.order_sn);
                }
                PublicPayActivity.newInstance(context, PayType.缴纳保证金.getCode(), bean);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                // On failure only a toast appears, and no pay screen opens.
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_one_auction_fail;
    }
}
