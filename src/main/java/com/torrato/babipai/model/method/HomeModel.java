/*
 * Fetches calendar data with one POST that carries only the member's key. On state 1 the data part
 * is parsed into a list of DpWeekModel and passed to the listener; any other state, or a transport
 * error, goes to BIBFailed.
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
import com.torrato.babipai.model.bean.DpWeekModel;
import com.torrato.babipai.utils.adapter.ThtGosn;
import com.torrato.babipai.utils.system.DatasStore;

import java.util.ArrayList;

public class HomeModel extends BaseModel {

    /**
     * 巴比派日历
     */
    public void get_week(final BaseModel.BaseModelIB listener) {
        // Returns without sending anything when there is no listener.
        if (null == listener) {
            return;
        }
        String strUrl = buildGetUrl("/common/get_week");
        RequestParams mParams = new RequestParams();
        mParams.addBodyParameter("key", DatasStore.getCurMember().key);
        // Uses the send overload that takes a leading false argument. Most requests in the other
        // model classes use the four-argument form instead.
        genHttpUtils().send(false, HttpRequest.HttpMethod.POST, strUrl, mParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel myResultModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (myResultModel.getState() == 1) {

                    // This parse has no surrounding try, so a Gson exception leaves onSuccess
                    // instead of being turned into a -999 failure.
                    ArrayList<DpWeekModel> mBean = ThtGosn.genGson().fromJson(myResultModel.getJsonDatas(), new TypeToken<ArrayList<DpWeekModel>>() {
                    }.getType());
                    BIBSuccessful(listener, mBean);

                } else {
                    BIBFailed(listener, myResultModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Any transport failure reaches the listener as -999 with the network-timeout
                // string.
                BIBFailed(listener, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }
}
