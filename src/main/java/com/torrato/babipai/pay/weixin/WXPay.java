/*
 * Runs a WeChat payment through one process-wide instance: init creates and registers the API
 * once, getInstance returns that instance (null before init), and doPay builds a PayReq from the
 * server's JSON and sends it. The pending callback stays in mCallback until onResp maps the error
 * code to onSuccess, onCancel or onError(ERROR_PAY) and clears it.
 */
package com.torrato.babipai.pay.weixin;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * 微信支付: 支付参数为服务器返回的 JSON (appid, partnerid, prepayid, package, noncestr, timestamp, sign)
 */
public class WXPay {
    public static final int NO_OR_LOW_WX = 1;
    public static final int ERROR_PAY_PARAM = 2;
    public static final int ERROR_PAY = 3;

    private static WXPay mWXPay;
    private final IWXAPI mWXApi;
    private WXPayResultCallBack mCallback;

    private WXPay(Context context, String wxAppId) {
        mWXApi = WXAPIFactory.createWXAPI(context, null);
        mWXApi.registerApp(wxAppId);
    }

    /**
     * Only the first call takes effect; a later call with a different app id is ignored.
     */
    public static void init(Context context, String wxAppId) {
        if (mWXPay == null) {
            mWXPay = new WXPay(context, wxAppId);
        }
    }

    public static WXPay getInstance() {
        return mWXPay;
    }

    public void doPay(String payParam, WXPayResultCallBack callback) {
        // Stored before the checks so onResp can reach it; the early failures below report through
        // the argument directly.
        mCallback = callback;
        if (!mWXApi.isWXAppInstalled()) {
            callback.onError(NO_OR_LOW_WX);
            return;
        }
        PayReq req = new PayReq();
        try {
            // Any parse failure or missing key, for example JSON without "sign", makes getString
            // throw and ends in onError(ERROR_PAY_PARAM).
            JSONObject param = new JSONObject(payParam);
            req.appId = param.getString("appid");
            req.partnerId = param.getString("partnerid");
            req.prepayId = param.getString("prepayid");
            req.packageValue = param.getString("package");
            req.nonceStr = param.getString("noncestr");
            req.timeStamp = param.getString("timestamp");
            req.sign = param.getString("sign");
        } catch (Exception e) {
            callback.onError(ERROR_PAY_PARAM);
            return;
        }
        mWXApi.sendReq(req, this::onResp);
    }

    /**
     * 支付结果
     */
    public void onResp(BaseResp resp) {
        // Once a result has been delivered mCallback is null, so a repeated or late response is
        // dropped.
        if (mCallback == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            mCallback.onSuccess();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            mCallback.onCancel();
        } else {
            mCallback.onError(ERROR_PAY);
        }
        mCallback = null;
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }
}
