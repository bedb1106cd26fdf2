/*
 * Wraps the shopping cart endpoints: listing the cart, adding goods with or without a spec,
 * removing an entry, changing a quantity and fetching the totals. Each method returns at once when
 * its callback is null. Otherwise it builds POST form parameters that carry the current member's
 * key, sends them asynchronously and reports back through BIBSuccessful or BIBFailed. A reply
 * whose state is 1 counts as success, and any other state is handed to the caller unchanged. The
 * four methods that change the cart post a RefreshShopCarEvent on the bus before notifying the
 * caller, so other listeners learn of the change too.
 */
package com.torrato.babipai.model.method;

import com.example.dependencies.BusProvider;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.torrato.babipai.AppContext;
import com.torrato.babipai.R;
import com.torrato.babipai.even.RefreshShopCarEvent;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.ShopCarBean;
import com.torrato.babipai.utils.adapter.ThtGosn;
import com.torrato.babipai.utils.system.DatasStore;

import java.util.ArrayList;

/**
 * Holds no state of its own; the only shared input is the member key read from DatasStore at the
 * moment each request is built.
 */
public class ShopCarModel extends BaseModel {

    /**
     * 购物车列表
     */
    public void cart_list(final BaseModelIB bib) {
        // Without a callback there is nowhere to deliver the result, so no request is sent at all.
        if (bib == null) {
            return;
        }
        String url = buildGetUrl("/cart/cart_list");
        RequestParams requestParams = new RequestParams();
        // The key is read when the request is built, so a later login or logout does not change a
        // request already under way.
        requestParams.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The body is parsed once so that both the success and the failure branch can use
                // the same ResultsModel.
                ResultsModel res = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (res.getState() == 1) {
                    // The anonymous TypeToken subclass keeps the generic element type that erasure
                    // would otherwise lose, so Gson builds ShopCarBean objects inside the list.
                    ArrayList<ShopCarBean> result = ThtGosn.genGson().fromJson(res.getJsonDatas(), new TypeToken<ArrayList<ShopCarBean>>() {
                    }.getType());
                    BIBSuccessful(bib, result);
                } else {
                    BIBFailed(bib, res);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Any transport error, not only a timeout, is reported as code -999 with the
                // timeout text; the library's exception and message are not passed on.
                BIBFailed(bib, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
            }
        });
    }

    /**
     * 删除购物车
     */
    public void del_cart(String cart_id, final BaseModelIB bib) {
        if (bib == null) {
            return;
        }
        String url = buildGetUrl("/cart/del_cart");
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("cart_id", cart_id);
        requestParams.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel res = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (res.getState() == 1) {
                    // The refresh event is posted before the caller's callback runs, so bus
                    // subscribers see the change first.
                    BusProvider.getInstance().post(new RefreshShopCarEvent());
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
     * 商品加入购物车
     */
    public void add_cart(String goods_id, int num, final BaseModelIB bib) {
        if (bib == null) {
            return;
        }
        String url = buildGetUrl("/cart/add_cart");
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("goods_id", goods_id);
        // num is sent as its decimal text, for example 3 becomes "3".
        requestParams.addBodyParameter("num", num + "");
        requestParams.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel res = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (res.getState() == 1) {
                    BusProvider.getInstance().post(new RefreshShopCarEvent());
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
     * 商品加入购物车
     */
    public void add_cart_v2(String goods_id, int num, int spec_id, final BaseModelIB bib) {
        if (bib == null) {
            return;
        }
        String url = buildGetUrl("/cart/add_cart_v2");
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("goods_id", goods_id);
        requestParams.addBodyParameter("num", num + "");
        // A spec_id of 0 leaves the parameter out of the request entirely, while a spec_id of 5
        // would be sent as "5".
        if (spec_id != 0)
            requestParams.addBodyParameter("spec_id", spec_id + "");
        requestParams.addBodyParameter("key", DatasStore.getCurMember().key);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel res = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (res.getState() == 1) {
                    BusProvider.getInstance().post(new RefreshShopCarEvent());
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
     * 加减购物车数量
     */
    public void cart_edit_quantity(String cart_id, int quantity, final BaseModelIB bib) {
        if (bib == null) {
            return;
        }
        String url = buildGetUrl("/cart/cart_edit_quantity");
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("cart_id", cart_id);
        // The quantity argument goes out under the field name num, the same name the add methods
        // use.
        requestParams.addBodyParameter("num", quantity + "");
        requestParams.addBodyParameter("key", DatasStore.getCurMember().key);
        // This call passes true as the first argument of send.
        genHttpUtils().send(true, HttpRequest.HttpMethod.POST, url, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel res = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (res.getState() == 1) {
                    BusProvider.getInstance().post(new RefreshShopCarEvent());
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
     * 购物车合计
     */
    public void cart_total(boolean be_show, final BaseModelIB bib) {
        if (bib == null) {
            return;
        }
        String url = buildGetUrl("/cart/cart_total");
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("key", DatasStore.getCurMember().key);
        // be_show is forwarded, as systemInfo forwards its flag.
        genHttpUtils().send(be_show, HttpRequest.HttpMethod.POST, url, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel res = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (res.getState() == 1) {
                    // The totals arrive as a single ShopCarBean, not as a list as in cart_list.
                    ShopCarBean result = ThtGosn.genGson().fromJson(res.getJsonDatas(), new TypeToken<ShopCarBean>() {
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

}
