/*
 * Wraps the order calls: preview a purchase, create an order, pay it, and pay a trade bond. Each
 * method skips the request when the listener is null and posts the current member's key along with
 * its own fields. On state 1 it passes either a parsed bean or the raw data part to BIBSuccessful;
 * other states and transport failures go to BIBFailed. buy_step1 returns a PreviewOrderBean and
 * buy_step2 a PayBean, while buy_step3 and pay_bond_order return the data part unparsed.
 */
package com.torrato.babipai.model.method;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.torrato.babipai.AppContext;
import com.torrato.babipai.R;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.PayBean;
import com.torrato.babipai.model.bean.PreviewOrderBean;
import com.torrato.babipai.utils.adapter.ThtGosn;
import com.torrato.babipai.utils.system.DatasStore;

/**
 * 订单相关
 */
public class OrderModel extends BaseModel {

    /**
     * 创建订单(直接购买)
     *
     */
    public void buy_step1(String goods_id,final BaseModel.BaseModelIB listener) {
        // A null listener means no request is made.
        if (null == listener) {
            return;
        }
        String strUrl = buildGetUrl("/order/buy_step1_v2");
        RequestParams mParams = new RequestParams();
        // The goods_id argument is posted as cart_id, and only when it is neither null nor empty.
        // A call with "" therefore sends just the key.
        if (!TextUtils.isEmpty(goods_id)){
            mParams.addBodyParameter("cart_id", goods_id);
        }
        mParams.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, strUrl, mParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel myResultModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (myResultModel.getState() == 1) {
                    // On state 1 the data part becomes a PreviewOrderBean. There is no try here,
                    // so a Gson exception does not turn into a failure callback.
                    PreviewOrderBean mBean = ThtGosn.genGson().fromJson(myResultModel.getJsonDatas(), new TypeToken<PreviewOrderBean>() {
                    }.getType());
                    BIBSuccessful(listener, mBean);
                } else {
                    BIBFailed(listener, myResultModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(listener, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 创建订单(直接购买)
     *
     */
    public void buy_step2(String goods_id, int if_cart, String address_id, String mc_id, String lot_num_id,final BaseModel.BaseModelIB listener) {
        if (null == listener) {
            return;
        }
        String strUrl = buildGetUrl("/order/buy_step2_v2");
        RequestParams mParams = new RequestParams();
        // As in buy_step1, cart_id is left out when goods_id is null or empty.
        if (!TextUtils.isEmpty(goods_id)){
            mParams.addBodyParameter("cart_id", goods_id);
        }
        // address_id and mc_id are always added with no emptiness check, unlike cart_id and
        // lot_num_id.
        mParams.addBodyParameter("address_id", address_id);
        mParams.addBodyParameter("mc_id", mc_id);
        // if_cart is sent as text, for example 1 becomes "1".
        mParams.addBodyParameter("if_cart", if_cart + "");
        // lot_num_id is optional. A null or empty value leaves the field out of the request
        // entirely.
        if (!TextUtils.isEmpty(lot_num_id)) {
            mParams.addBodyParameter("lot_num_id", lot_num_id + "");
        }
        mParams.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, strUrl, mParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel myResultModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (myResultModel.getState() == 1) {
                    // The reply data for this step is read as a PayBean, again outside any try
                    // block.
                    PayBean mBean = ThtGosn.genGson().fromJson(myResultModel.getJsonDatas(), new TypeToken<PayBean>() {
                    }.getType());
                    BIBSuccessful(listener, mBean);
                } else {
                    BIBFailed(listener, myResultModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(listener, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 订单支付
     */
    public void buy_step3(String order_id, String payment_code, String pay_pwd,final BaseModel.BaseModelIB listener) {
        if (null == listener) {
            return;
        }
        String strUrl = buildGetUrl("/order/buy_step3");
        RequestParams mParams = new RequestParams();
        // The order id, payment_code and pay_pwd are sent exactly as given, with no checks in this
        // method.
        mParams.addBodyParameter("order_id", order_id);
        mParams.addBodyParameter("payment_code", payment_code);
        mParams.addBodyParameter("pay_pwd", pay_pwd);
        mParams.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, strUrl, mParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel myResultModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (myResultModel.getState() == 1) {
                    // No bean is built. The listener receives the raw data part as getJsonDatas
                    // returns it.
                    BIBSuccessful(listener, myResultModel.getJsonDatas());
                } else {
                    BIBFailed(listener, myResultModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Network problems of any kind are reported as -999 with the timeout string.
                BIBFailed(listener, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 交易保证金 支付
     */
    public void pay_bond_order(String order_id, String payment_code, String pay_pwd,final BaseModel.BaseModelIB listener) {
        if (null == listener) {
            return;
        }
        // Uses the same request fields and reply handling as buy_step3, against the bond payment
        // endpoint.
        String strUrl = buildGetUrl("/order/pay_bond_order");
        RequestParams mParams = new RequestParams();
        mParams.addBodyParameter("order_id", order_id);
        mParams.addBodyParameter("payment_code", payment_code);
        mParams.addBodyParameter("pay_pwd", pay_pwd);
        mParams.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, strUrl, mParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel myResultModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (myResultModel.getState() == 1) {
                    // As in buy_step3, success hands over the unparsed data part.
                    BIBSuccessful(listener, myResultModel.getJsonDatas());
                } else {
                    BIBFailed(listener, myResultModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(listener, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

}
