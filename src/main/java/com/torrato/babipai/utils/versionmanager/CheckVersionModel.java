/*
 * Asks the server whether a newer app build exists, and turns the answer into a CheckVersionModel.
 * getVersion posts a fixed version number and platform to the version endpoint. When the response
 * state is 1, it parses the response's JSON data into a fresh instance and passes that to the
 * callback's success path. Any other state passes the result model to the failure path, and a
 * network failure is reported as a failure with code -999.
 */
package com.torrato.babipai.utils.versionmanager;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.utils.adapter.ThtGosn;

public class CheckVersionModel extends BaseModel {

    /**
     * 更新状态,0 为无更新
     * <p>
     * version_id 版本id
     * version_num 更新版本
     * version_code 版本码 Android ios
     * reviewed_status 审核状态
     * update_reason 升级原因
     * update_url 升级链接
     */
    public int update_state;
    /**
     * Filled by Gson from the response data. It holds the reason text and the link that
     * VersionManager shows and opens.
     */
    public version_info version_info;

    public class version_info{
        public int version_id;
        public String version_num;
        public String version_code;
        public String reviewed_status;
        public String update_reason;
        public String update_url;
    }

    /**
     * Returns at once when no callback is given, so no request is sent. The result comes back
     * later through baseIB and never through this instance, because the parsed data goes into a
     * new CheckVersionModel.
     */
    public void getVersion(final BaseModel.BaseModelIB baseIB) {
        if (baseIB == null) {
            return;
        }
        String url = buildGetUrl("/UserHelp/mb_version_new");
        RequestParams params = new RequestParams();
        // The server compares against this literal version, not against the version of the
        // installed package.
        params.addBodyParameter("version_num", "2.1.2");
        params.addBodyParameter("version_code", "Android");
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel model = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (model.getState() == 1) {
                    CheckVersionModel instanseFromStr = ThtGosn.genGson().fromJson(model.getJsonDatas(), CheckVersionModel.class);
                    CheckVersionModel.this.BIBSuccessful(baseIB, instanseFromStr);
                } else {
                    CheckVersionModel.this.BIBFailed(baseIB, model);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                CheckVersionModel.this.BIBFailed(baseIB, new ResultsModel(-999, "网络超时"));
            }
        });
    }
}
