/*
 * Groups the common endpoints: requesting and checking a phone verification code, loading the hot
 * posting ranking, adding a collection entry and loading system settings. Each method returns
 * without sending anything when its callback is null. Otherwise it builds POST form parameters and
 * reports state 1 as success and any other state through BIBFailed with the server's result. The
 * two methods that decode a DpSystemModel wrap parsing in a try block and report any exception as
 * a -999 failure with a fixed message. systemInfo also stores a non-null result in DatasStore, so
 * later readers get the last successful reply.
 */
package com.torrato.babipai.model.method;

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
import com.torrato.babipai.model.bean.DpSystemModel;
import com.torrato.babipai.utils.adapter.ThtGosn;
import com.torrato.babipai.utils.system.DatasStore;

public class SystemModel extends BaseModel {

    /**
     * 验证码
     */
    public void identifycode(String phone, final BaseModelIB bib) {
        if (bib == null) {
            return;
        }
        String url = buildGetUrl("/common/identifying_code");
        RequestParams requestParams = new RequestParams();
        // Only the phone number is sent; this call never reads the current member.
        requestParams.addBodyParameter("phone", phone);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel res = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (res.getState() == 1) {
                    BIBSuccessful(bib, res);
                } else {
                    BIBFailed(bib, res);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(bib, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 验证验证码
     */
    public void check_identify(String mobile, String code, int type, final BaseModelIB bib) {
        if (bib == null) {
            return;
        }
        String url = buildGetUrl("/common/check_identify");
        RequestParams requestParams = new RequestParams();
        // Unlike identifycode, checking a code also sends the current member's key.
        requestParams.addBodyParameter("key", DatasStore.getCurMember().key);
        requestParams.addBodyParameter("mobile", mobile);
        requestParams.addBodyParameter("code", code);
        // type is sent as decimal text, for example 1 becomes "1".
        requestParams.addBodyParameter("type", type + "");
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel res = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (res.getState() == 1) {
                    BIBSuccessful(bib, res);
                } else {
                    BIBFailed(bib, res);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(bib, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 热点发布排行
     */
    public void get_show_dynamic(final BaseModelIB bib) {
        if (bib == null) {
            return;
        }
        String url = buildGetUrl("/common/get_show_dynamic");
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel res = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (res.getState() == 1) {
                    // The try covers both parsing and BIBSuccessful, so an exception from either
                    // ends in the same -999 failure with a fixed message instead of escaping into
                    // the HTTP callback.
                    try {
                        // This decodes into the same DpSystemModel type that systemInfo uses, but
                        // nothing is cached here.
                        DpSystemModel result = ThtGosn.genGson().fromJson(res.getJsonDatas(), new TypeToken<DpSystemModel>() {
                        }.getType());
                        BIBSuccessful(bib, result);
                    } catch (Exception e) {
                        BIBFailed(bib, new ResultsModel(-999, "数据异常,请联系客服"));
                    }
                } else {
                    BIBFailed(bib, res);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(bib, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 收藏
     *
     * @param be_id 收藏对象编号
     * @param type  收藏对象类型
     */
    public void make_col(String be_id, int type, final BaseModelIB bib) {
        if (bib == null) {
            return;
        }
        String url = buildGetUrl("/common/make_col");
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("key", DatasStore.getCurMember().key);
        requestParams.addBodyParameter("be_id", be_id);
        // be_id is sent as given and type as its decimal text, so the pair names which object is
        // collected.
        requestParams.addBodyParameter("type", type + "");
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel res = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (res.getState() == 1) {
                    BIBSuccessful(bib, res);
                } else {
                    BIBFailed(bib, res);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(bib, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }


    /**
     * 系统信息，获取成功后缓存
     */
    public void systemInfo(boolean be_show, final BaseModelIB bib) {
        if (bib == null) {
            return;
        }
        String url = buildGetUrl("/common/system");
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("key", DatasStore.getCurMember().key);
        // be_show is forwarded to the request, as cart_total does.
        genHttpUtils().send(be_show, HttpRequest.HttpMethod.POST, url, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel res = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (res.getState() == 1) {
                    try {
                        DpSystemModel result = ThtGosn.genGson().fromJson(res.getJsonDatas(), new TypeToken<DpSystemModel>() {
                        }.getType());
                        // The cache is written before the callback runs, so code reacting to the
                        // callback already sees the new model in DatasStore; a null parse result
                        // leaves the previous cached model in place, and the callback still
                        // receives null.
                        if (result != null)
                            DatasStore.setSystemModel(result);
                        BIBSuccessful(bib, result);
                    } catch (Exception e) {
                        // The same fixed message is used for a parse error and for any exception
                        // raised inside the success callback.
                        BIBFailed(bib, new ResultsModel(-999, "数据异常,请联系客服"));
                    }
                } else {
                    BIBFailed(bib, res);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A transport error never touches the cache, so the previously stored system model
                // stays in use.
                BIBFailed(bib, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

}
