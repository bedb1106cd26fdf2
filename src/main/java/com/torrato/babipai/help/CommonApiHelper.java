/*
 * Lazily created singleton that wraps a few requests on the member and system models and hands
 * results to callers through ICallback1. Each method builds a new model object per call, so calls
 * share no request state; outcomes arrive through BaseModelIB's successful or failed callbacks.
 */
package com.torrato.babipai.help;

import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpSystemModel;
import com.torrato.babipai.model.method.MemberModel;
import com.torrato.babipai.model.method.SystemModel;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.foundation.callback.ICallback1;

public class CommonApiHelper {

    private static CommonApiHelper mInstance;


    public static CommonApiHelper getInstance() {
        if (mInstance == null) {
            synchronized (CommonApiHelper.class) {
                if (mInstance == null) {
                    mInstance = new CommonApiHelper();
                }
            }
        }
        return mInstance;
    }


    /**
     * Sends the stored device token to bind_client_id; both outcomes are ignored, so callers get
     * no signal of success or failure.
     */
    public void bindClient() {
        new MemberModel().bind_client_id(DatasStore.getDeviceToken(), new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {

            }

            @Override
            public void failed(ResultsModel model) {

            }
        });
    }


    /**
     * Passes the DpSystemModel from a successful systemInfo call to callback; on failure callback
     * is never called, so callers must not wait on it.
     */
    public void getSystemInfo(ICallback1<DpSystemModel> callback) {
        new SystemModel().systemInfo(false, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                DpSystemModel dpSystemModel = (DpSystemModel) object;
                if (callback != null) {
                    callback.callback(dpSystemModel);
                }

            }

            @Override
            public void failed(ResultsModel model) {

            }
        });
    }

    /**
     * 请求失败时回调 1
     */
    public void getShowDynamic(ICallback1<Integer> callback) {
        new SystemModel().get_show_dynamic(new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                // On success the callback gets show_dynamic from the returned DpSystemModel; a
                // null callback simply drops the result.
                if (callback != null) {
                    DpSystemModel systemModel = (DpSystemModel) object;
                    callback.callback(systemModel.show_dynamic);
                }
            }

            @Override
            public void failed(ResultsModel model) {
                if (callback != null) {
                    callback.callback(1);
                }
            }
        });
    }
}
