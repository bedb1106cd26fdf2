/*
 * Lists the user's auctions of list type 2, showing for each its image, name and final price.
 * loadListData asks CkdModle for page kPage and hands the result to setListData from
 * RefreshFragment; rows come from getViewHolder and are filled in BindViewHolder.
 */
package com.torrato.babipai.ui.mine.jingpai.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshFragment;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.JingPaiBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class WeiHuoPaiFragment extends RefreshFragment {

    /**
     * Keeps the last list that loaded so a failed load can pass it again, or null before any
     * success.
     */
    private ArrayList<JingPaiBean> arrayList = null;
    private CkdModle ckdModle = null;

    public static WeiHuoPaiFragment newInstance() {
        return new WeiHuoPaiFragment();
    }

    @Override
    public void loadListData() {
        // Created on the first load and reused for every later page.
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        // The value 2 selects this tab's list; the other two tabs use 1 and 3.
        ckdModle.my_auction(kPage, 2, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                // Only the ArrayList type is checked here; elements are cast to JingPaiBean when
                // bound.
                arrayList = (ArrayList<JingPaiBean>) object;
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
    protected BaseModel createModel() {
        return new BaseModel();
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int i) {
        // Every row uses the same layout, whatever view type i is passed.
        return new BaseViewHolder(inflateContentView(R.layout.item_jingpai_wei));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int i, int i1, Object o) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        JingPaiBean bean = (JingPaiBean) o;
        ImageView img_goodsMain = baseViewHolder.findViewById(R.id.img_jingPai_goodsMain);
        ImageLoader.loadImage(getContext(), img_goodsMain, bean.getGoods_image());

        TextView tvGoodsName = baseViewHolder.findViewById(R.id.tv_jingPai_goodsName);
        // A missing name sets empty text, so a recycled row never keeps the previous row's name.
        tvGoodsName.setText(StringUtil.isNotEmpty(bean.getGoods_name())?bean.getGoods_name():"");

        TextView tvStatus = baseViewHolder.findViewById(R.id.tv_jingPai_status);

        TextView tvPrice = baseViewHolder.findViewById(R.id.tv_jingPai_price);
        // An empty or missing final price is shown as 0.0.
        tvPrice.setText("最终成交价¥"+(StringUtil.isNotEmpty(bean.getHeight_price())?bean.getHeight_price():"0.0"));
    }
}
