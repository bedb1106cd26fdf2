/*
 * Wraps the app's goods, auction, barrage, cart, order and crowd server calls as asynchronous POST
 * requests whose outcome reaches a BaseModelIB handler. Each public method returns at once when
 * the handler is null. Otherwise it builds a URL from a path with buildGetUrl, fills RequestParams
 * including the current member's key from DatasStore, and passes a RequestCallBack to
 * genHttpUtils().send. The callback parses the body into a ResultsModel. State 1 sends the
 * Gson-decoded payload to BIBSuccessful, and any other state sends the model to BIBFailed.
 * Transport errors become state -999 with the localized timeout text.
 */
package com.torrato.babipai.model.method;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.torrato.babipai.AppContext;
import com.torrato.babipai.R;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.ActionBean;
import com.torrato.babipai.model.bean.ActionData;
import com.torrato.babipai.model.bean.BarrageBean;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.DpSliderModel;
import com.torrato.babipai.model.bean.GoodsClass;
import com.torrato.babipai.model.bean.GoodsComment;
import com.torrato.babipai.model.bean.GuessBean;
import com.torrato.babipai.model.bean.PayBean;
import com.torrato.babipai.model.bean.RaiseListBean;
import com.torrato.babipai.utils.adapter.ThtGosn;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.foundation.utils.LogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * GoodsModel declares no fields, so each method is a self-contained request. Its only inputs are
 * its arguments and the member key read from DatasStore when the call is made. Switching members
 * therefore affects later calls but not requests already sent.
 */
public class GoodsModel extends BaseModel {

    /**
     * 01)根据分类ID数据分类列表
     *
     * @param handler
     */
    public void class_list(final BaseModelIB handler) {
        // A null handler makes the call a no-op: nothing is sent, because the result would have
        // nowhere to go. The same guard opens every request method below.
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/class_list");
        RequestParams params = new RequestParams();
        // The key is the only body parameter, so the class list depends only on the member.
        // getCurMember() is dereferenced directly, so a current member must already be stored
        // before any method here is called.
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        // The leading false selects the send overload that takes a boolean. Methods without it use
        // the overload without that argument, and a few forward a boolean chosen by their caller.
        genHttpUtils().send(false, HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The raw body always becomes a ResultsModel first, and only its state picks the
                // path. On the failure path the handler gets that parsed model, carrying the
                // server's own state and message.
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    // The anonymous TypeToken subclass keeps the full ArrayList<GoodsClass> type
                    // at runtime, which erasure would otherwise drop. Without it Gson would not
                    // know the element class and could not build GoodsClass objects.
                    Type type = new TypeToken<ArrayList<GoodsClass>>() {
                    }.getType();
                    ArrayList<GoodsClass> list = ThtGosn.genGson().fromJson(result.getJsonDatas(),
                            type);
                    // The parsed list is passed on as-is. If the data part is the JSON literal
                    // null, Gson returns null, so the handler can receive null rather than an
                    // empty list.
                    BIBSuccessful(handler, list);
                } else {
                    // Refusals from the server keep the server's state code, so a handler can tell
                    // them apart from the -999 produced for transport failures.
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Transport errors never reach the handler as an exception. Both error and msg are
                // dropped and replaced by state -999 with the localized net_work_timeout string,
                // so every network problem looks the same to callers.
                BIBFailed(handler, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 02)获取商品信息列表
     *
     * @param class_id 商品类别
     * @param type     类别(type:0 默认，1 最新，2 限时拍， 3 拍卖，4 预购）
     * @param currPage 页数
     * @param handler
     */
    public void goods_list(String class_id, int type, int currPage, String store_id, int rounds, final
    BaseModelIB handler) {
        // One endpoint serves several list kinds, selected by the type code, and the guards below
        // decide which optional fields each kind adds. Example: class_id "5", type 0, page 1 and
        // an empty store_id send only key, gc_id "5", type "0" and page "1".
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/goods_list");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("gc_id", class_id);
        // Ints become body strings by concatenation with an empty string, so type 3 is sent as
        // "3". The same idiom is used for every numeric parameter in this class.
        params.addBodyParameter("type", type + "");
        params.addBodyParameter("page", currPage + "");
        // TextUtils.isEmpty is true for both null and "", so store_id is only added when it has at
        // least one character. Otherwise the field is left out entirely rather than sent blank.
        if (!TextUtils.isEmpty(store_id))
            params.addBodyParameter("store_id", store_id);
        // rounds is used only when type is 3, the auction code in the doc comment. With type 3 and
        // rounds 2 the body gains auction_rounds "2". With any other type the rounds argument has
        // no effect.
        if (type == 3)
            params.addBodyParameter("auction_rounds", rounds + "");
        genHttpUtils().send(HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    // The goods list calls in this class all decode into ArrayList<DpGoodsModel>,
                    // so the handler receives the same element type whatever type code was sent.
                    Type type = new TypeToken<ArrayList<DpGoodsModel>>() {
                    }.getType();
                    ArrayList<DpGoodsModel> list = ThtGosn.genGson().fromJson(result.getJsonDatas(),
                            type);
                    BIBSuccessful(handler, list);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 03)获取店铺商品列表
     *
     * @param type     类别(type:0 默认，1 最新，2 限时拍， 3 拍卖，4 预购）
     * @param currPage 页数
     * @param handler
     */
    public void store_goods_list(int type, String store_id, int currPage, final
    BaseModelIB handler) {
        // This is the same endpoint as goods_list, but store_id is always sent and gc_id never is.
        // The argument order is type, store, page, and both type and currPage are ints, so
        // swapping them compiles but fills the wrong fields.
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/goods_list");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("type", type + "");
        // The concatenation only converts the argument to a String. Unlike goods_list there is no
        // emptiness check, so the store_id field is present even when it is blank.
        params.addBodyParameter("store_id", store_id + "");
        params.addBodyParameter("page", currPage + "");
        genHttpUtils().send(HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    Type type = new TypeToken<ArrayList<DpGoodsModel>>() {
                    }.getType();
                    ArrayList<DpGoodsModel> list = ThtGosn.genGson().fromJson(result.getJsonDatas(),
                            type);
                    BIBSuccessful(handler, list);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 03)获取热门商品列表
     *
     * @param currPage 页数
     * @param keyword  搜索关键字
     * @param handler
     */
    public void hot_goods_list(int type, int currPage, String keyword, final
    BaseModelIB handler) {
        // This is again /goods/goods_list, with a caller-chosen type and a keyword instead of a
        // class or store. For example, type 0, page 2 and keyword "shoe" send type "0", page "2"
        // and keyword "shoe" with the key.
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/goods_list");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("type", type + "");
        params.addBodyParameter("page", currPage + "");
        // The keyword is added unchecked, so an empty search string is still sent as an empty
        // field.
        params.addBodyParameter("keyword", keyword);
        genHttpUtils().send(HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    Type type = new TypeToken<ArrayList<DpGoodsModel>>() {
                    }.getType();
                    ArrayList<DpGoodsModel> list = ThtGosn.genGson().fromJson(result.getJsonDatas(),
                            type);
                    BIBSuccessful(handler, list);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 04)获取商品信息列表（限时拍）
     *
     * @param class_id 商品类别
     * @param currPage 页数
     * @param handler
     */
    public void limit_goods_list(String class_id, int currPage, final BaseModelIB handler) {
        // type is fixed to "2", the limited-time code in the doc comment, so callers choose only
        // the class and page.
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/goods_list");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("gc_id", class_id);
        // A literal takes the place of the type argument that goods_list accepts, so this call
        // cannot be pointed at another list kind.
        params.addBodyParameter("type", "2");
        params.addBodyParameter("page", currPage + "");
        genHttpUtils().send(HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    Type type = new TypeToken<ArrayList<DpGoodsModel>>() {
                    }.getType();
                    ArrayList<DpGoodsModel> list = ThtGosn.genGson().fromJson(result.getJsonDatas(),
                            type);
                    BIBSuccessful(handler, list);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 05)获取商品信息列表（限时拍）
     *
     * @param class_id 商品类别
     * @param currPage 页数
     * @param handler
     */
    public void limit_goods_list(String class_id, int currPage, String keyword, final BaseModelIB handler) {
        // This overload adds a keyword field and is otherwise the same as the method above: same
        // endpoint, fixed type "2" and same decoding.
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/goods_list");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("gc_id", class_id);
        params.addBodyParameter("type", "2");
        params.addBodyParameter("page", currPage + "");
        params.addBodyParameter("keyword", keyword);
        genHttpUtils().send(HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    Type type = new TypeToken<ArrayList<DpGoodsModel>>() {
                    }.getType();
                    ArrayList<DpGoodsModel> list = ThtGosn.genGson().fromJson(result.getJsonDatas(),
                            type);
                    BIBSuccessful(handler, list);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 06)获取商品信息列表（拍卖）
     *
     * @param currPage 页数
     * @param rounds   场次
     * @param handler
     */
    public void auction_goods_list(boolean show_process, int currPage, int rounds, final
    BaseModelIB handler) {
        // This is the auction list, with type fixed to "3". Here auction_rounds is always
        // included, whereas goods_list adds it only when type is 3. show_process is forwarded
        // unchanged as send's leading boolean.
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/goods_list");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("type", "3");
        params.addBodyParameter("page", currPage + "");
        params.addBodyParameter("auction_rounds", rounds + "");
        genHttpUtils().send(show_process, HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    Type type = new TypeToken<ArrayList<DpGoodsModel>>() {
                    }.getType();
                    ArrayList<DpGoodsModel> list = ThtGosn.genGson().fromJson(result.getJsonDatas(),
                            type);
                    BIBSuccessful(handler, list);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 07)获取商品信息列表（拍卖）
     *
     * @param currPage 页数
     * @param rounds   场次
     * @param handler
     */
    public void auction_goods_list(int currPage, int rounds, String keyword, final BaseModelIB handler) {
        // This is the keyword variant of the auction list. It always uses the send overload
        // without the boolean, so its caller has no say over that argument. keyword and rounds are
        // both sent on every call.
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/goods_list");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("type", "3");
        params.addBodyParameter("page", currPage + "");
        params.addBodyParameter("keyword", keyword);
        params.addBodyParameter("auction_rounds", rounds + "");
        genHttpUtils().send(HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    Type type = new TypeToken<ArrayList<DpGoodsModel>>() {
                    }.getType();
                    ArrayList<DpGoodsModel> list = ThtGosn.genGson().fromJson(result.getJsonDatas(),
                            type);
                    BIBSuccessful(handler, list);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 08）该接口用于获取广告商品
     *
     * @param gc_id    分类id
     * @param currPage 页数
     * @param handler
     */

    public void get_index_goods(int currPage, int type, String gc_id, int deduct_type, final
    BaseModelIB handler) {
        // type doubles as a sentinel here. Type -1 sends if_store "1" and if_index "0". Type 1
        // sends if_store "0" and if_index "1". Type 0 sends "0" for both. deduct_type is always
        // sent as if_news.
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/get_index_goods");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("gc_id", gc_id);//分类id
        params.addBodyParameter("page", currPage + "");
        //1平台 0店铺
        if (type == -1) {
            // Reassigning the parameter means it is no longer effectively final, so the anonymous
            // callback below could not capture it. The Type named type inside onSuccess is a
            // separate local, not this int.
            type = 0;
            // if_store is written in both branches, so every request carries it, either "1" for
            // the sentinel or "0" otherwise.
            params.addBodyParameter("if_store", "1");
        } else {
            params.addBodyParameter("if_store", "0");
        }
        params.addBodyParameter("if_index", "" + type);
        params.addBodyParameter("if_news", "" + deduct_type);//0普通商品 1.近15天新品
        genHttpUtils().send(false, HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    Type type = new TypeToken<ArrayList<DpGoodsModel>>() {
                    }.getType();
                    ArrayList<DpGoodsModel> list = ThtGosn.genGson().fromJson(result.getJsonDatas(),
                            type);
                    BIBSuccessful(handler, list);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 09）商品详情
     *
     * @param goods_id 商品id
     * @param handler
     */

    public void goods_detail(boolean show_process, String goods_id, final BaseModelIB handler) {
        // This returns one DpGoodsModel rather than a list. goods_id is sent as given, with no
        // emptiness check, and show_process goes straight to send.
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/goods_detail");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("goods_id", goods_id);//商品id
        genHttpUtils().send(show_process, HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    // A TypeToken of a plain class resolves to DpGoodsModel itself, so the handler
                    // gets a single object of the same class that the list calls hold.
                    Type type = new TypeToken<DpGoodsModel>() {
                    }.getType();
                    DpGoodsModel model = ThtGosn.genGson().fromJson(result.getJsonDatas(),
                            type);
                    BIBSuccessful(handler, model);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 10）拍卖商品详情
     *
     * @param :goods_id 商品ID
     */

    public void auction_goods_detail(boolean show_process, String goods_id, final BaseModelIB handler) {
        // The request and decoding match goods_detail, but against /goods/auction_goods_detail, so
        // callers receive the same DpGoodsModel class from either endpoint.
        if (handler == null) {
            return;
        }

        String url = buildGetUrl("/goods/auction_goods_detail");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("goods_id", goods_id);//商品id
        genHttpUtils().send(show_process, HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    Type type = new TypeToken<DpGoodsModel>() {
                    }.getType();
                    DpGoodsModel model = ThtGosn.genGson().fromJson(result.getJsonDatas(),
                            type);
                    BIBSuccessful(handler, model);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 商品评论
     */
    public void goods_comments(String goods_id, final BaseModelIB handler) {
        // Fetches comments for one goods id, decoded as an ArrayList<GoodsComment>. No page field
        // is sent, so whatever the server returns for that id arrives as a single list.
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/goods_comments");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("goods_id", goods_id);

        genHttpUtils().send(HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    Type type = new TypeToken<ArrayList<GoodsComment>>() {
                    }.getType();
                    ArrayList<GoodsComment> goodsCommentArrayList = ThtGosn.genGson().fromJson(result.getJsonDatas(),
                            type);
                    BIBSuccessful(handler, goodsCommentArrayList);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999, AppContext.getInstance().getString(R.string
                        .net_work_timeout)));
            }
        });
    }

    /**
     * 获取某商品弹幕信息
     */
    public void goods_barrage_list(String goods_id, final BaseModelIB handler) {
        // Fetches barrage entries for a goods id from /goods/goods_barrage_list, with the send
        // boolean fixed to false. The result is an ArrayList<BarrageBean>, whatever the local
        // variable is called.
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/goods_barrage_list");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("goods_id", goods_id);

        genHttpUtils().send(false, HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    Type type = new TypeToken<ArrayList<BarrageBean>>() {
                    }.getType();
                    ArrayList<BarrageBean> goodsCommentArrayList = ThtGosn.genGson().fromJson(result.getJsonDatas(),
                            type);
                    BIBSuccessful(handler, goodsCommentArrayList);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999, AppContext.getInstance().getString(R.string
                        .net_work_timeout)));
            }
        });
    }

    /**
     * This overload sends a second id as end_id to a different endpoint, /goods/get_barrage_list.
     * Both overloads decode the same BarrageBean list, so one handler serves either.
     */
    public void goods_barrage_list(String goods_id, String id, final BaseModelIB handler) {
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/get_barrage_list");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("goods_id", goods_id);
        // id is sent unchanged as end_id. The two-argument overload sends no such field at all.
        params.addBodyParameter("end_id", id);

        genHttpUtils().send(false, HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    Type type = new TypeToken<ArrayList<BarrageBean>>() {
                    }.getType();
                    ArrayList<BarrageBean> goodsCommentArrayList = ThtGosn.genGson().fromJson(result.getJsonDatas(),
                            type);
                    // Logging runs only after Gson parsing has succeeded and before delivery, so a
                    // body that fails to parse is never logged here. The whole raw response is
                    // written, not just the data part.
                    LogUtil.d("get_barrage_list=" + responseInfo.result);
                    BIBSuccessful(handler, goodsCommentArrayList);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999,
                        AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 发送弹幕
     */
    public void publish_barrage(String goods_id, String content, final BaseModelIB handler) {
        // Posts a barrage for a goods id. No bean is decoded on success: the handler receives the
        // ResultsModel itself, with the server's state and message.
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/publish_barrage");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("goods_id", goods_id);
        // content is neither trimmed nor length-checked on this side before being added.
        params.addBodyParameter("content", content);
        genHttpUtils().send(HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    // Passing the ResultsModel instead of decoded data is the same pattern used by
                    // add_cart, make_goods_luck, make_one_auction, make_two_auction and
                    // get_lot_num.
                    BIBSuccessful(handler, result);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999, AppContext.getInstance().getString(R.string
                        .net_work_timeout)));
            }
        });
    }
    /**
     * 添加商品到购物车
     */
    public void add_cart(String goods_id, int num, final BaseModelIB handler) {
        // This uses the /cart path rather than /goods. num is sent as its decimal text, so 2
        // becomes "2", and zero or negative values pass through unchanged to the server.
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/cart/add_cart");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("goods_id", goods_id);
        params.addBodyParameter("num", num + "");

        genHttpUtils().send(HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    BIBSuccessful(handler, result);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999,
                        AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 13）商品banner
     *
     * @param handler
     */
    public void get_goods_banner(final BaseModelIB handler) {
        // Fetches banner slides, decoded as an ArrayList<DpSliderModel>. Only the member key is
        // sent.
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/get_goods_banner");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);

        genHttpUtils().send(HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    Type type = new TypeToken<ArrayList<DpSliderModel>>() {
                    }.getType();
                    ArrayList<DpSliderModel> img_list = ThtGosn.genGson().fromJson(result.getJsonDatas(),
                            type);
                    BIBSuccessful(handler, img_list);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 14）获取商品火焰信息
     *
     * @param goods_id 商品id
     * @param handler
     */
    public void get_my_goods_luck(String goods_id, final BaseModelIB handler) {
        // Returns one GuessBean for this member and goods id. An empty JSON object is handled
        // separately: a fresh GuessBean is delivered without parsing, so that case never yields
        // null.
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/get_my_goods_luck");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("goods_id", goods_id);//商品id
        genHttpUtils().send(HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    // The test is an exact string match. "{}" takes the shortcut, but "{ }" with a
                    // space goes through Gson, which also produces a bean with default field
                    // values.
                    if (!result.getJsonDatas().equals("{}")) {
                        Type type = new TypeToken<GuessBean>() {
                        }.getType();
                        GuessBean data = ThtGosn.genGson().fromJson(result.getJsonDatas(),
                                type);
                        BIBSuccessful(handler, data);
                    } else {
                        // The new bean carries only default field values, so for an empty object
                        // the handler receives such a bean rather than null.
                        BIBSuccessful(handler, new GuessBean());
                    }
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 15）商品火焰记录
     *
     * @param goods_id 商品id
     * @param handler
     */
    public void goods_luck_list(String goods_id, final BaseModelIB handler) {
        // Fetches records for one goods id, decoded as an ArrayList<GuessBean>, the same class
        // that get_my_goods_luck returns singly.
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/goods_luck_list");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("goods_id", goods_id);//商品id
        genHttpUtils().send(HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    Type type = new TypeToken<ArrayList<GuessBean>>() {
                    }.getType();
                    ArrayList<GuessBean> guessBeanArrayList = ThtGosn.genGson().fromJson(result.getJsonDatas(),
                            type);
                    BIBSuccessful(handler, guessBeanArrayList);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 16）点燃商品火焰
     *
     * @param luck_id    弹幕或评论id
     * @param consume_us 使用数量
     * @param handler
     */
    public void make_goods_luck(String luck_id, String consume_us, String operate_type, final
    BaseModelIB handler) {
        // Parameter names differ from the wire names: consume_us is sent as integral and
        // operate_type as multiple. All three values are Strings sent unchanged, so callers must
        // format any numbers themselves.
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/make_goods_luck");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("luck_id", luck_id);
        params.addBodyParameter("integral", consume_us);
        params.addBodyParameter("multiple", operate_type);
        genHttpUtils().send(HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    BIBSuccessful(handler, result);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999, AppContext.getInstance().getString(R.string
                        .net_work_timeout)));
            }
        });
    }

    /**
     * 17）其他竞价商品列表
     *
     * @param goods_id       商品id
     * @param auction_rounds 场次
     * @param currPage       页数
     * @param handler
     */
    public void other_goods_list(String goods_id, int auction_rounds, int currPage, final
    BaseModelIB handler) {
        // Fetches other listings for a goods id, auction round and page. For example, goods_id
        // "8", round 2 and page 1 send auction_rounds "2" and page "1" with the id. The result is
        // decoded to DpGoodsModel like the other lists.
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/other_goods_list");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("goods_id", goods_id);
        params.addBodyParameter("auction_rounds", auction_rounds + "");
        params.addBodyParameter("page", currPage + "");
        genHttpUtils().send(HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    Type type = new TypeToken<ArrayList<DpGoodsModel>>() {
                    }.getType();
                    ArrayList<DpGoodsModel> dpGoodsModelArrayList = ThtGosn.genGson().fromJson
                            (result.getJsonDatas(), type);
                    BIBSuccessful(handler, dpGoodsModelArrayList);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999, AppContext.getInstance().getString(R.string
                        .net_work_timeout)));
            }
        });
    }

    /**
     * 18）历史拍卖商品列表
     *
     * @param is_mine  是否是我的 0否 1是
     * @param currPage 页数
     * @param handler
     */
    public void history_goods_list(int is_mine, int currPage, final BaseModelIB handler) {
        // is_mine is sent as its int text, 0 or 1 per the doc comment. Other values are not
        // rejected here and go to the server as given.
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/history_goods_list");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("is_mine", is_mine + "");
        params.addBodyParameter("page", currPage + "");
        genHttpUtils().send(HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    Type type = new TypeToken<ArrayList<DpGoodsModel>>() {
                    }.getType();
                    ArrayList<DpGoodsModel> dpGoodsModelArrayList = ThtGosn.genGson().fromJson
                            (result.getJsonDatas(), type);
                    BIBSuccessful(handler, dpGoodsModelArrayList);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999, AppContext.getInstance().getString(R.string
                        .net_work_timeout)));
            }
        });
    }

    /**
     * 进行价格竞拍
     *
     * @param goods_id
     * @param price
     * @param handler
     */
    public void make_one_auction(String goods_id, String price, final BaseModelIB handler) {
        // Places a bid with the price as a String, so callers decide its formatting. The + "" on
        // goods_id and price only converts to String: a null argument becomes the text "null".
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/make_one_auction");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("goods_id", goods_id + "");
        params.addBodyParameter("price", price + "");
        genHttpUtils().send(HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    BIBSuccessful(handler, result);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999,
                        AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 加价竞拍（先竞拍，再购买）
     *
     * @param goods_id
     * @param price
     * @param handler
     */
    public void make_two_auction(String goods_id, String price, final BaseModelIB handler) {
        // Same shape as make_one_auction but against /goods/make_two_auction, so the path alone
        // distinguishes the two. The handler again receives the ResultsModel itself.
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/make_two_auction");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("goods_id", goods_id + "");
        params.addBodyParameter("price", price + "");
        genHttpUtils().send(HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    BIBSuccessful(handler, result);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999,
                        AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }
    /**
     * 不兼容商品接口
     * @param goods_id
     * @param handler
     */

    public void goods_alternative_list(String goods_id, final BaseModelIB handler) {
        // Fetches alternative goods for one goods id, decoded as an ArrayList<DpGoodsModel> like
        // the other goods lists.
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/goods_alternative_list");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("goods_id", goods_id + "");
        genHttpUtils().send(HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    Type type = new TypeToken<ArrayList<DpGoodsModel>>() {
                    }.getType();
                    ArrayList<DpGoodsModel> goodsModels = ThtGosn.genGson().fromJson
                            (result.getJsonDatas(), type);
                    BIBSuccessful(handler, goodsModels);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999,
                        AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 获取拍卖信息
     *
     * @param goods_id
     * @param handler
     */
    public void get_auction_info(String goods_id, final BaseModelIB handler) {
        // Reads auction information for a goods id into an ActionBean. The send boolean is false
        // here, as it is for ajax_auction, add_bond_order and ajax_auction_two below.
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/get_auction_info");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("goods_id", goods_id + "");
        genHttpUtils().send(false, HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    Type type = new TypeToken<ActionBean>() {
                    }.getType();
                    ActionBean actionBean = ThtGosn.genGson().fromJson(result.getJsonDatas(),
                            type);
                    BIBSuccessful(handler, actionBean);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999,
                        AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 获取竞拍信息
     *
     * @param goods_id
     * @param handler
     */
    public void ajax_auction(String goods_id, final BaseModelIB handler) {
        // Decodes into ActionData, a different class from the ActionBean that get_auction_info
        // returns, whatever the local variable is called.
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/ajax_auction");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("goods_id", goods_id + "");
        genHttpUtils().send(false, HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    Type type = new TypeToken<ActionData>() {
                    }.getType();
                    ActionData actionBean = ThtGosn.genGson().fromJson(result.getJsonDatas(),
                            type);
                    BIBSuccessful(handler, actionBean);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999,
                        AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 创建保证金订单
     *
     * @param goods_id
     * @param handler
     */
    public void add_bond_order(String goods_id, final BaseModelIB handler) {
        // Creates an order through the /order path and decodes its data as a PayBean, which the
        // handler receives directly.
        if (handler == null) {
            return;
        }

        String url = buildGetUrl("/order/add_bond_order");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("goods_id", goods_id + "");
        genHttpUtils().send(false, HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    Type type = new TypeToken<PayBean>() {
                    }.getType();
                    PayBean payBean = ThtGosn.genGson().fromJson(result.getJsonDatas(), type);
                    BIBSuccessful(handler, payBean);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999,
                        AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 获取竞拍信息(拍卖和侃价)
     *
     * @param goods_id
     * @param handler
     */
    public void ajax_auction_two(String goods_id, final BaseModelIB handler) {
        // The twin of ajax_auction, against /goods/ajax_auction_two. Both decode into ActionData,
        // so one handler can serve either endpoint.
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/ajax_auction_two");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("goods_id", goods_id + "");
        genHttpUtils().send(false, HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    Type type = new TypeToken<ActionData>() {
                    }.getType();
                    ActionData actionBean = ThtGosn.genGson().fromJson(result.getJsonDatas(),
                            type);
                    BIBSuccessful(handler, actionBean);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999,
                        AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 获取用户抢购信息
     *
     * @param goods_id_str
     * @param handler
     */
    public void get_lot_num(String goods_id_str, final BaseModelIB handler) {
        // goods_id_str is sent as a single field. Unlike the other methods it is added before the
        // key, which only changes the order of fields in the body.
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/goods/get_lot_num");
        RequestParams params = new RequestParams();
        params.addBodyParameter("goods_id_str", goods_id_str + "");
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    // Any exception thrown from BIBSuccessful is caught here and reported through
                    // BIBFailed as state -999 with a fixed message. It therefore does not
                    // propagate out of the callback.
                    try {

                        BIBSuccessful(handler, result);
                    } catch (Exception e) {
                        BIBFailed(handler, new ResultsModel(-999, "数据异常,请联系客服"));
                    }
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999,
                        AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 获取抢购信息
     *
     * @param store_id 商品store_id
     * @param currPage 分页
     * @param handler
     */
    public void crowd_list(String store_id, int currPage, final BaseModelIB handler) {
        // Lists crowd items for one store and page. gc_id and crowd_state are both fixed to "0",
        // so only the store and page vary between calls. The data is decoded as an
        // ArrayList<RaiseListBean>.
        if (handler == null) {
            return;
        }
        String url = buildGetUrl("/crowd/crowd_list");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", DatasStore.getCurMember().key);
        params.addBodyParameter("page", currPage + "");
        params.addBodyParameter("gc_id", "0");
        params.addBodyParameter("crowd_state", "0");
        // store_id goes through + "" with no emptiness check, so a blank id is still sent as a
        // field.
        params.addBodyParameter("store_id", store_id + "");

        genHttpUtils().send(HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel result = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (result.getState() == 1) {
                    Type type = new TypeToken<ArrayList<RaiseListBean>>() {
                    }.getType();
                    ArrayList<RaiseListBean> list = ThtGosn.genGson().fromJson(result.getJsonDatas(),
                            type);
                    BIBSuccessful(handler, list);
                } else {
                    BIBFailed(handler, result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(handler, new ResultsModel(-999,AppContext.getInstance().getString(R.string
                        .net_work_timeout)));
            }
        });
    }
}
