/*
 * Wraps the server's dynamic endpoints, plus one member collection endpoint, as asynchronous POST
 * calls whose outcome reaches the caller through a BaseModelIB. Each method returns early without
 * a callback, builds the URL with buildGetUrl, fills the form body with the current member's key
 * and its own arguments, and sends it through the object from genHttpUtils. The response body is
 * parsed into a ResultsModel. State 1 sends either that model or Gson-decoded data to
 * BIBSuccessful. Any other state sends the parsed model to BIBFailed, and transport errors become
 * a local ResultsModel with state -999.
 */
package com.torrato.babipai.model.method;

import android.text.TextUtils;

import com.example.dependencies.BusProvider;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.torrato.babipai.AppContext;
import com.torrato.babipai.R;
import com.torrato.babipai.even.RefreshPageEvent;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.CollectDynamicBean;
import com.torrato.babipai.model.bean.DpCommentsModel;
import com.torrato.babipai.model.bean.DpDynamicModel;
import com.torrato.babipai.utils.adapter.ThtGosn;
import com.torrato.babipai.utils.system.DatasStore;

import java.util.ArrayList;

/**
 * 动态model
 */

public class DynamicModel extends BaseModel {

    /**
     * 举报
     */
    public void make_report(String be_id, int type, String reason, final BaseModelIB bib) {
        // Without a callback there is nobody to report to, so no request is sent at all; every
        // method in this class opens with the same guard.
        if (bib == null) return;
        String url = buildGetUrl("/dynamic/make_report");
        RequestParams params = new RequestParams();
        // The key is read from DatasStore when the method is called, so a current member must
        // already be set before any method here runs.
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("be_id", be_id);
        // Numeric arguments travel as decimal text because form parameters are strings; type 3 is
        // sent as "3".
        params.addBodyParameter("type", type + "");
        params.addBodyParameter("reason", reason);
        // send returns before any response exists; the result arrives later through exactly one of
        // the two overrides below.
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The raw response text is parsed into a ResultsModel whose state alone decides
                // the branch taken.
                ResultsModel resultsModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                // Only state 1 counts as success; for this call the caller receives the whole
                // ResultsModel rather than any decoded data.
                if (resultsModel.getState() == 1) {
                    BIBSuccessful(bib, resultsModel);
                } else {
                    // Any other state passes the server's own ResultsModel to the failure path, so
                    // its state and message reach the caller unchanged.
                    BIBFailed(bib, resultsModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Every transport error is reported the same way, whatever its exception and
                // message: state -999 with the localized network timeout text, while e and s are
                // dropped.
                BIBFailed(bib, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 发表评论
     */
    public void publish_comments(String dynamic_id, String content, String reply_id, final BaseModelIB bib) {
        if (bib == null) return;
        String url = buildGetUrl("/dynamic/publish_comments");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("dynamic_id", dynamic_id);
        params.addBodyParameter("content", content);
        // reply_id is sent exactly as given, with no check for null or empty.
        params.addBodyParameter("reply_id", reply_id);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel resultsModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (resultsModel.getState() == 1) {
                    // The RefreshPageEvent is posted on the bus before the caller's success
                    // callback runs, so subscribers are told first; no other method in this class
                    // posts it.
                    BusProvider.getInstance().post(new RefreshPageEvent());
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

    /**
     * 通用点赞
     */
    public void make_zan(String dynamic_id, final BaseModelIB bib) {
        if (bib == null) return;
        String url = buildGetUrl("/dynamic/make_zan");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        // Only the key and dynamic_id are sent; the request carries no like or unlike flag.
        params.addBodyParameter("dynamic_id", dynamic_id);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel resultsModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (resultsModel.getState() == 1) {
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

    /**
     * 删除评论
     */
    public void del_comments(String comments_id, final BaseModelIB bib) {
        if (bib == null) return;
        String url = buildGetUrl("/dynamic/del_comments");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        // The comment is identified only by comments_id; no dynamic_id is sent with it.
        params.addBodyParameter("comments_id", comments_id);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel resultsModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (resultsModel.getState() == 1) {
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

    /**
     * 评论列表
     */
    public void comments_list(int page, String dynamic_id, String reply_id, final BaseModelIB bib) {
        if (bib == null) return;
        String url = buildGetUrl("/dynamic/comments_list");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("reply_id", reply_id);
        params.addBodyParameter("dynamic_id", dynamic_id);
        // page is sent as text, so page 2 becomes "2"; the list returned for that page is whatever
        // the server decodes to.
        params.addBodyParameter("page", page + "");
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel resultsModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (resultsModel.getState() == 1) {
                    // The anonymous TypeToken subclass keeps the full generic type
                    // ArrayList<DpCommentsModel> at runtime, which Gson needs to build typed
                    // elements despite erasure.
                    ArrayList<DpCommentsModel> commentsModels = ThtGosn.genGson().fromJson(resultsModel.getJsonDatas(), new TypeToken<ArrayList<DpCommentsModel>>() {
                    }.getType());
                    // Here success delivers the decoded list, not the ResultsModel, so what a
                    // success callback receives depends on the method: a ResultsModel, a list or a
                    // single object.
                    BIBSuccessful(bib, commentsModels);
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
     * 发布动态
     */
    public void post_add(String title, String content, String images, final BaseModelIB bib) {
        if (bib == null) return;
        // The request goes to publish_dynamic; title, content and images are sent as given, with
        // images passed as a single string.
        String url = buildGetUrl("/dynamic/publish_dynamic");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("content", content);
        params.addBodyParameter("title", title);
        params.addBodyParameter("images", images);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel resultsModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (resultsModel.getState() == 1) {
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

    /**
     * 通用动态列表
     */
    public void dynamic_list(int page, int model, int type, String be_id, String keyword, final BaseModelIB bib) {
        if (bib == null) return;
        String url = buildGetUrl("/dynamic/dynamic_list");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        // be_id is added only when it is non-empty; TextUtils.isEmpty treats null and "" alike, so
        // both omit the field, while keyword and the other fields are always added.
        if (!TextUtils.isEmpty(be_id)) params.addBodyParameter("be_id", be_id);
        params.addBodyParameter("type", type + "");
        params.addBodyParameter("model", model + "");
        params.addBodyParameter("keyword", keyword);
        params.addBodyParameter("page", page + "");
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel resultsModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (resultsModel.getState() == 1) {
                    // Decoded as a list of DpDynamicModel, the same element type that
                    // user_dynamic_list and store_dynamic_list produce from this endpoint.
                    ArrayList<DpDynamicModel> feedModels = ThtGosn.genGson().fromJson(resultsModel.getJsonDatas(), new TypeToken<ArrayList<DpDynamicModel>>() {
                    }.getType());
                    BIBSuccessful(bib, feedModels);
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
     * 我收藏的动态列表
     */
    public void my_col_dynamic_list(final boolean isShow, int page, final BaseModelIB bib) {
        if (bib == null) return;
        // This call targets the member collection endpoint rather than a dynamic one, with type
        // fixed at "2".
        String url = buildGetUrl("/member/my_col_list");
        RequestParams params = new RequestParams();
        params.addBodyParameter("type", "2");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        // The isShow flag is passed through to the longer send overload; methods that take no flag
        // use the shorter one.
        genHttpUtils().send(isShow, HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel resultsModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (resultsModel.getState() == 1) {
                    // Decoding is wrapped here, so if Gson throws on the data the caller gets a
                    // failure with state -999 and a fixed message instead of a list.
                    try {
                        ArrayList<CollectDynamicBean> tBeenlist = ThtGosn.genGson().fromJson(resultsModel.getJsonDatas(), new TypeToken<ArrayList<CollectDynamicBean>>() {
                        }.getType());
                        BIBSuccessful(bib, tBeenlist);
                    } catch (Exception e) {
                        BIBFailed(bib, new ResultsModel(-999, "数据异常,请联系客服"));
                    }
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
     * 获取他人动态列表
     */
    public void user_dynamic_list(int page, int user_id, final BaseModelIB bib) {
        if (bib == null) return;
        // Same endpoint as dynamic_list with model and type preset; user_dynamic_list(3, 42, bib)
        // posts be_id "42", type "2", model "2", page "3", and no keyword field.
        String url = buildGetUrl("/dynamic/dynamic_list");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("be_id", user_id + "");
        params.addBodyParameter("type", "2");
        params.addBodyParameter("model", "2");
        params.addBodyParameter("page", page + "");
        // The flag of the longer send overload is fixed at false for this call.
        genHttpUtils().send(false, HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel resultsModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (resultsModel.getState() == 1) {
                    ArrayList<DpDynamicModel> feedModels = ThtGosn.genGson().fromJson(resultsModel.getJsonDatas(), new TypeToken<ArrayList<DpDynamicModel>>() {
                    }.getType());
                    BIBSuccessful(bib, feedModels);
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
     * 馆动态列表
     */
    public void store_dynamic_list(int page, String store_id, final BaseModelIB bib) {
        if (bib == null) return;
        String url = buildGetUrl("/dynamic/dynamic_list");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        // Preset variant of dynamic_list with type "1" and model "2"; unlike dynamic_list, be_id
        // is added even when store_id is null or empty.
        params.addBodyParameter("type", "1");
        params.addBodyParameter("model", "2");
        params.addBodyParameter("be_id", store_id);
        params.addBodyParameter("page", page + "");
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel resultsModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (resultsModel.getState() == 1) {
                    ArrayList<DpDynamicModel> feedModels = ThtGosn.genGson().fromJson(resultsModel.getJsonDatas(), new TypeToken<ArrayList<DpDynamicModel>>() {
                    }.getType());
                    BIBSuccessful(bib, feedModels);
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
     * 删除动态
     */
    public void del_dynamic(int dynamic_id, final BaseModelIB bib) {
        if (bib == null) return;
        String url = buildGetUrl("/dynamic/del_dynamic");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        // The int id is turned into text, so id 15 is sent as "15".
        params.addBodyParameter("dynamic_id", dynamic_id + "");
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel resultsModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (resultsModel.getState() == 1) {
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

    /**
     * 查看动态详情
     */
    public void dynamic_detail(boolean isShow, String dynamic_id, final BaseModelIB bib) {
        if (bib == null) return;
        String url = buildGetUrl("/dynamic/dynamic_detail");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("dynamic_id", dynamic_id);
        // isShow is passed to send, just as in my_col_dynamic_list.
        genHttpUtils().send(isShow, HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel resultsModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (resultsModel.getState() == 1) {
                    // A single DpDynamicModel is decoded here, not a list, so the data must be one
                    // JSON object.
                    DpDynamicModel feedModel = ThtGosn.genGson().fromJson(resultsModel.getJsonDatas(), new TypeToken<DpDynamicModel>() {
                    }.getType());
                    BIBSuccessful(bib, feedModel);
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
