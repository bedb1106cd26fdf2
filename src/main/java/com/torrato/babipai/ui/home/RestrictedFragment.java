/*
 * Shows one page of goods for a single class id. It loads them page by page through CkdModle and
 * displays them in RestrictedViewHolder rows, using the list and refresh handling it inherits.
 * Each row has a select circle for batch mode, a buy button that opens CommitOrderActivity, and a
 * button that requests a lot number for that one item and then shows a LotterySuccess popup. The
 * page listens through NotificationCenter for the batch, select-all and refresh keys posted by
 * RestrictedActivity and changes the visible or selected flags on the adapter's items. Whenever
 * the selection changes, it posts the adapter's data back under "re_intentData".
 */
package com.torrato.babipai.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.XPopup;
import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshFragment;
import com.torrato.babipai.custom.lottery.LotterySuccess;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.DpLotModel;
import com.torrato.babipai.model.bean.EmptyMessage;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.ui.goods.CommitOrderActivity;
import com.torrato.babipai.ui.home.holder.RestrictedViewHolder;
import com.torrato.babipai.utils.notification.NotificationCenter;
import com.torrato.babipai.utils.notification.NotificationListener;
import com.torrato.babipai.utils.system.ToastUtils;

import java.util.ArrayList;

public class RestrictedFragment extends RefreshFragment implements NotificationListener {

    /**
     * Passed as 0 for the first tab and read back from the arguments in onAttach.
     */
    private int classfiId;//分类Id
    private ArrayList<DpGoodsModel> arrayList = new ArrayList<>();
    private CkdModle ckdModle = null;

    /**
     * The id travels in the arguments Bundle, so it is available again when the fragment is
     * recreated.
     */
    public static RestrictedFragment newInstance(int classfiId) {
        RestrictedFragment fragment = new RestrictedFragment();
        Bundle args = new Bundle();
        args.putInt("classfiId", classfiId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getSpacingInPixels() {
        int itemSpace = getResources().getDimensionPixelSize(R.dimen.widget_size_10);
        return itemSpace;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without arguments the id keeps its default of 0.
        if (getArguments() != null) {
            classfiId = getArguments().getInt("classfiId");
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All five keys go to the same listener, and onNotification tells them apart by key.
        NotificationCenter.defaultCenter.addListener("re_piLiang", this);
        NotificationCenter.defaultCenter.addListener("re_piLiang_cancle", this);
        NotificationCenter.defaultCenter.addListener("re_piLiang_selectAll", this);
        NotificationCenter.defaultCenter.addListener("re_piLiang_selectAll_cancle", this);
        NotificationCenter.defaultCenter.addListener("re_refreshList", this);
    }

    @Override
    public void loadListData() {
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        // kPage is the page counter this class inherits. A failed load hands setListData the list
        // from the last successful load, so earlier results are passed on again rather than
        // nothing.
        ckdModle.goods_list(classfiId, kPage, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                // Unchecked cast: the result is taken to be the list of DpGoodsModel.
                arrayList = (ArrayList<DpGoodsModel>) object;
                setListData(arrayList);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
                setListData(arrayList);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new RestrictedViewHolder(inflateContentView(R.layout.item_restricted), mContext);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object dataObj) {
        RestrictedViewHolder itemHolder = (RestrictedViewHolder) holder;
        DpGoodsModel bean = (DpGoodsModel) dataObj;

        // Items that already have my_lot_info hide their select circle, so a reused row does not
        // keep the circle it had before.
        DpLotModel my_lot_info = bean.my_lot_info;
        ImageView imgSelect = (ImageView) itemHolder.findViewById(R.id.img_select);
        /**
         * 设置显示隐藏
         */
        if (my_lot_info == null) {
            // The circle shows only for an item with no lot info whose visible flag is set, and
            // batch mode sets that flag on every item. An item that already has lot info stays
            // without a circle even in batch mode.
            if (bean.getVisible()) {
                imgSelect.setVisibility(View.VISIBLE);
            } else {
                imgSelect.setVisibility(View.GONE);
            }
        } else {
            imgSelect.setVisibility(View.GONE);
        }

        // The selected or unselected image is set only where the circle can be shown.
        if (my_lot_info == null) {
            if (bean.getSelect()) {
                imgSelect.setImageResource(R.mipmap.ic_circle_select);
            } else {
                imgSelect.setImageResource(R.mipmap.ic_circle_unselect);
            }
        }

        // Captures this bind's bean and position. It toggles the selection, redraws that row, and
        // posts the whole adapter list, so the activity's reListBeans follows the change.
        imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getSelect()) {
                    bean.setSelect(false);
                } else {
                    bean.setSelect(true);
                }
                _adapter.notifyItemChanged(position);
                NotificationCenter.defaultCenter.postNotification("re_intentData", _adapter.getData());
            }
        });

        itemHolder.findViewById(R.id.btn_buy).setOnClickListener(v -> {
            DpGoodsModel correctMsg = new DpGoodsModel();
            // The order item is built from the goods id with "|1" appended, so id 12 gives "12|1",
            // and no other field is filled.
            correctMsg.car_id = bean.id + "|1";
            CommitOrderActivity.showCommitOrderActivity(mContext, correctMsg);
        });

        itemHolder.findViewById(R.id.btn_yaoHao).setOnClickListener(v -> {
            // Requests a lot number for this single id, sent as a string. The success result is
            // read as a ResultsModel, and its string data becomes the popup's name text.
            new CkdModle().get_lot_num("" + bean.id, new BaseModel.BaseModelIB() {
                @Override
                public void successful(Object object) {
                    ResultsModel model = (ResultsModel) object;
                    showLotterySuccess(bean, model.getStringDatas());
                }

                @Override
                public void failed(ResultsModel resultsModel) {
                    ToastUtils.show(resultsModel.getErrorMsg());
                }
            });
        });

        itemHolder.initView(bean);
    }

    /**
     * 摇号成功 回调内容
     *
     * @param model
     * @param mName
     */
    private void showLotterySuccess(DpGoodsModel model, String mName) {
        LotterySuccess lotterySuccess = new LotterySuccess(getActivity(), model, mName);
        new XPopup.Builder(getActivity()).asCustom(lotterySuccess).show();
        // The popup's callback reloads this page through loadListData.
        lotterySuccess.setICallback(this::loadListData);
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }


    @Override
    public boolean onNotification(Notification notification) {
        if (notification == null) return false;
        // Handled by every page, not only the one on screen: all items get a circle, and
        // pull-to-refresh stays off until batch mode is cancelled.
        if (notification.key.equals("re_piLiang")) {
            ArrayList<DpGoodsModel> arrayList = (ArrayList<DpGoodsModel>) _adapter.getData();
            for (int i = 0; i < arrayList.size(); i++) {
                (arrayList.get(i)).setVisible(true);
            }
            refreshLayout.setEnableRefresh(false);
            _adapter.notifyDataSetChanged();
            return true;
        }
        if (notification.key.equals("re_piLiang_cancle")) {
            ArrayList<DpGoodsModel> arrayList = (ArrayList<DpGoodsModel>) _adapter.getData();
            for (int i = 0; i < arrayList.size(); i++) {
                (arrayList.get(i)).setVisible(false);
            }
            refreshLayout.setEnableRefresh(true);
            _adapter.notifyDataSetChanged();
            return true;
        }
        // Handled by every page, and each one posts its cleared list, so the activity ends up
        // holding whichever page posted last.
        if (notification.key.equals("re_piLiang_selectAll_cancle")) {
            //去全选
            ArrayList<DpGoodsModel> arrayList = (ArrayList<DpGoodsModel>) _adapter.getData();
            for (int i = 0; i < arrayList.size(); i++) {
                (arrayList.get(i)).setSelect(false);
            }
            NotificationCenter.defaultCenter.postNotification("re_intentData", _adapter.getData());
            _adapter.notifyDataSetChanged();
            return true;
        }
        // Only the page on screen selects its goods, so its list is the one posted back.
        if (notification.key.equals("re_piLiang_selectAll") && getUserVisibleHint()) {
            //全选
            ArrayList<DpGoodsModel> arrayList = (ArrayList<DpGoodsModel>) _adapter.getData();
            for (int i = 0; i < arrayList.size(); i++) {
                (arrayList.get(i)).setSelect(true);
            }
            NotificationCenter.defaultCenter.postNotification("re_intentData", _adapter.getData());
            _adapter.notifyDataSetChanged();
            return true;
        }
        // Every page, visible or not, restarts its load through the inherited onRefresh.
        if (notification.key.equals("re_refreshList")) {
            onRefresh(refreshLayout);
            return true;
        }

        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes all five key registrations made in onActivityCreated.
        NotificationCenter.defaultCenter.removeListener(this);
    }

    @Override
    protected boolean getSortType() {
        return true;
    }

    @Override
    protected EmptyMessage getEmptyMessage() {
        // Content shown when the loaded list has no goods.
        EmptyMessage mail = new EmptyMessage();
        mail.setImage(R.mipmap.icon_no_goods);
        mail.setMessage("暂无商品");
        return mail;

    }


}
