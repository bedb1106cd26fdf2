/*
 * Runs an Alipay payment and turns its result into one of four callbacks. doPay hands mParams to
 * the SDK's blocking PayTask.payV2 on a new thread, then posts back to the main looper, reads
 * resultStatus from the returned map and maps each status code to onSuccess, onDealing, onCancel
 * or onError with one of the ERROR_ constants. Each doPay call starts its own thread and payment.
 */
package com.torrato.babipai.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付: 在子线程调起支付, 结果回到主线程
 */
public class Alipay {
    /**
     * Codes passed to onError; WXPay numbers its codes differently, so the two sets must not be
     * mixed.
     */
    public static final int ERROR_RESULT = 1;
    public static final int ERROR_PAY = 2;
    public static final int ERROR_NETWORK = 3;

    private final Activity mActivity;
    private final String mParams;
    private final AlipayResultCallBack mCallback;

    public Alipay(Activity activity, String params, AlipayResultCallBack callback) {
        mActivity = activity;
        mParams = params;
        mCallback = callback;
    }

    public void doPay() {
        // Created on the calling thread but bound to the main looper, so callbacks run on the main
        // thread whichever thread called doPay.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final Map<String, String> result = new PayTask(mActivity).payV2(mParams, true);
            handler.post(() -> {
                if (mCallback == null) {
                    return;
                }
                // A null map or missing status falls to ERROR_RESULT; for example resultStatus
                // "6004" leads to onDealing, the same as "8000".
                String status = result == null ? null : result.get("resultStatus");
                if (TextUtils.isEmpty(status)) {
                    mCallback.onError(ERROR_RESULT);
                    return;
                }
                switch (status) {
                    case "9000":
                        mCallback.onSuccess();
                        break;
                    case "8000":
                    case "6004":
                        mCallback.onDealing();
                        break;
                    case "6001":
                        mCallback.onCancel();
                        break;
                    case "6002":
                        mCallback.onError(ERROR_NETWORK);
                        break;
                    case "4000":
                        mCallback.onError(ERROR_PAY);
                        break;
                    default:
                        mCallback.onError(ERROR_RESULT);
                        break;
                }
            });
        }).start();
    }

    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }
}
