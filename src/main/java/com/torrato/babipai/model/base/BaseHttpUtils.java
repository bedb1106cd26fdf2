/*
 * Extends the xUtils HttpUtils so requests show and close a loading dialog around the caller's
 * callback. All three send overloads log the request and pass it to one of two send2 variants,
 * which wrap the caller's RequestCallBack: onStart posts the dialog to the UI thread, while
 * onSuccess and onFailure post its dismissal, hand the result on, and send the url, params and raw
 * response to DebugCommand. The dialog lives in mUtils, created once per instance and shared by
 * every request sent through it.
 */
package com.torrato.babipai.model.base;

import android.text.TextUtils;

import com.common.yundebug.DebugCommand;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.torrato.babipai.utils.system.ActivityManager;
import com.torrato.babipai.utils.system.LoadingUtils;
import com.torrato.foundation.utils.ThreadUtils;

import java.util.Iterator;
import java.util.Map;

public class BaseHttpUtils extends HttpUtils {
    private String TAG = "myHttp";
    protected LoadingUtils mUtils;

    public BaseHttpUtils(int timeout) {
        super(timeout, (String) null);
        // The dialog is bound to whichever activity ActivityManager reports as current when this
        // instance is constructed.
        mUtils = new LoadingUtils(ActivityManager.getInstance().currentActivity());
    }

    @Override
    public <T> HttpHandler<T> send(final HttpRequest.HttpMethod httpMethod, String url, RequestParams params, final RequestCallBack<T> requestCallBack) {
        LogUtil("請求HttpUrl:->" + url + "\nrequest:->" + new Gson().toJson(params));
        // Overriding the base send routes every plain call through the default loading dialog.
        return send2(true, httpMethod, url, params, requestCallBack);
    }
    /**
     * Passing false means onStart opens no dialog, though the completion callbacks still call
     * dismiss.
     */
    public <T> HttpHandler<T> send(boolean isShowDialog, final HttpRequest.HttpMethod httpMethod, String url, RequestParams params, final RequestCallBack<T> requestCallBack) {
        LogUtil("請求HttpUrl:->" + url + "\nrequest:->" + new Gson().toJson(params));
        if (isShowDialog) {
            return send2(true, httpMethod, url, params, requestCallBack);
        } else {
            return send2(false, httpMethod, url, params, requestCallBack);
        }
    }

    /**
     * A non-empty msg replaces the default loading text, while null or empty falls back to the
     * default dialog; msg Paying shows Paying, and msg "" shows 正在加载中... (loading).
     */
    public <T> HttpHandler<T> send(String msg, final HttpRequest.HttpMethod httpMethod, String url, RequestParams params, final RequestCallBack<T> requestCallBack) {
        LogUtil("請求HttpUrl:->" + url + "\nrequest:->" + new Gson().toJson(params));
        if (!TextUtils.isEmpty(msg)) {
            return send2(msg, httpMethod, url, params, requestCallBack);
        } else {
            return send2(true, httpMethod, url, params, requestCallBack);
        }
    }

    /**
     * Wraps the caller's callback; showLoad only decides whether onStart opens the dialog.
     */
    private <T> HttpHandler<T> send2(final boolean showLoad, final HttpRequest.HttpMethod httpMethod, String url, RequestParams params, final RequestCallBack<T> requestCallBack) {
        return super.send(httpMethod, url, params, new RequestCallBack<T>() {
            @Override
            public void onStart() {
                super.onStart();
                if (showLoad) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked on the UI thread just before showing, so no dialog is opened
                            // over an activity that is already destroyed.
                            boolean isDestroyed = ActivityManager.getInstance().currentActivity().isDestroyed();
                            if (mUtils != null && !isDestroyed) {
                                mUtils.show("正在加载中...");
                            }
                        }
                    });
                }

            }

            @Override
            public void onSuccess(ResponseInfo<T> responseInfo) {
                // The destroyed flag is read on the callback's thread before the dismissal is
                // posted to the UI thread.
                final boolean isDestroyed = ActivityManager.getInstance().currentActivity().isDestroyed();
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mUtils != null && !isDestroyed) {
                            mUtils.dismiss();// 關閉進度條
                        }
                    }
                });
                // The caller's onSuccess runs right after the dismissal is posted, so it may run
                // before the dialog has actually closed.
                requestCallBack.onSuccess(responseInfo);
                // responseInfo.result is cast to String here and in the log line, so these helpers
                // expect a RequestCallBack<String>.
                DebugCommand.show(ActivityManager.getInstance().currentActivity(), url, new Gson().toJson(params), (String) responseInfo.result);
                LogUtil("response:->" + ResultsModel.getInstanseFromStr((String) responseInfo.result).getJsonDatas());
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On failure the debug report and log run before the dismissal and the caller's
                // onFailure; the message variant below reports after the caller.
                DebugCommand.show(ActivityManager.getInstance().currentActivity(), url, new Gson().toJson(params), s);
                LogUtil("Error:->" + e.toString() + ":" + s);
                final boolean isDestroyed = ActivityManager.getInstance().currentActivity().isDestroyed();
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mUtils != null && !isDestroyed) {
                            mUtils.dismiss();// 關閉進度條
                        }
                    }
                });

                requestCallBack.onFailure(e, s);
            }
        });
    }

    /**
     * Wraps the callback the same way, but onStart always shows showMsg and the dismissal checks
     * only that mUtils is set, not whether the activity is destroyed.
     */
    private <T> HttpHandler<T> send2(final String showMsg, final HttpRequest.HttpMethod httpMethod, String url, RequestParams params, final RequestCallBack<T> requestCallBack) {
        return super.send(httpMethod, url, params, new RequestCallBack<T>() {
            @Override
            public void onStart() {
                super.onStart();
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mUtils.show(showMsg);
                    }
                });
            }

            @Override
            public void onSuccess(ResponseInfo<T> responseInfo) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mUtils != null) {
                            mUtils.dismiss();// 關閉進度條
                        }
                    }
                });
                requestCallBack.onSuccess(responseInfo);
                DebugCommand.show(ActivityManager.getInstance().currentActivity(), url, new Gson().toJson(params), (String) responseInfo.result);
                LogUtil("response:->" + ResultsModel.getInstanseFromStr((String) responseInfo.result).getJsonDatas());
            }

            @Override
            public void onFailure(HttpException e, String s) {
                LogUtil("Error:->" + e.toString() + ":" + s);
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mUtils != null) {
                            mUtils.dismiss();// 關閉進度條
                        }
                    }
                });

                requestCallBack.onFailure(e, s);
                DebugCommand.show(ActivityManager.getInstance().currentActivity(), url, new Gson().toJson(params), s);
            }
        });
    }

    /**
     * Builds a GET url from a base and a map, skipping entries whose key or value is null; the
     * first kept pair gets ? and the rest get &. For base api/list and {a=1, b=null, c=2} in that
     * order it returns api/list?a=1&c=2. Pairs follow the map's iteration order and are appended
     * without encoding, and an empty or all-null map returns the base unchanged.
     */
    public static String getRqstUrl(String url, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(url);// sb:url
        boolean isFirstPushParam = true;
        for (Iterator<String> localIterator = params.keySet().iterator(); localIterator.hasNext(); ) {
            String key = (String) localIterator.next();
            if ((key == null) || (params.get(key) == null))
                continue;
            if (isFirstPushParam) {
                sb.append("?");
                isFirstPushParam = false;
            } else {
                sb.append("&");
            }
            sb.append(key);
            sb.append("=");
            sb.append(params.get(key));

        }
        return sb.toString();
    }

    /**
     * Lets code outside the request callbacks close the shared loading dialog.
     */
    public void dismiss() {
        if (mUtils != null) {
            mUtils.dismiss();
        }
    }


    private void LogUtil(String msg) {
    }

}
