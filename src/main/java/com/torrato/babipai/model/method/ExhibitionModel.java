/*
 * Wraps the server's exhibition calls: list exhibitions, show one exhibition, list and show the
 * member's ticket orders, buy a ticket and verify one. Each method returns at once if no listener
 * is given. Otherwise it builds a POST body that starts with the current member's key, adds its
 * own fields, sends it through the helper inherited from BaseModel, and reads the reply text as a
 * ResultsModel. On state 1, five methods parse the data part with Gson into a bean or a list and
 * pass it to BIBSuccessful, while add_order passes the ResultsModel itself. Any other state, an
 * exception in the try around that step, or a transport failure goes to BIBFailed.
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
import com.torrato.babipai.model.bean.ExpoInfoBean;
import com.torrato.babipai.model.bean.TicketsBean;
import com.torrato.babipai.utils.adapter.ThtGosn;
import com.torrato.babipai.utils.system.DatasStore;

import java.util.ArrayList;

/**
 * 展览相关
 */
public class ExhibitionModel extends BaseModel {

    /**
     * 展览列表
     */
    public void expo_list(int page, final BaseModel.BaseModelIB listener) {
        // With no listener there is nowhere to deliver the result, so no request is sent at all.
        if (null == listener) {
            return;
        }
        String strUrl = buildGetUrl("/expo/expo_list");
        RequestParams mParams = new RequestParams();
        // The key is read from the member held by DatasStore at the moment of the call, not when
        // the model was built.
        mParams.addBodyParameter("key", DatasStore.getCurMember().key);
        // The page goes out as decimal text, for example 2 becomes "2". The server decides the
        // page size and what a page past the end returns.
        mParams.addBodyParameter("page", page + "");
        genHttpUtils().send(HttpRequest.HttpMethod.POST, strUrl, mParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The whole reply is turned into a ResultsModel first, and only its state and data
                // part are used below.
                ResultsModel myResultModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                // State 1 is the only value treated as success. Any other state is forwarded to
                // the listener with the server's own ResultsModel, unchanged.
                if (myResultModel.getState() == 1) {
                    try {
                        // The anonymous TypeToken subclass keeps the generic element type at run
                        // time, so Gson builds ExpoInfoBean objects instead of plain maps.
                        ArrayList<ExpoInfoBean> mBean = ThtGosn.genGson().fromJson(myResultModel.getJsonDatas(), new TypeToken<ArrayList<ExpoInfoBean>>() {
                        }.getType());
                        BIBSuccessful(listener, mBean);
                    } catch (Exception e) {
                        // Any exception inside the try becomes a failure with code -999 and a
                        // fixed message asking the user to contact customer service.
                        BIBFailed(listener, new ResultsModel(-999, "数据异常,请联系客服"));
                    }
                } else {
                    BIBFailed(listener, myResultModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Every transport error gets the same -999 code and the localized network-timeout
                // text. The exception and message passed in are not used.
                BIBFailed(listener, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 展览详细
     */
    public void expo_detail(int expo_id, final BaseModel.BaseModelIB listener) {
        if (null == listener) {
            return;
        }
        // Follows the same flow as expo_list, with expo_id as text instead of a page number.
        String strUrl = buildGetUrl("/expo/expo_detail");
        RequestParams mParams = new RequestParams();
        mParams.addBodyParameter("key", DatasStore.getCurMember().key);
        mParams.addBodyParameter("expo_id", expo_id + "");
        genHttpUtils().send(HttpRequest.HttpMethod.POST, strUrl, mParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel myResultModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (myResultModel.getState() == 1) {
                    try {
                        // The data part is read as a single ExpoInfoBean, so a list-shaped data
                        // part makes Gson throw and ends in the catch below.
                        ExpoInfoBean mBean = ThtGosn.genGson().fromJson(myResultModel.getJsonDatas(), new TypeToken<ExpoInfoBean>() {
                        }.getType());
                        BIBSuccessful(listener, mBean);
                    } catch (Exception e) {
                        BIBFailed(listener, new ResultsModel(-999, "数据异常,请联系客服"));
                    }
                } else {
                    BIBFailed(listener, myResultModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(listener, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 展览订单详细
     */
    public void my_expo_order_detail(int expo_order_id, final BaseModel.BaseModelIB listener) {
        if (null == listener) {
            return;
        }
        String strUrl = buildGetUrl("/expo/my_expo_order_detail");
        RequestParams mParams = new RequestParams();
        mParams.addBodyParameter("key", DatasStore.getCurMember().key);
        // The order id is sent as decimal text. The reply is read as a TicketsBean, the same type
        // used for each entry of my_expo_order_list and for the verification reply.
        mParams.addBodyParameter("expo_order_id", expo_order_id + "");
        genHttpUtils().send(HttpRequest.HttpMethod.POST, strUrl, mParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel myResultModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (myResultModel.getState() == 1) {
                    try {
                        TicketsBean mBean = ThtGosn.genGson().fromJson(myResultModel.getJsonDatas(), new TypeToken<TicketsBean>() {
                        }.getType());
                        BIBSuccessful(listener, mBean);
                    } catch (Exception e) {
                        BIBFailed(listener, new ResultsModel(-999, "数据异常,请联系客服"));
                    }
                } else {
                    BIBFailed(listener, myResultModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(listener, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 我的展览门票列表
     */
    public void my_expo_order_list(int page, final BaseModel.BaseModelIB listener) {
        if (null == listener) {
            return;
        }
        // Same paging rules as expo_list, but every element of the returned list is a TicketsBean.
        String strUrl = buildGetUrl("/expo/my_expo_order_list");
        RequestParams mParams = new RequestParams();
        mParams.addBodyParameter("key", DatasStore.getCurMember().key);
        mParams.addBodyParameter("page", page + "");
        genHttpUtils().send(HttpRequest.HttpMethod.POST, strUrl, mParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel myResultModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (myResultModel.getState() == 1) {
                    try {
                        ArrayList<TicketsBean> mBean = ThtGosn.genGson().fromJson(myResultModel.getJsonDatas(), new TypeToken<ArrayList<TicketsBean>>() {
                        }.getType());
                        BIBSuccessful(listener, mBean);
                    } catch (Exception e) {
                        BIBFailed(listener, new ResultsModel(-999, "数据异常,请联系客服"));
                    }
                } else {
                    BIBFailed(listener, myResultModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(listener, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 购买展览门票
     */
    public void add_order(String name, String mobile, int expo_id, String password, final BaseModel.BaseModelIB listener) {
        if (null == listener) {
            return;
        }
        String strUrl = buildGetUrl("/expo/add_order");
        RequestParams mParams = new RequestParams();
        mParams.addBodyParameter("key", DatasStore.getCurMember().key);
        // The password argument is sent in the payment_code field, together with the buyer's name
        // and mobile for the ticket.
        mParams.addBodyParameter("payment_code", password);
        mParams.addBodyParameter("name", name);
        mParams.addBodyParameter("mobile", mobile);
        // expo_id is turned into text the same way as the page numbers above.
        mParams.addBodyParameter("expo_id", expo_id + "");
        genHttpUtils().send(HttpRequest.HttpMethod.POST, strUrl, mParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel myResultModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (myResultModel.getState() == 1) {
                    try {
                        // No data is parsed on success. The listener gets the whole ResultsModel,
                        // and the try covers only this hand-off, so an exception thrown during it
                        // becomes the -999 failure.
                        BIBSuccessful(listener, myResultModel);
                    } catch (Exception e) {
                        BIBFailed(listener, new ResultsModel(-999, "数据异常,请联系客服"));
                    }
                } else {
                    BIBFailed(listener, myResultModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(listener, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 门票验证
     */
    public void verification_expo_order(String expo_order_sn, final BaseModel.BaseModelIB listener) {
        if (null == listener) {
            return;
        }
        String strUrl = buildGetUrl("/expo/verification_expo_order");
        RequestParams mParams = new RequestParams();
        mParams.addBodyParameter("key", DatasStore.getCurMember().key);
        // The serial string is sent in the expo_order_id field. Adding "" leaves a non-null String
        // as it is and turns null into the text "null".
        mParams.addBodyParameter("expo_order_id", expo_order_sn + "");
        genHttpUtils().send(HttpRequest.HttpMethod.POST, strUrl, mParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel myResultModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (myResultModel.getState() == 1) {
                    try {
                        // A successful verification reply is read as one TicketsBean.
                        TicketsBean mBean = ThtGosn.genGson().fromJson(myResultModel.getJsonDatas(), new TypeToken<TicketsBean>() {
                        }.getType());
                        BIBSuccessful(listener, mBean);
                    } catch (Exception e) {
                        BIBFailed(listener, new ResultsModel(-999, "数据异常,请联系客服"));
                    }
                } else {
                    BIBFailed(listener, myResultModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(listener, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }
}
