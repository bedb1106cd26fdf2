/*
 * Gathers one-off network actions used from list items: like, collect, follow a member or store,
 * delete a dynamic, fetch system info, fetch auction goods or auction data, and report a share.
 * Each method builds a new model object for its call and passes the id as a string where the model
 * wants one. On success it calls the caller's callback, in some cases after a toast or an
 * attention-refresh event. On failure, the like, collect, follow and delete actions show the
 * server's error message and the fetch methods do nothing. In both cases the callback is not
 * called.
 */
package com.torrato.babipai.ui.dynamic;

import com.example.dependencies.BusProvider;
import com.torrato.babipai.even.RefreshAttentionEvent;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.ActionData;
import com.torrato.babipai.model.bean.DpDynamicModel;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.DpSystemModel;
import com.torrato.babipai.model.method.DynamicModel;
import com.torrato.babipai.model.method.GoodsModel;
import com.torrato.babipai.model.method.MemberModel;
import com.torrato.babipai.model.method.PrizeModel;
import com.torrato.babipai.model.method.StoreModel;
import com.torrato.babipai.model.method.SystemModel;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.callback.ICallback;
import com.torrato.foundation.callback.ICallback1;
import com.torrato.foundation.utils.ThreadUtils;

public class ItemClick {

    private static ItemClick instance;

    /**
     * Creates the shared instance lazily and takes the lock only while no instance exists yet.
     */
    public static ItemClick getItemClick() {
        if (instance == null) {
            synchronized (ItemClick.class) {
                if (instance == null) {
                    instance = new ItemClick();
                }
            }
        }
        return instance;
    }

    /**
     * Likes the dynamic by id. The callback runs only after the server accepts the like.
     */
    public void make_zan(DpDynamicModel data, ICallback iCallback) {
        new DynamicModel().make_zan(data.id + "", new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                iCallback.callback();
            }

            @Override
            public void failed(ResultsModel errorModel) {
                ToastUtils.show(errorModel.getErrorMsg());
            }
        });
    }

    //收藏
    public void make_col(String id, int type, ICallback iCallback) {
        // Collects the item with the given id and type. The callback is posted to the UI thread
        // through ThreadUtils, so the caller may touch views in it.
        new SystemModel().make_col(id, type, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        iCallback.callback();
                    }
                });
            }

            @Override
            public void failed(ResultsModel errorModel) {
                ToastUtils.show(errorModel.getErrorMsg());
            }
        });
    }


    //关注或取消关注
    public void make_member_atten(boolean isAtt, String id, ICallback iCallback) {
        // Sends only the member id, toasts 操作成功 on success and posts RefreshAttentionEvent so
        // follow lists can reload, then calls back.
        new MemberModel().make_member_atten(id, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                ToastUtils.show("操作成功");
                BusProvider.getInstance().post(new RefreshAttentionEvent());
                iCallback.callback();
            }

            @Override
            public void failed(ResultsModel errorModel) {
                ToastUtils.show(errorModel.getErrorMsg());
            }
        });
    }

    //店铺关注或取消关注
    public void make_store_atten(String id, ICallback iCallback) {
        // Same flow as the member follow, but against the store endpoint.
        new StoreModel().make_store_atten(id, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                    ResultsModel resultsModel = (ResultsModel) data;
                    ToastUtils.show("操作成功");
                    BusProvider.getInstance().post(new RefreshAttentionEvent());
                    iCallback.callback();
            }

            @Override
            public void failed(ResultsModel errorModel) {
                ToastUtils.show(errorModel.getErrorMsg());
            }
        });
    }

    /**
     * Deletes the dynamic with this numeric id, toasting 删除成功 before the callback.
     */
    public void del_dynamic(int dId, ICallback iCallback) {
        new DynamicModel().del_dynamic(dId, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                ToastUtils.show("删除成功");
                iCallback.callback();
            }

            @Override
            public void failed(ResultsModel errorModel) {
                ToastUtils.show(errorModel.getErrorMsg());
            }
        });
    }

    /**
     * Fetches system info with the first argument false and hands the result to the callback. A
     * failure is swallowed, so the callback simply does not run.
     */
    public void enter(ICallback1<DpSystemModel> callback) {
        new SystemModel().systemInfo(false, new BaseModel.BaseModelIB() {
            @Override
            public void failed(ResultsModel errorModel) {

            }

            @Override
            public void successful(Object data) {
                DpSystemModel systemModel = (DpSystemModel) data;
                callback.callback(systemModel);
            }
        });
    }

    /**
     * Loads the full auction goods detail but passes only its auction_rounds. A null callback is
     * allowed, and a failed load gives no callback.
     */
    public void get_auction_rounds(int goods_id, ICallback1<Integer> callback) {
        new GoodsModel().auction_goods_detail(true, goods_id + "", new BaseModel.BaseModelIB() {
            @Override
            public void failed(ResultsModel errorModel) {
            }

            @Override
            public void successful(Object data) {
                DpGoodsModel dpGoodsModel = (DpGoodsModel) data;
                if (callback != null) {
                    callback.callback(dpGoodsModel.auction_rounds);
                }
            }
        });
    }

    /**
     * Same request as get_auction_rounds, but the whole DpGoodsModel reaches the callback.
     */
    public void get_auction_Goods(int goods_id, ICallback1<DpGoodsModel> callback) {
        new GoodsModel().auction_goods_detail(true, goods_id + "", new BaseModel.BaseModelIB() {
            @Override
            public void failed(ResultsModel errorModel) {
            }

            @Override
            public void successful(Object data) {
                DpGoodsModel dpGoodsModel = (DpGoodsModel) data;
                if (callback != null) {
                    callback.callback(dpGoodsModel);
                }
            }
        });
    }

    /**
     * Fetches live auction data for the goods id; a null callback is allowed and failures are
     * ignored.
     */
    public void get_auction_Data(int goods_id, ICallback1<ActionData> callback) {
        new GoodsModel().ajax_auction(goods_id + "", new BaseModel.BaseModelIB() {
            @Override
            public void failed(ResultsModel errorModel) {
            }

            @Override
            public void successful(Object data) {
                ActionData actionData = (ActionData) data;
                if (callback != null) {
                    callback.callback(actionData);
                }
            }
        });
    }

    //分享回调
    public void share_add_luck_num() {
        // Sends the share-bonus request and discards both the result and any error.
        new PrizeModel().share_add_luck_num(new BaseModel.BaseModelIB() {
            @Override
            public void failed(ResultsModel errorModel) {

            }

            @Override
            public void successful(Object data) {

            }
        });
    }
}
