// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi.IWXAPIEventHandler): receives answers.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
