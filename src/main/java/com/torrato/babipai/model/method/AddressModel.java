/*
 * Wraps the address endpoints of the server: each public method builds a POST request for one path
 * with buildGetUrl, sends it asynchronously through genHttpUtils and reports the outcome to the
 * supplied BaseModelIB. The response text is parsed into a ResultsModel. State 1 goes to
 * BIBSuccessful, carrying either that ResultsModel or address beans decoded from its JSON data
 * with Gson. Any other state goes to BIBFailed with the ResultsModel unchanged. Transport errors
 * become a ResultsModel with state -999 and the localized network-timeout text. The methods keep
 * no instance state of their own, but all except all_area_list read the key of the current member
 * from DatasStore when they build the request.
 */
package com.torrato.babipai.model.method;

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
import com.torrato.babipai.model.bean.DpMemberAddressModel;
import com.torrato.babipai.utils.adapter.ThtGosn;
import com.torrato.babipai.utils.system.DatasStore;

import java.util.ArrayList;

/**
 * Methods can be called in any order; each one is a self-contained request whose result arrives
 * later on the callback, not as a return value.
 */
public class AddressModel extends BaseModel {
    /**
     * Deletes one address by id. On success the callback receives the raw ResultsModel, because
     * the endpoint returns no bean to decode.
     */
    public void address_del(String address_id, final BaseModelIB bib) {
        // Without a callback the request is never sent, so a caller cannot fire and forget.
        if (bib == null)
            return;
        String url = this.buildGetUrl("/address/del_address");
        RequestParams reqParams = new RequestParams();
        reqParams.addBodyParameter("address_id", address_id);
        // The member key authenticates the call and is read at request time, so it reflects
        // whoever is logged in when the method runs.
        reqParams.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, reqParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel rs = ResultsModel.getInstanseFromStr(responseInfo.result);
                // Only state 1 counts as success; every other value, including the -999 built
                // below, is treated as failure by the caller.
                if (rs.getState() == 1) {
                    AddressModel.this.BIBSuccessful(bib, rs);
                } else {
                    AddressModel.this.BIBFailed(bib, rs);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Network errors and HttpException details are collapsed into one fixed message,
                // so the callback cannot tell a timeout from other transport failures.
                AddressModel.this.BIBFailed(bib, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * Both adding and editing use one endpoint. The two cases differ only in whether address_id is
     * sent.
     */
    public void address_add(String address_id, String name, String mobile, String address, String detail, int is_default, final BaseModelIB bib) {
        if (bib == null)
            return;
        String url = this.buildGetUrl("/address/add_modify_address");
        RequestParams reqParams = new RequestParams();
        // A null or empty id sends no address_id field at all, rather than an empty one.
        if (!TextUtils.isEmpty(address_id))
            reqParams.addBodyParameter("address_id", address_id);
        reqParams.addBodyParameter("name", name);
        reqParams.addBodyParameter("mobile", mobile);
        reqParams.addBodyParameter("address", address);
        reqParams.addBodyParameter("detail", detail);
        // is_default is sent as text, so 1 becomes "1" and 0 becomes "0".
        reqParams.addBodyParameter("is_default", is_default + "");
        reqParams.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, reqParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel rs = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rs.getState() == 1) {
                    AddressModel.this.BIBSuccessful(bib, rs);
                } else {
                    AddressModel.this.BIBFailed(bib, rs);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                AddressModel.this.BIBFailed(bib, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * Fetches one address and, on state 1, hands the callback a single DpMemberAddressModel
     * decoded from the JSON data, instead of the ResultsModel.
     */
    public void address_info(String address_id, final BaseModelIB bib) {
        if (bib == null)
            return;
        String url = this.buildGetUrl("/address/address_info");
        RequestParams reqParams = new RequestParams();
        // As in address_add, an empty id leaves the field out of the request.
        if (!TextUtils.isEmpty(address_id))
            reqParams.addBodyParameter("address_id", address_id);
        reqParams.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, reqParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel rs = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rs.getState() == 1) {
                    // The anonymous TypeToken subclass captures the target type for Gson; the
                    // result type must match what the callback expects to cast.
                    DpMemberAddressModel returnModels = ThtGosn.genGson().fromJson(rs.getJsonDatas(), new TypeToken<DpMemberAddressModel>(){}.getType());
                    AddressModel.this.BIBSuccessful(bib, returnModels);
                } else {
                    AddressModel.this.BIBFailed(bib, rs);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                AddressModel.this.BIBFailed(bib, new ResultsModel(-999,AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * Lists the member's addresses; showDialog is forwarded to the send overload, so the caller
     * decides whether a progress dialog appears.
     */
    public void address_list(boolean showDialog, final BaseModelIB bib) {
        if (bib == null)
            return;
        String url = this.buildGetUrl("/address/address_list");
        RequestParams reqParams = new RequestParams();
        reqParams.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(showDialog,HttpRequest.HttpMethod.POST, url, reqParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel rs = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rs.getState() == 1) {
                    // The list form of the TypeToken keeps the element type, so Gson builds
                    // DpMemberAddressModel items, not generic maps.
                    ArrayList<DpMemberAddressModel> returnModels = ThtGosn.genGson().fromJson(rs.getJsonDatas(), new TypeToken<ArrayList<DpMemberAddressModel>>(){}.getType());
                    AddressModel.this.BIBSuccessful(bib, returnModels);
                } else {
                    AddressModel.this.BIBFailed(bib, rs);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                AddressModel.this.BIBFailed(bib, new ResultsModel(-999,AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * Marks one address as the default. Like address_del, success carries only the ResultsModel.
     */
    public void set_default(String address_id, final BaseModelIB bib) {
        if (bib == null)
            return;
        String url = this.buildGetUrl("/address/set_default");
        RequestParams reqParams = new RequestParams();
        reqParams.addBodyParameter("address_id", address_id);
        reqParams.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, reqParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel rs = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rs.getState() == 1) {
                    AddressModel.this.BIBSuccessful(bib, rs);
                } else {
                    AddressModel.this.BIBFailed(bib, rs);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                AddressModel.this.BIBFailed(bib, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    public void member_default_address(final BaseModelIB bib) {
        if (bib == null)
            return;
        // This path lies under /MemberAddress rather than /address, unlike the other address calls
        // here.
        String url = this.buildGetUrl("/MemberAddress/member_default_address");
        RequestParams reqParams = new RequestParams();
        reqParams.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, reqParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel rs = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rs.getState() == 1) {
                    // Decodes a single bean, so callers of this method and of address_info receive
                    // the same result type.
                    DpMemberAddressModel returnModels = ThtGosn.genGson().fromJson(rs.getJsonDatas(), new TypeToken<DpMemberAddressModel>(){}.getType());
                    AddressModel.this.BIBSuccessful(bib, returnModels);
                } else {
                    AddressModel.this.BIBFailed(bib, rs);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                AddressModel.this.BIBFailed(bib, new ResultsModel(-999,AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * Loads the area list. It sends no member key, so it does not depend on the logged-in member.
     */
    public void all_area_list(final BaseModelIB bib) {
        if (bib == null)
            return;
        String url = this.buildGetUrl("/common/area_list");
        RequestParams reqParams = new RequestParams();
        // The false argument suppresses the dialog for this background-style load.
        genHttpUtils().send(false,HttpRequest.HttpMethod.POST, url, reqParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel rs = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rs.getState() == 1) {
                    // Areas are decoded into DpMemberAddressModel items, so the callback receives
                    // ArrayList<DpMemberAddressModel> just as it does from address_list.
                    ArrayList<DpMemberAddressModel> returnModels = ThtGosn.genGson().fromJson(rs.getJsonDatas(), new TypeToken<ArrayList<DpMemberAddressModel>>(){}.getType());
                    AddressModel.this.BIBSuccessful(bib, returnModels);
                } else {
                    AddressModel.this.BIBFailed(bib, rs);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                AddressModel.this.BIBFailed(bib, new ResultsModel(-999,AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }
}
