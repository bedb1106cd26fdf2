/*
 * Shows the signed-in member's collected goods in a paged list that can be refreshed. loadListData
 * fetches a page through CkdModle and passes it to the base class's setListData. BindViewHolder
 * fills each row with image, name, view count and a price label that depends on the goods type.
 * Tapping a row opens GoodsDetailActivity. Three NotificationCenter keys let another screen select
 * or clear all rows, turn edit mode on or off, and reload the list. Each selection change is
 * posted back as "goods_select_all_data" with the full adapter list.
 */
package com.torrato.babipai.ui.mine.collect;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshFragment;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.CollectGoodsBean;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.EmptyMessage;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.ui.goods.GoodsDetailActivity;
import com.torrato.babipai.utils.notification.NotificationCenter;
import com.torrato.babipai.utils.notification.NotificationListener;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

/**
 * 收藏的商品列表
 */

public class CollectGoodsFragment extends RefreshFragment implements NotificationListener {
    /**
     * Holds the last list a successful load returned. A failed load passes it to setListData
     * again, and it is still null if no load has succeeded.
     */
    private ArrayList<CollectGoodsBean> arrayList = null;
    /**
     * Overwritten on every bind. The click handlers use the final local copy.
     */
    private CollectGoodsBean collogeGoodsBean = null;

    public static CollectGoodsFragment newInstance() {

        return new CollectGoodsFragment();
    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.widget_size_10);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        NotificationCenter.defaultCenter.addListener("goods_select_all", this);
        NotificationCenter.defaultCenter.addListener("goods_select_uptada", this);
        NotificationCenter.defaultCenter.addListener("colloge_goods_refresh", this);

    }

    /**
     * Created on the first loadListData call and reused for later pages.
     */
    private CkdModle ckdModle = null;

    @Override
    public void loadListData() {
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        ckdModle.my_col_goods_list(true, kPage, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object o) {
                // Unchecked cast. Any other result type from the model throws ClassCastException
                // here.
                arrayList = (ArrayList<CollectGoodsBean>) o;
                setListData(arrayList);
            }

            @Override
            public void failed(ResultsModel results) {
                ToastUtils.show(results.getErrorMsg());
                setListData(arrayList);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Rows use the generic BaseViewHolder, and views are looked up by id on each bind.
        return new BaseViewHolder(inflateContentView(R.layout.item_colloge_goods));
    }

    /**
     * 绑定数据
     *
     * @param holder
     * @param position
     * @param data
     */
    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        collogeGoodsBean = (CollectGoodsBean) data;
        //点击事件作用于本条数据
        final CollectGoodsBean bean = collogeGoodsBean;

        final ImageView ivSelect = (ImageView) viewHolder.findViewById(R.id.img_colloge_select);
        // isVisibleThis is set by the "goods_select_uptada" notification. In edit mode the circle
        // shows this bean's current select state.
        if (collogeGoodsBean.isVisibleThis()) {
            ivSelect.setVisibility(View.VISIBLE);
            if (collogeGoodsBean.isSelect()) {
                ivSelect.setImageResource(R.mipmap.ic_circle_select);
            } else {
                ivSelect.setImageResource(R.mipmap.ic_circle_unselect);
            }
        } else {
            ivSelect.setVisibility(View.GONE);
        }
        // Opens the detail screen with this row's goods_info object, taken from the captured bean.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DpGoodsModel model = new DpGoodsModel();
                model.id = bean.getId();
                IntentHelper.startActivity(getActivity(), GoodsDetailActivity.class, bean.getGoods_info());

            }
        });


        RoundedImageView iv_solderImage = (RoundedImageView) viewHolder.findViewById(R.id.iv_goods_image);
        // A null or empty image URL becomes an empty string before it is loaded.
        String iv_solderImage_url = StringUtil.isNotEmpty(collogeGoodsBean.getGoods_info().image) ? collogeGoodsBean.getGoods_info().image : "";
        ImageLoader.loadImage(mContext, iv_solderImage, iv_solderImage_url);

        TextView tv_goodsName = (TextView) viewHolder.findViewById(R.id.tv_colloge_goodsName);
        String tv_goodsName_str = (StringUtil.isNotEmpty(collogeGoodsBean.getGoods_info().name)) ? collogeGoodsBean.getGoods_info().name : "";
        tv_goodsName.setText(tv_goodsName_str);


        final TextView tvTag = (TextView) viewHolder.findViewById(R.id.txt_goods_price);
        // The price is turned into text with the "0.0" fallback. It is only displayed after the
        // type decides the label below.
        String file_path = StringUtil.isNotEmpty("" + collogeGoodsBean.getGoods_info().price) ? "" + collogeGoodsBean.getGoods_info().price : "0.0";
        TextView tvType = (TextView) viewHolder.findViewById(R.id.tv_colloge_goodsType);
        // The type is compared as a string, and "1" is the fallback, so an empty type shows the
        // "爆款" label.
        String type = StringUtil.isNotEmpty("" + collogeGoodsBean.getGoods_info().type) ? "" + collogeGoodsBean.getGoods_info().type : "1";

        TextView tv_col_num = (TextView) viewHolder.findViewById(R.id.tv_col_num);
        // This view shows the goods' see_num.
        String tv_col_num_str = (StringUtil.isNotEmpty("" + collogeGoodsBean.getGoods_info().see_num)) ? "" + collogeGoodsBean.getGoods_info().see_num : "0";
        tv_col_num.setText(tv_col_num_str);


        // Types "1", "2" and "3" set a label. Any other value clears the label and shows the plain
        // price. For example, type 3 with price 12.5 shows "起拍价：￥12.5".
        if (type.equals("1")) {
            tvType.setText("爆款");
            tvTag.setText("￥" + file_path);
        } else if (type.equals("2")) {
            tvType.setText("限定");
            tvTag.setText("￥" + file_path);

        } else if (type.equals("3")) {
            tvType.setText("拍品");
            tvTag.setText("起拍价：￥" + file_path);

        } else {
            tvType.setText("");
            tvTag.setText("￥" + file_path);
        }
        //全选默认按钮
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isSelect()) {
                    bean.setSelect(false);
                } else {
                    bean.setSelect(true);
                }
                // Rebinds only this row, using the position fixed at bind time.
                _adapter.notifyItemChanged(position);
                // Posts the whole list so the receiver can work out which goods are selected.
                NotificationCenter.defaultCenter.postNotification("goods_select_all_data", _adapter.getData());

            }
        });

    }


    @Override
    protected BaseModel createModel() {
        return new CollectGoodsBean();
    }

    /**
     * 事件
     *
     * @param notification
     */
    @Override
    public boolean onNotification(NotificationListener.Notification notification) {
        if (notification != null) {
            // arg1 equal to 1 selects all goods and any other value clears them. The redraw comes
            // before the list is posted back.
            if (notification.key.equals("goods_select_all")) {
                ArrayList<CollectGoodsBean> collogeActiveBean = _adapter.getData();
                int state = notification.arg1;
                for (int i = 0; i < collogeActiveBean.size(); i++) {
                    if (state == 1) {
                        collogeActiveBean.get(i).setSelect(true);
                    } else {
                        collogeActiveBean.get(i).setSelect(false);
                    }
                }
                _adapter.notifyDataSetChanged();
                NotificationCenter.defaultCenter.postNotification("goods_select_all_data", _adapter.getData());

            }
            // is_edit equal to 1 shows every select circle and turns pull-to-refresh off. Any
            // other value hides the circles and turns it back on. With an empty list the refresh
            // setting is left as it was.
            if (notification != null && notification.key.equals("goods_select_uptada")) {
                int is_edit = notification.arg1;
                ArrayList<CollectGoodsBean> data = _adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (is_edit == 1) {
                        data.get(i).setVisibleThis(true);
                        refreshLayout.setEnableRefresh(false);
                    } else {
                        data.get(i).setVisibleThis(false);
                        refreshLayout.setEnableRefresh(true);
                    }

                }
                _adapter.notifyDataSetChanged();
            }
            // Reloads from the first page, for example after collections were removed elsewhere.
            if (notification != null && notification.key.equals("colloge_goods_refresh")) {
                onRefresh(refreshLayout);
            }
        }
        // Always returns false, whichever key arrived.
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registrations in onActivityCreated, so a destroyed fragment stops
        // receiving these keys.
        NotificationCenter.defaultCenter.removeListener(this);
    }

    @Override
    protected EmptyMessage getEmptyMessage() {
        // Used when the list is empty: the no-collection icon with "暂无收藏".
        EmptyMessage emptyMessage = new EmptyMessage();
        emptyMessage.setImage(R.mipmap.icon_no_collect);
        emptyMessage.setMessage("暂无收藏");
        return emptyMessage;
    }

}
