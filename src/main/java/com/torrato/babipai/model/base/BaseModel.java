/*
 * Base for data models: passes results to a BaseModelIB callback, logs the member out when a
 * failure carries state -1, and supplies the API url prefix along with preconfigured xUtils and
 * OkHttp clients.
 */
package com.torrato.babipai.model.base;

import com.torrato.babipai.config.Constants;
import com.torrato.babipai.model.base.okhttp.MyOkHttp;
import com.torrato.babipai.utils.system.ActivityManager;
import com.torrato.babipai.utils.system.ToastUtils;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BaseModel implements Serializable {
    private static final long serialVersionUID = 4298232973186841996L;

    public void BIBSuccessful(BaseModelIB modelIB, Object obj) {
        modelIB.successful(obj);
    }

    public void BIBFailed(BaseModelIB modelIB, ResultsModel obj) {
        // The caller's failed callback runs first; state -1 then also shows the error text and
        // calls loginOut.
        modelIB.failed(obj);
        if (obj.getState()==-1){
            //登錄失效
            ToastUtils.show(obj.getErrorMsg());
            ActivityManager.getInstance().loginOut();
        }
    }

    public interface BaseModelIB<T> {
        void successful(T obj);

        void failed(ResultsModel errorModel);
    }

    /**
     * 生產url
     *
     * @param url
     * @return
     */
    public String buildGetUrl(String url) {
        return Constants.API_HOST_PRE + url;
    }

    public BaseHttpUtils genHttpUtils() {
        BaseHttpUtils mHttpUtils = new BaseHttpUtils(30000);
        // Each call builds a new BaseHttpUtils with a 30000 timeout, and a cache expiry of 0 keeps
        // GET results from being reused from the xUtils cache.
        mHttpUtils.configCurrentHttpCacheExpiry(0);
        return mHttpUtils;
    }

    /**
     * 使用OkHttp工具
     */
    public MyOkHttp getHttpJson() {
        // Each call builds a new OkHttpClient with 10-second connect and read timeouts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();
        return new MyOkHttp(okHttpClient);
    }
}
