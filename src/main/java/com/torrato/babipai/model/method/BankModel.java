/*
 * Wraps the member bank-card endpoints: each method posts to a /member_bank path with the current
 * member's key and reports to a BaseModelIB callback. A response with state 1 is routed to
 * BIBSuccessful, and any other state to BIBFailed. Transport failures become state -999 with the
 * localized timeout text. The detail and list calls decode their JSON data with Gson inside a try
 * block, so a decoding error becomes a -999 failure with a fixed support message instead of
 * escaping the callback.
 */
package com.torrato.babipai.model.method;

import android.app.Activity;
import android.text.TextUtils;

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
import com.torrato.babipai.model.bean.DpBankModel;
import com.torrato.babipai.utils.adapter.ThtGosn;
import com.torrato.babipai.utils.system.DatasStore;

import java.util.ArrayList;

/**
 * Each instance is tied to the Activity passed in, but the request methods below read only the
 * shared DatasStore member and their arguments.
 */
public class BankModel extends BaseModel {

    private Activity mActivity = null;

    /**
     * The activity is stored as given; the constructor does not check it for null.
     */
    public BankModel(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 新增或修改银行卡
     *
     * @param bank_id
     * @param bank_name
     * @param name
     * @param bank_code
     * @param bib
     */
    public void add_modify_bank(String bank_id, String bank_name, String name, String bank_code, final BaseModelIB bib) {
        // With no callback, nothing is sent.
        if (bib == null)
            return;
        String url = this.buildGetUrl("/member_bank/add_modify_bank");
        RequestParams reqParams = new RequestParams();
        // A null or empty bank_id omits the field, which lets this one endpoint serve both new and
        // existing cards.
        if (!TextUtils.isEmpty(bank_id))
            reqParams.addBodyParameter("bank_id", bank_id);
        reqParams.addBodyParameter("bank_name", bank_name);
        reqParams.addBodyParameter("name", name);
        reqParams.addBodyParameter("bank_code", bank_code);
        // The key comes from the current member at call time, so a request made after a member
        // change carries the new key.
        reqParams.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, reqParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel rs = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rs.getState() == 1) {
                    BankModel.this.BIBSuccessful(bib, rs);
                } else {
                    BankModel.this.BIBFailed(bib, rs);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BankModel.this.BIBFailed(bib, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 银行卡详情
     *
     * @param bank_id
     * @param bib
     */
    public void bank_info(String bank_id, final BaseModelIB bib) {
        // The bank_id is sent even when empty, unlike add_modify_bank.
        if (bib == null)
            return;
        String url = this.buildGetUrl("/member_bank/bank_info");
        RequestParams reqParams = new RequestParams();
        reqParams.addBodyParameter("bank_id", bank_id);
        reqParams.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, reqParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel rs = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rs.getState() == 1) {
                    // The try covers both decoding and the BIBSuccessful call. An exception thrown
                    // while the callback handles success therefore also triggers BIBFailed with
                    // -999.
                    try {
                        DpBankModel returnModel = ThtGosn.genGson().fromJson(rs.getJsonDatas(), new TypeToken<DpBankModel>() {
                        }.getType());
                        BankModel.this.BIBSuccessful(bib, returnModel);
                    } catch (Exception e) {
                        // State -999 is shared with network failures, so the two cases can be told
                        // apart only by the message text.
                        BankModel.this.BIBFailed(bib, new ResultsModel(-999, "数据异常,请联系客服"));
                    }
                } else {
                    BankModel.this.BIBFailed(bib, rs);
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BankModel.this.BIBFailed(bib, new ResultsModel(-999,AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 银行卡列表
     *
     * @param page
     * @param bib
     */
    public void bank_list(int page, final BaseModelIB bib) {
        if (bib == null)
            return;
        String url = this.buildGetUrl("/member_bank/bank_list");
        RequestParams reqParams = new RequestParams();
        // The page number is sent as text, so page 2 becomes "2"; the server defines the
        // numbering.
        reqParams.addBodyParameter("page", page + "");
        reqParams.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, reqParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel rs = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rs.getState() == 1) {
                    try {
                        // A successful response yields an ArrayList<DpBankModel>. Any decoding
                        // error is caught below and turned into a failure.
                        ArrayList<DpBankModel> returnModel = ThtGosn.genGson().fromJson(rs.getJsonDatas(), new TypeToken<ArrayList<DpBankModel>>() {
                        }.getType());
                        BankModel.this.BIBSuccessful(bib, returnModel);
                    } catch (Exception e) {
                        BankModel.this.BIBFailed(bib, new ResultsModel(-999, "数据异常,请联系客服"));
                    }
                } else {
                    BankModel.this.BIBFailed(bib, rs);
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BankModel.this.BIBFailed(bib, new ResultsModel(-999,AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 删除银行卡
     *
     * @param bank_id
     * @param bib
     */
    public void del_bank(String bank_id, final BaseModelIB bib) {
        // Deletes a card by id. Success returns the raw ResultsModel, because nothing needs to be
        // decoded.
        if (bib == null)
            return;
        String url = this.buildGetUrl("/member_bank/del_bank");
        RequestParams reqParams = new RequestParams();
        reqParams.addBodyParameter("bank_id", bank_id);
        reqParams.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, reqParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel rs = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rs.getState() == 1) {
                    BankModel.this.BIBSuccessful(bib, rs);
                } else {
                    BankModel.this.BIBFailed(bib, rs);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // As in the other calls, the HttpException and its message are dropped in favour
                // of the fixed timeout string.
                BankModel.this.BIBFailed(bib, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }
}
