/*
 * Calls the store endpoints: listing stores by type, category and keyword, a keyword search that
 * reuses the same list endpoint, following a store and loading one store's details. Each method
 * returns silently when given a null callback. Otherwise it posts form parameters that include the
 * current member's key and delivers either parsed beans or the server's ResultsModel through
 * BIBSuccessful and BIBFailed. State 1 marks success, and a transport error becomes a -999 result
 * carrying the network timeout string. None of these methods posts a bus event.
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
import com.torrato.babipai.model.bean.DpStoreData;
import com.torrato.babipai.model.bean.DpStoreModel;
import com.torrato.babipai.utils.adapter.ThtGosn;
import com.torrato.babipai.utils.system.DatasStore;

import java.util.ArrayList;

public class StoreModel extends BaseModel {
    /**
     * 店铺列表
     *
     * @param keyword 搜索关键字
     */
    public void store_list(int type, String gc_id, String keyword, final BaseModelIB bib) {
        if (bib == null) {
            return;
        }
        String url = buildGetUrl("/store/store_list");
        RequestParams requestParams = new RequestParams();
        // The member key is read once, when the request is built.
        requestParams.addBodyParameter("key", DatasStore.getCurMember().key);
        // type is sent as decimal text, for example 2 becomes "2".
        requestParams.addBodyParameter("type", type + "");
        requestParams.addBodyParameter("gc_id", gc_id);
        requestParams.addBodyParameter("keyword", keyword);
        // false is passed as the first argument of send here, whereas search_store_list calls the
        // overload without that argument.
        genHttpUtils().send(false, HttpRequest.HttpMethod.POST, url, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel res = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (res.getState() == 1) {
                    // Both listing methods decode the payload into the same DpStoreData list type,
                    // so one adapter can display either result.
                    ArrayList<DpStoreData> result = ThtGosn.genGson().fromJson(res.getJsonDatas(), new TypeToken<ArrayList<DpStoreData>>() {
                    }.getType());
                    BIBSuccessful(bib, result);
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
     * 搜索店铺
     */
    public void search_store_list(int type, String keyword, final BaseModelIB bib) {
        if (bib == null) {
            return;
        }
        // Same endpoint as store_list, but no gc_id parameter is added.
        String url = buildGetUrl("/store/store_list");
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("key", DatasStore.getCurMember().key);
        requestParams.addBodyParameter("type", type + "");
        requestParams.addBodyParameter("keyword", keyword);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel res = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (res.getState() == 1) {
                    ArrayList<DpStoreData> result = ThtGosn.genGson().fromJson(res.getJsonDatas(), new TypeToken<ArrayList<DpStoreData>>() {
                    }.getType());
                    BIBSuccessful(bib, result);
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
     * 店铺关注
     */
    public void make_store_atten(String store_id, final BaseModelIB bib) {
        if (bib == null) {
            return;
        }
        String url = buildGetUrl("/store/make_store_atten");
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("key", DatasStore.getCurMember().key);
        // Concatenating with an empty string leaves the id text unchanged, except that a null id
        // is sent as the text null.
        requestParams.addBodyParameter("store_id", store_id + "");
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel res = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (res.getState() == 1) {
                    // The raw ResultsModel is passed on instead of a decoded bean.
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
     * 店铺详情
     */
    public void store_detail(String store_id, final BaseModelIB bib) {
        if (bib == null) {
            return;
        }
        String url = buildGetUrl("/store/store_detail");
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("key", DatasStore.getCurMember().key);
        requestParams.addBodyParameter("store_id", store_id + "");
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel res = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (res.getState() == 1) {
                    // The payload is a single object, decoded into DpStoreModel.
                    DpStoreModel result = ThtGosn.genGson().fromJson(res.getJsonDatas(), new TypeToken<DpStoreModel>() {
                    }.getType());
                    BIBSuccessful(bib, result);
                } else {
                    BIBFailed(bib, res);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Every transport error maps to -999 with the timeout text, the same code used by
                // the other models.
                BIBFailed(bib, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }
}
