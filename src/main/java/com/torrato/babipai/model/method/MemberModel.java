/*
 * Sends the signed-in member's account requests to the server and reports each result back through
 * a caller-supplied BaseModelIB. Every public method follows the same path: it returns early on a
 * null callback, builds the URL with the inherited buildGetUrl, fills POST body fields, and sends
 * them asynchronously through genHttpUtils. The response body is turned into a ResultsModel, and
 * state 1 counts as success. The login and binding calls that parse a DpMemberModel store it in
 * DatasStore. Most other calls read that stored member's key, so a login must come first.
 */
package com.torrato.babipai.model.method;

import android.util.Log;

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
import com.torrato.babipai.model.bean.DpIntegralModel;
import com.torrato.babipai.model.bean.DpMemberModel;
import com.torrato.babipai.model.bean.DpTicketOrderModel;
import com.torrato.babipai.model.bean.DpTradeLogModel;
import com.torrato.babipai.model.bean.DpfansModel;
import com.torrato.babipai.model.bean.FollowBean;
import com.torrato.babipai.utils.adapter.ThtGosn;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.foundation.utils.LogUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

/**
 * Holds no fields of its own, so an instance carries no state between calls and one instance can
 * serve many requests. The only shared state it touches is the current member in DatasStore:
 * several login and binding responses write it, and most other methods read its key when they
 * build a request. URL building, the HTTP client and the success and failure delivery all come
 * from BaseModel.
 */
public class MemberModel extends BaseModel {


    /**
     * 短信登陆
     *
     * @param *phone,*code
     */
    public void index_phone(String phone, String code, final BaseModelIB paramIB) {
        // With no callback there is nobody to hand a result to, so the method returns before any
        // request is built or sent. Every public method in this class starts with this same guard.
        if (paramIB == null) {
            return;
        }
        // The endpoint path is relative, and buildGetUrl turns it into the full address. This
        // login call sends no key, because no member has to be stored yet.
        String url = buildGetUrl("/login/login_for_code");
        RequestParams params = new RequestParams();
        params.addBodyParameter("mobile", phone);
        params.addBodyParameter("code", code);
        // The client type is always the literal "1". It is sent as a plain text field next to the
        // mobile number and code.
        params.addBodyParameter("client_type", "1");
        // send returns at once and the request runs in the background. The result reaches the
        // caller only later, through onSuccess or onFailure below, so the caller must not expect
        // DatasStore to have changed when index_phone returns.
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The whole response body is parsed into a ResultsModel first. Its state decides
                // the branch, and its data part holds the member JSON that is parsed below.
                final ResultsModel rModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rModel.getState() == 1) {
                    try {
                        // The anonymous TypeToken subclass keeps the target type at runtime, so
                        // Gson can build a DpMemberModel from the data JSON rather than a generic
                        // map.
                        DpMemberModel member = ThtGosn.genGson().fromJson(rModel.getJsonDatas(), new TypeToken<DpMemberModel>() {
                        }.getType());
                        // Only a non-null member replaces the stored one. If the data part parses
                        // to null, the previous member stays in DatasStore, but the callback below
                        // still receives success, with a null member.
                        if (member != null) {
                            // Storing the member here is what makes its key available to the later
                            // calls in this class that read DatasStore.getCurMember().key.
                            DatasStore.setCurMember(member);
                        }
                        // The success call sits inside the try. An exception thrown by the
                        // caller's success handler is therefore caught too, and it is reported
                        // through BIBFailed with the same data-error result.
                        BIBSuccessful(paramIB, member);
                    } catch (Exception e) {
                        // Code -999 is also used for network failures, so a caller can only tell a
                        // parse error from a timeout by the message text, not by the code.
                        BIBFailed(paramIB, new ResultsModel(-999, "数据异常,请联系客服"));
                    }
                } else {
                    // A non-1 state is passed on unchanged, so the caller sees the server's own
                    // state and message rather than a generic one.
                    BIBFailed(paramIB, rModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // The exception and the library's message string are not used. Any transport
                // failure, whatever its cause, becomes code -999 with the timeout text taken from
                // the app resources.
                BIBFailed(paramIB, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }


    /**
     * 修改支付密码
     *
     * @param *pay_pwd
     */
    public void change_pay_pwd(String pay_pwd, final BaseModelIB paramIB) {
        if (paramIB == null) {
            return;
        }
        String url = buildGetUrl("/login/change_pay_pwd");
        RequestParams params = new RequestParams();
        params.addBodyParameter("pay_pwd", pay_pwd);
        // The key is read from the stored member while the request is being built. A member must
        // already be stored, and switching members after this line does not change the request
        // already being sent.
        params.addBodyParameter("key", DatasStore.getCurMember().key);

        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final ResultsModel rModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rModel.getState() == 1) {
                    // On success the caller receives the ResultsModel itself rather than a parsed
                    // bean, so any data it needs must be read from that model.
                    BIBSuccessful(paramIB, rModel);
                } else {
                    BIBFailed(paramIB, rModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(paramIB, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 修改手机号码
     *
     * @param *mobile,*code,*type
     */
    public void change_mobile(String mobile, String code, int type, final BaseModelIB paramIB) {
        if (paramIB == null) {
            return;
        }
        String url = buildGetUrl("/login/change_mobile");
        RequestParams params = new RequestParams();
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("code", code);
        // The int type is turned into decimal text by string concatenation. For example, a type of
        // 2 is sent as "2".
        params.addBodyParameter("type", type + "");
        // The mobile number is changed for the member whose key is sent, which is the member
        // stored in DatasStore.
        params.addBodyParameter("key", DatasStore.getCurMember().key);

        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final ResultsModel rModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rModel.getState() == 1) {
                    BIBSuccessful(paramIB, rModel);
                } else {
                    BIBFailed(paramIB, rModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(paramIB, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 第三方登录
     *
     * @param *type,*type_info
     */
    public void third_party_login(String type_info, SHARE_MEDIA type, String nickname, String avatar, int sex, final BaseModelIB paramIB) {
        if (paramIB == null) {
            return;
        }
        String url = buildGetUrl("/login/third_party_login");
        RequestParams params = new RequestParams();
        // The login platform decides the name of the field that carries type_info. SINA uses
        // wb_open_id and QQ uses qq_open_id. Any other value, including null (which matches
        // neither comparison), sends the id as wx_open_id.
        if (type == SHARE_MEDIA.SINA) {
            params.addBodyParameter("wb_open_id", type_info);
        } else if (type == SHARE_MEDIA.QQ) {
            params.addBodyParameter("qq_open_id", type_info);
        } else {
            params.addBodyParameter("wx_open_id", type_info);
        }

        params.addBodyParameter("nickname", nickname);
        params.addBodyParameter("avatar", avatar);
        // sex goes out as decimal text. For example, 1 becomes "1" and 0 becomes "0".
        params.addBodyParameter("sex", sex + "");
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final ResultsModel rModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                // The raw body is logged before its state is checked, so failed responses are
                // logged as well.
                LogUtil.d("result=" + responseInfo.result);
                if (rModel.getState() == 1) {
                    try {
                        DpMemberModel member = ThtGosn.genGson().fromJson(rModel.getJsonDatas(), new TypeToken<DpMemberModel>() {
                        }.getType());
                        if (member != null) {
                            // A successful third-party login replaces the stored member in the
                            // same way as the SMS login, so later keyed calls act for this
                            // account.
                            DatasStore.setCurMember(member);
                        }
                        BIBSuccessful(paramIB, member);
                    } catch (Exception e) {
                        BIBFailed(paramIB, new ResultsModel(-999, "数据异常,请联系客服"));
                    }
                } else {
                    BIBFailed(paramIB, rModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(paramIB, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 第三方登录V2(判断用户是否要输入手机)
     *
     * @param *type,*type_info
     */
    public void third_party_login_v2(String type_info, SHARE_MEDIA type, String nickname, String avatar, int sex, String mobile, String code, final BaseModelIB paramIB) {
        if (paramIB == null) {
            return;
        }
        // This overload posts to the same path as the later overload that takes the mobile number
        // first. The two differ in parameter order, in sex being an int here, and in the later one
        // also sending the stored key.
        String url = buildGetUrl("/login/third_party_login_v2");
        RequestParams params = new RequestParams();
        if (type == SHARE_MEDIA.SINA) {
            params.addBodyParameter("wb_open_id", type_info);
        } else if (type == SHARE_MEDIA.QQ) {
            params.addBodyParameter("qq_open_id", type_info);
        } else {
            params.addBodyParameter("wx_open_id", type_info);
        }
        // Unlike third_party_login, this version also sends the fixed client type "1" alongside
        // the mobile number and code.
        params.addBodyParameter("client_type", "1");
        params.addBodyParameter("nickname", nickname);
        params.addBodyParameter("avatar", avatar);
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("code", code);
        params.addBodyParameter("sex", sex + "");
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final ResultsModel rModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                LogUtil.d("result=" + responseInfo.result);
                if (rModel.getState() == 1) {
                    try {
                        DpMemberModel member = ThtGosn.genGson().fromJson(rModel.getJsonDatas(), new TypeToken<DpMemberModel>() {
                        }.getType());
                        if (member != null) {
                            // The member from the v2 response replaces the stored one only when
                            // parsing gives a non-null value.
                            DatasStore.setCurMember(member);
                        }
                        BIBSuccessful(paramIB, member);
                    } catch (Exception e) {
                        BIBFailed(paramIB, new ResultsModel(-999, "数据异常,请联系客服"));
                    }
                } else {
                    BIBFailed(paramIB, rModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(paramIB, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 第三方登录是否需要验证手机(判断用户是否要输入手机)
     *
     * @param *type,*type_info
     */
    public void third_party_check(String type_info, SHARE_MEDIA type, final BaseModelIB paramIB) {
        if (paramIB == null) {
            return;
        }
        // This check sends only the platform id and client type, with no profile fields and no
        // key.
        String url = buildGetUrl("/login/third_party_check");
        RequestParams params = new RequestParams();
        if (type == SHARE_MEDIA.SINA) {
            params.addBodyParameter("wb_open_id", type_info);
        } else if (type == SHARE_MEDIA.QQ) {
            params.addBodyParameter("qq_open_id", type_info);
        } else {
            params.addBodyParameter("wx_open_id", type_info);
        }
        params.addBodyParameter("client_type", "1");
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final ResultsModel rModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                LogUtil.d("result=" + responseInfo.result);
                // Success hands over the ResultsModel unparsed. The try here only wraps the
                // callback, so an exception raised by the caller's success handler is reported as
                // a -999 data error.
                if (rModel.getState() == 1) {
                    try {
                        BIBSuccessful(paramIB, rModel);
                    } catch (Exception e) {
                        BIBFailed(paramIB, new ResultsModel(-999, "数据异常,请联系客服"));
                    }
                } else {
                    BIBFailed(paramIB, rModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(paramIB, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 第三方登录V3
     *
     * @param *type,*type_info
     */
    public void third_login_v3(String type_info, SHARE_MEDIA type, String nickname, String avatar, int sex, final BaseModelIB paramIB) {
        if (paramIB == null) {
            return;
        }
        // Like third_party_check, this login returns the ResultsModel as it is and does not parse
        // or store a member. Any member data must be handled by the caller.
        String url = buildGetUrl("/login/third_login_v3");
        RequestParams params = new RequestParams();
        if (type == SHARE_MEDIA.SINA) {
            params.addBodyParameter("wb_open_id", type_info);
        } else if (type == SHARE_MEDIA.QQ) {
            params.addBodyParameter("qq_open_id", type_info);
        } else {
            params.addBodyParameter("wx_open_id", type_info);
        }
        params.addBodyParameter("client_type", "1");
        params.addBodyParameter("nickname", nickname);
        params.addBodyParameter("avatar", avatar);
        params.addBodyParameter("sex", sex + "");
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final ResultsModel rModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                LogUtil.d("result=" + responseInfo.result);
                if (rModel.getState() == 1) {
                    try {
                        // Because the member is not stored here, DatasStore keeps whatever member
                        // it held before this call.
                        BIBSuccessful(paramIB, rModel);
                    } catch (Exception e) {
                        BIBFailed(paramIB, new ResultsModel(-999, "数据异常,请联系客服"));
                    }
                } else {
                    BIBFailed(paramIB, rModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(paramIB, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 第三方绑定
     *
     * @param *type,*type_info
     */
    public void third_party_bind(String type_info, SHARE_MEDIA type, String nickname, final BaseModelIB paramIB) {
        if (paramIB == null) {
            return;
        }
        // Binding attaches a third-party id to an existing account, so it needs the stored key.
        // The platform-to-field mapping is the same as in the login methods.
        String url = buildGetUrl("/login/third_party_bind");
        RequestParams params = new RequestParams();
        if (type == SHARE_MEDIA.SINA) {
            params.addBodyParameter("wb_open_id", type_info);
        } else if (type == SHARE_MEDIA.QQ) {
            params.addBodyParameter("qq_open_id", type_info);
        } else {
            params.addBodyParameter("wx_open_id", type_info);
        }
        // The key identifies which stored member receives the binding. A member must be in
        // DatasStore before this is called.
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("nickname", nickname);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final ResultsModel rModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                LogUtil.d("result=" + responseInfo.result);
                if (rModel.getState() == 1) {
                    // The callback receives the ResultsModel, and the stored member is left as it
                    // was.
                    BIBSuccessful(paramIB, rModel);
                } else {
                    BIBFailed(paramIB, rModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(paramIB, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 更改用户绑定手机号码
     *
     * @param *mobile,*code
     */
    public void bind_mobile(String mobile, String code, final BaseModelIB paramIB) {
        if (paramIB == null) {
            return;
        }
        // Rebinding the mobile number sends the stored key and then replaces the stored member
        // with the one the server returns.
        String url = buildGetUrl("/login/bind_mobile");
        RequestParams params = new RequestParams();
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("code", code);
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final ResultsModel rModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rModel.getState() == 1) {
                    try {
                        DpMemberModel member = ThtGosn.genGson().fromJson(rModel.getJsonDatas(), new TypeToken<DpMemberModel>() {
                        }.getType());
                        if (member != null) {
                            // Storing the returned member keeps DatasStore in step with the new
                            // mobile number without a separate member_info call.
                            DatasStore.setCurMember(member);
                        }
                        BIBSuccessful(paramIB, member);
                    } catch (Exception e) {
                        BIBFailed(paramIB, new ResultsModel(-999, "数据异常,请联系客服"));
                    }
                } else {
                    BIBFailed(paramIB, rModel);
                }
            }

            // This method has no @Override annotation, but it still overrides
            // RequestCallBack.onFailure because its signature matches. The annotation only adds a
            // compile-time check.
            public void onFailure(HttpException e, String s) {
                BIBFailed(paramIB, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 第三方登陆(手机号码有可能不存在,因为新浪,QQ可能没有明确授权)
     *
     * @param *mobile,*code,*type,*type_info,*nickname,*avatar,*sex
     */
    public void third_party_login_v2(String mobile, String code, String type_info, String nickname, String avatar, String sex, SHARE_MEDIA type, final BaseModelIB paramIB) {
        if (paramIB == null) {
            return;
        }
        // This overload takes sex as a String and sends it as it is. It also requires a stored
        // member, because it reads the key below.
        String url = buildGetUrl("/login/third_party_login_v2");
        RequestParams params = new RequestParams();
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("code", code);
        if (type == SHARE_MEDIA.SINA) {
            params.addBodyParameter("wb_open_id", type_info);
        } else if (type == SHARE_MEDIA.QQ) {
            params.addBodyParameter("qq_open_id", type_info);
        } else {
            params.addBodyParameter("wx_open_id", type_info);
        }
        params.addBodyParameter("nickname", nickname);
        params.addBodyParameter("avatar", avatar);
        params.addBodyParameter("sex", sex);
        // Sending the key ties this third-party login to the member already stored, unlike the
        // other overload, which sends no key.
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final ResultsModel rModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rModel.getState() == 1) {
                    try {
                        DpMemberModel member = ThtGosn.genGson().fromJson(rModel.getJsonDatas(), new TypeToken<DpMemberModel>() {
                        }.getType());
                        if (member != null) {
                            // A non-null member from the response overwrites the stored one,
                            // including its key.
                            DatasStore.setCurMember(member);
                        }
                        BIBSuccessful(paramIB, member);
                    } catch (Exception e) {
                        BIBFailed(paramIB, new ResultsModel(-999, "数据异常,请联系客服"));
                    }
                } else {
                    BIBFailed(paramIB, rModel);
                }
            }

            public void onFailure(HttpException e, String s) {
                BIBFailed(paramIB, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 设备绑定
     *
     * @param *client_id
     */
    public void bind_client_id(String client_id, final BaseModelIB paramIB) {
        if (paramIB == null) {
            return;
        }
        // The device id is sent with the fixed client type "1" and the stored key.
        String url = buildGetUrl("/login/bind_client_id");
        RequestParams params = new RequestParams();
        params.addBodyParameter("client_id", client_id);
        params.addBodyParameter("client_type", "1");
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final ResultsModel rModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                // The data part is logged for every response that arrives, whatever its state.
                Log.i("APPContext", "bind_client_id：成功：-------->  " + rModel.getJsonDatas());
                // The state is not checked before this call, so the caller must inspect the
                // ResultsModel state itself to tell whether the server accepted the binding.
                BIBSuccessful(paramIB, rModel);
            }

            public void onFailure(HttpException e, String s) {
                BIBFailed(paramIB, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 充值
     *
     * @param *total_price,*payment_code
     */
    public void recharge(String total_price, String payment_code, final BaseModelIB paramIB) {
        if (paramIB == null) {
            return;
        }
        // The amount and payment code are sent exactly as the caller passed them. No number
        // parsing or checking happens on this side.
        String url = buildGetUrl("/member_bank/recharge");
        RequestParams params = new RequestParams();
        params.addBodyParameter("total_price", total_price);
        params.addBodyParameter("payment_code", payment_code);
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final ResultsModel rModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                // Any response body that arrives goes to BIBSuccessful with its parsed state. Only
                // transport failures reach BIBFailed, so the caller reads the state to learn the
                // outcome.
                BIBSuccessful(paramIB, rModel);
            }

            public void onFailure(HttpException e, String s) {
                BIBFailed(paramIB, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 我的粉丝/我的关注列表
     *
     * @param *type,*page,*member_id
     */
    public void my_fans_atten_list(int type, int page, int member_id, final BaseModelIB paramIB) {
        if (paramIB == null) {
            return;
        }
        // The type, page and member_id ints are all sent as decimal text.
        String url = buildGetUrl("/member/my_fans_atten_list");
        RequestParams params = new RequestParams();
        // For example, type 1, page 3 and member_id 42 go out as "1", "3" and "42".
        params.addBodyParameter("type", type + "");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("member_id", member_id + "");
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final ResultsModel rModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rModel.getState() == 1) {
                    try {
                        // The data part must be a JSON array of FollowBean objects. An empty array
                        // gives an empty list, and a shape that does not fit ends in the -999
                        // data-error branch.
                        ArrayList<FollowBean> list = ThtGosn.genGson().fromJson(rModel.getJsonDatas(), new TypeToken<ArrayList<FollowBean>>() {
                        }.getType());
                        BIBSuccessful(paramIB, list);
                    } catch (Exception e) {
                        BIBFailed(paramIB, new ResultsModel(-999, "数据异常,请联系客服"));
                    }
                } else {
                    BIBFailed(paramIB, rModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(paramIB, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 我的收藏列表
     *
     * @param *type
     */
    public void my_col_list(String type, final BaseModelIB paramIB) {
        if (paramIB == null) {
            return;
        }
        String url = buildGetUrl("/member/my_col_list");
        RequestParams params = new RequestParams();
        // type is already a String, so adding "" leaves it unchanged. A null type is sent as the
        // text "null".
        params.addBodyParameter("type", type + "");
        params.addBodyParameter("key", DatasStore.getCurMember().key);

        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final ResultsModel rModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rModel.getState() == 1) {
                    try {
                        // Collections are parsed as DpfansModel entries. Success hands the caller
                        // the typed list rather than the ResultsModel.
                        ArrayList<DpfansModel> list = ThtGosn.genGson().fromJson(rModel.getJsonDatas(), new TypeToken<ArrayList<DpfansModel>>() {
                        }.getType());
                        BIBSuccessful(paramIB, list);
                    } catch (Exception e) {
                        BIBFailed(paramIB, new ResultsModel(-999, "数据异常,请联系客服"));
                    }
                } else {
                    BIBFailed(paramIB, rModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(paramIB, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }


    /**
     * 批量删除收藏
     *
     * @param *col_id_str
     */
    public void del_my_col(String col_id_str, final BaseModelIB paramIB) {
        if (paramIB == null) {
            return;
        }
        String url = buildGetUrl("/member/del_my_col");
        RequestParams params = new RequestParams();
        // The id string is sent as one field exactly as given. Any splitting into ids happens on
        // the server.
        params.addBodyParameter("col_id_str", col_id_str);
        params.addBodyParameter("key", DatasStore.getCurMember().key);

        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                final ResultsModel rModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rModel.getState() == 1) {
                    // Deletion returns only the ResultsModel. No local list is changed here, so
                    // the caller must refresh what it shows.
                    BIBSuccessful(paramIB, rModel);
                } else {
                    BIBFailed(paramIB, rModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(paramIB, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 意见反馈
     *
     * @param *content
     */
    public void add_feedback(String content, final BaseModelIB paramIB) {
        if (paramIB == null) {
            return;
        }
        // Feedback is sent to a common endpoint, but it still carries the stored member's key.
        String url = buildGetUrl("/common/add_feedback");
        RequestParams params = new RequestParams();
        params.addBodyParameter("content", content);
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final ResultsModel rModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rModel.getState() == 1) {
                    BIBSuccessful(paramIB, rModel);
                } else {
                    BIBFailed(paramIB, rModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(paramIB, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 使用门票
     *
     * @param *order_id
     */
    public void use_ticket(String order_id, final BaseModelIB paramIB) {
        if (paramIB == null) {
            return;
        }
        // The order id is sent as given together with the stored key, and the outcome comes back
        // as a plain ResultsModel.
        String url = buildGetUrl("/ticket/use_ticket");
        RequestParams params = new RequestParams();
        params.addBodyParameter("order_id", order_id);
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final ResultsModel rModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rModel.getState() == 1) {
                    BIBSuccessful(paramIB, rModel);
                } else {
                    BIBFailed(paramIB, rModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(paramIB, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 使用门票记录列表
     *
     * @param *page
     */
    public void use_ticket_list(String page, final BaseModelIB paramIB) {
        if (paramIB == null) {
            return;
        }
        String url = buildGetUrl("/ticket/use_ticket");
        RequestParams params = new RequestParams();
        // page is a String, so the concatenation leaves it as it is. For example, "2" stays "2",
        // and null becomes "null".
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final ResultsModel rModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rModel.getState() == 1) {
                    try {
                        // A successful response must carry an array of DpTicketOrderModel. Any
                        // parse exception becomes the -999 data error.
                        ArrayList<DpTicketOrderModel> list = ThtGosn.genGson().fromJson(rModel.getJsonDatas(), new TypeToken<ArrayList<DpTicketOrderModel>>() {
                        }.getType());
                        BIBSuccessful(paramIB, list);
                    } catch (Exception e) {
                        BIBFailed(paramIB, new ResultsModel(-999, "数据异常,请联系客服"));
                    }
                } else {
                    BIBFailed(paramIB, rModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(paramIB, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 个人积分日志
     *
     * @param *page
     */
    public void integral_log(String page, final BaseModelIB paramIB) {
        if (paramIB == null) {
            return;
        }
        // Page numbers are sent as text, exactly as the String parameter holds them.
        String url = buildGetUrl("/member/integral_log");
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final ResultsModel rModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rModel.getState() == 1) {
                    try {
                        // The data part is parsed into DpIntegralModel entries and returned as a
                        // list on success.
                        ArrayList<DpIntegralModel> list = ThtGosn.genGson().fromJson(rModel.getJsonDatas(), new TypeToken<ArrayList<DpIntegralModel>>() {
                        }.getType());
                        BIBSuccessful(paramIB, list);
                    } catch (Exception e) {
                        BIBFailed(paramIB, new ResultsModel(-999, "数据异常,请联系客服"));
                    }
                } else {
                    BIBFailed(paramIB, rModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(paramIB, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 个人交易日志
     */
    public void trade_log(final BaseModelIB paramIB) {
        if (paramIB == null) {
            return;
        }
        // Only the key is sent, with no page or filter field.
        String url = buildGetUrl("/member/trade_log");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final ResultsModel rModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rModel.getState() == 1) {
                    try {
                        // Trade entries come back as DpTradeLogModel objects. An array that cannot
                        // be parsed ends in the -999 branch.
                        ArrayList<DpTradeLogModel> list = ThtGosn.genGson().fromJson(rModel.getJsonDatas(), new TypeToken<ArrayList<DpTradeLogModel>>() {
                        }.getType());
                        BIBSuccessful(paramIB, list);
                    } catch (Exception e) {
                        BIBFailed(paramIB, new ResultsModel(-999, "数据异常,请联系客服"));
                    }
                } else {
                    BIBFailed(paramIB, rModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(paramIB, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 保存修改个人资料
     *
     * @param *nickname *头像 *性别 *地区 生日,个性签名
     */
    public void member_modify(String nickname, String avatar, String sex, String area, String birthday, String signature, final BaseModelIB paramIB) {
        if (paramIB == null) {
            return;
        }
        String url = buildGetUrl("/member/member_modify");
        RequestParams params = new RequestParams();
        // All six profile fields are sent as the strings given. A null field is handed to
        // RequestParams as it is.
        params.addBodyParameter("nickname", nickname);
        params.addBodyParameter("avatar", avatar);
        params.addBodyParameter("sex", sex);
        params.addBodyParameter("area", area);
        params.addBodyParameter("birthday", birthday);
        params.addBodyParameter("signature", signature);
        params.addBodyParameter("key", DatasStore.getCurMember().key);

        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final ResultsModel rModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rModel.getState() == 1) {
                    // A successful update does not touch the stored member in DatasStore, so its
                    // copy of the profile stays as it was until the caller replaces it.
                    BIBSuccessful(paramIB, rModel);
                } else {
                    BIBFailed(paramIB, rModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(paramIB, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 获取会员资料
     */
    public void member_info(int member_id, final BaseModelIB paramIB) {
        if (paramIB == null) {
            return;
        }
        String url = buildGetUrl("/member/member_info");
        RequestParams params = new RequestParams();
        // A member_id of 0 leaves the field out entirely, so the request carries only the key. Any
        // other value, for example 7, is sent as "7".
        if (member_id != 0) {
            params.addBodyParameter("member_id", member_id + "");
        }
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final ResultsModel rModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rModel.getState() == 1) {
                    try {
                        DpMemberModel member = ThtGosn.genGson().fromJson(rModel.getJsonDatas(), new TypeToken<DpMemberModel>() {
                        }.getType());
                        // The parsed member is handed to the caller but not stored. Looking up
                        // another member's profile therefore does not replace the signed-in member
                        // in DatasStore.
                        BIBSuccessful(paramIB, member);
                    } catch (Exception e) {
                        BIBFailed(paramIB, new ResultsModel(-999, "数据异常,请联系客服"));
                    }
                } else {
                    BIBFailed(paramIB, rModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(paramIB, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 用户签到
     */
    public void make_sign_in(final BaseModelIB paramIB) {
        if (paramIB == null) {
            return;
        }
        // Signing in needs nothing but the stored key, and the outcome comes back as a plain
        // ResultsModel.
        String url = buildGetUrl("/member_signin/make_sign_in");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);

        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final ResultsModel rModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rModel.getState() == 1) {
                    BIBSuccessful(paramIB, rModel);
                } else {
                    BIBFailed(paramIB, rModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(paramIB, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 关注会员
     */
    public void make_member_atten(String member_id, final BaseModelIB paramIB) {
        if (paramIB == null) {
            return;
        }
        String url = buildGetUrl("/member/make_member_atten");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        // The followed member's id is sent as the String given, next to the key of the member
        // doing the following.
        params.addBodyParameter("member_id", member_id);

        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final ResultsModel rModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rModel.getState() == 1) {
                    // The callback receives the ResultsModel, and no local follow list is updated
                    // here.
                    BIBSuccessful(paramIB, rModel);
                } else {
                    BIBFailed(paramIB, rModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(paramIB, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 獲取用戶簽到數據
     */
    public void sign_in_data(final BaseModelIB paramIB) {
        if (paramIB == null) {
            return;
        }
        // Sign-in data is requested with only the key. Its content stays inside the ResultsModel
        // data for the caller to parse.
        String url = buildGetUrl("/member_signin/sign_in_data");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final ResultsModel rModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rModel.getState() == 1) {
                    BIBSuccessful(paramIB, rModel);
                } else {
                    BIBFailed(paramIB, rModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(paramIB, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 月签到数据
     */
    public void month_data(final BaseModelIB paramIB) {
        if (paramIB == null) {
            return;
        }
        // The monthly data uses the same sign-in path prefix and again sends only the key.
        String url = buildGetUrl("/member_signin/month_data");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final ResultsModel rModel = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rModel.getState() == 1) {
                    // As with sign_in_data, the data part is not parsed here. The caller must read
                    // it from the ResultsModel it receives.
                    BIBSuccessful(paramIB, rModel);
                } else {
                    BIBFailed(paramIB, rModel);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(paramIB, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }
}
