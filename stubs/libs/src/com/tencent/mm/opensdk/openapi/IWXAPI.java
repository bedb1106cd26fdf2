// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi.IWXAPI): billing is not done here,
// so a sent payment request is answered ERR_USER_CANCEL (unpaid) to the handler, on the main thread.
package com.tencent.mm.opensdk.openapi;

import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class IWXAPI {
    private String appId;

    IWXAPI(String appId) {
        this.appId = appId;
    }

    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    public boolean isWXAppInstalled() {
        return true;
    }

    public boolean sendReq(PayReq req, final IWXAPIEventHandler handler) {
        new Handler(Looper.getMainLooper()).post(() -> {
            BaseResp resp = new BaseResp();
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            handler.onResp(resp);
        });
        return true;
    }
}
