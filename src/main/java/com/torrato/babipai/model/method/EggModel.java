/*
 * Wraps the egg endpoints under /member_egg as asynchronous POST calls that report through a
 * BaseModelIB. Each call is skipped when no callback is given; otherwise it sends the current
 * member key plus an egg_id where one is needed. On state 1 it hands the callback a Gson-decoded
 * list, a single decoded object, or the ResultsModel itself. Any other state returns the server's
 * ResultsModel, and network failures become state -999 with the network timeout string.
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
import com.torrato.babipai.model.bean.DpEggClassModel;
import com.torrato.babipai.model.bean.DpEggLevelModel;
import com.torrato.babipai.utils.adapter.ThtGosn;
import com.torrato.babipai.utils.system.DatasStore;

import java.util.ArrayList;

/**
 *    关于蛋的model
 */

public class EggModel extends BaseModel {

    /**
     * 获取蛋的品种数据
     */
    public void class_list(final BaseModelIB bib) {
        // No callback means no request at all, the same guard used by every method in this class.
        if (bib == null) return;
        String url = buildGetUrl("/member_egg/egg_class_list");
        RequestParams params = new RequestParams();
        // Only the member key is sent, so the result cannot be narrowed or paged by the caller.
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel resultsModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (resultsModel.getState() == 1) {
                    // The TypeToken keeps the element type DpEggClassModel at runtime so that Gson
                    // builds typed list entries.
                    ArrayList<DpEggClassModel> eggClassModels = ThtGosn.genGson().fromJson(resultsModel.getJsonDatas(), new TypeToken<ArrayList<DpEggClassModel>>() {
                    }.getType());
                    BIBSuccessful(bib, eggClassModels);
                } else {
                    // A state other than 1 forwards the server's ResultsModel unchanged, keeping
                    // its message for the caller.
                    BIBFailed(bib, resultsModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Every transport error maps to state -999 and the localized network timeout text;
                // the exception and its message are not passed on.
                BIBFailed(bib, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 获取我的蛋列表
     */
    public void egg_list(final BaseModelIB bib) {
        if (bib == null) return;
        String url = buildGetUrl("/member_egg/my_egg_list");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel resultsModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (resultsModel.getState() == 1) {
                    // The list holds DpEggLevelModel, the same type that egg_detail decodes as a
                    // single object, despite the variable name.
                    ArrayList<DpEggLevelModel> eggClassModels = ThtGosn.genGson().fromJson(resultsModel.getJsonDatas(), new TypeToken<ArrayList<DpEggLevelModel>>() {
                    }.getType());
                    BIBSuccessful(bib, eggClassModels);
                } else {
                    BIBFailed(bib, resultsModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(bib, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 获取我的蛋详情
     */
    public void egg_detail(String egg_id, final BaseModelIB bib) {
        if (bib == null) return;
        String url = buildGetUrl("/member_egg/my_egg_detail");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        // egg_id is sent exactly as given, with no check for null or empty.
        params.addBodyParameter("egg_id", egg_id);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel resultsModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (resultsModel.getState() == 1) {
                    // A single object is decoded here, so the data must be one JSON object rather
                    // than an array.
                    DpEggLevelModel eggLevelModel = ThtGosn.genGson().fromJson(resultsModel.getJsonDatas(), new TypeToken<DpEggLevelModel>() {
                    }.getType());
                    BIBSuccessful(bib, eggLevelModel);
                } else {
                    BIBFailed(bib, resultsModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(bib, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 蛋进
     */
    public void make_egg_in(String egg_id, final BaseModelIB bib) {
        if (bib == null) return;
        String url = buildGetUrl("/member_egg/make_egg_in");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("egg_id", egg_id);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel resultsModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (resultsModel.getState() == 1) {
                    // Success passes back the whole ResultsModel, because this call decodes no
                    // data.
                    BIBSuccessful(bib, resultsModel);
                } else {
                    BIBFailed(bib, resultsModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(bib, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }
}
