/*
 * Wraps the prize calls: a paged list of prize records, the current task list, and a call made
 * after sharing. Each method returns at once when there is no listener, posts the member's key
 * (plus the page for the record list), and reads the reply as a ResultsModel whose state 1 means
 * success. The record and task replies are parsed with Gson into lists of PrizeData and LuckyTask.
 * share_add_luck_num passes the ResultsModel itself. Other states and transport errors go to
 * BIBFailed, and transport errors always carry code -999.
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
import com.torrato.babipai.model.bean.LuckyTask;
import com.torrato.babipai.model.bean.PrizeData;
import com.torrato.babipai.utils.adapter.ThtGosn;
import com.torrato.babipai.utils.system.DatasStore;

import java.util.ArrayList;

/**
 * 幸运码相关
 */
public class PrizeModel extends BaseModel {

    /**
     * 中奖记录
     */
    public void prize_log_list(int page,final BaseModel.BaseModelIB listener) {
        // No listener means no request.
        if (null == listener) {
            return;
        }
        String strUrl = buildGetUrl("/prize/prize_log_list");
        RequestParams mParams = new RequestParams();
        // The page is sent as decimal text, for example 3 becomes "3".
        mParams.addBodyParameter("page",page+"");
        mParams.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, strUrl, mParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel myResultModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (myResultModel.getState() == 1) {
                    // The anonymous TypeToken keeps ArrayList<PrizeData> at run time for Gson. The
                    // parse is not inside a try block.
                    ArrayList<PrizeData> mBean = ThtGosn.genGson().fromJson(myResultModel.getJsonDatas(), new TypeToken<ArrayList<PrizeData>>() {
                    }.getType());
                    BIBSuccessful(listener, mBean);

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
     *获取任务
     */
    public void prize_task(final BaseModel.BaseModelIB listener) {
        if (null == listener) {
            return;
        }
        String strUrl = buildGetUrl("/prize/prize_task");
        RequestParams mParams = new RequestParams();
        // The request carries no fields besides the member key.
        mParams.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, strUrl, mParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel myResultModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (myResultModel.getState() == 1) {
                    // Each task entry in the data part is parsed into a LuckyTask.
                    ArrayList<LuckyTask> mBean = ThtGosn.genGson().fromJson(myResultModel.getJsonDatas(), new TypeToken<ArrayList<LuckyTask>>() {
                    }.getType());
                    BIBSuccessful(listener, mBean);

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
     * 任务
     */
    public void share_add_luck_num(final BaseModel.BaseModelIB listener) {
        if (null == listener) {
            return;
        }
        String strUrl = buildGetUrl("/prize/share_add_luck_num");
        RequestParams mParams = new RequestParams();
        mParams.addBodyParameter("key", DatasStore.getCurMember().key);
        // Sent with the leading false argument, as in HomeModel.get_week, unlike the other two
        // methods in this class.
        genHttpUtils().send(false,HttpRequest.HttpMethod.POST, strUrl, mParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel myResultModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (myResultModel.getState() == 1) {
                    // Success carries no bean. The listener receives the whole ResultsModel and
                    // reads its state and data itself.
                    BIBSuccessful(listener, myResultModel);

                } else {
                    BIBFailed(listener, myResultModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Any transport error becomes -999 with the network-timeout text. The exception
                // and message passed in are not used.
                BIBFailed(listener, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }
}
