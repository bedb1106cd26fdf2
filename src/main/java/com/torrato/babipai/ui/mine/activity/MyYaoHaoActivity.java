/*
 * Lists the user's lot entries page by page through CkdModle.get_lot_list and the same
 * load/failure pattern as the other lists. Each row shows the goods name, the lot number, the
 * image, the price and a status label. The label comes from matching lot_state against
 * RestritedType codes. Tapping a row opens GoodsDetailActivity for that row's goods_id.
 */
package com.torrato.babipai.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.enums.RestritedType;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.YaoHaoBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.ui.goods.GoodsDetailActivity;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.LogUtil;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

/**
 * 我的摇号
 */
public class MyYaoHaoActivity extends RefreshActivity {

    /**
     * Starts as an empty list, so a failure before any success gives setListData an empty list,
     * not null.
     */
    private ArrayList<YaoHaoBean> arrayList = new ArrayList<>();
    /**
     * Created with the activity and reused for every page.
     */
    private CkdModle ckdModle = new CkdModle();

    @Override
    protected void initData() {

    }

    @Override
    public void loadListData() {
        ckdModle.get_lot_list(kPage, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                // Replaces the kept list with this page's rows after an unchecked cast.
                arrayList = (ArrayList<YaoHaoBean>) object;
                setListData(arrayList);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                LogUtil.i(resultsModel.getJsonDatas() + "----" + resultsModel.getErrorMsg());
                ToastUtils.show(resultsModel.getErrorMsg());
                // Re-sends the last good rows, or the initial empty list.
                setListData(arrayList);
            }
        });
    }

    @Override
    protected int getSpacingInPixels() {
        // Uses widget_size_10, a different spacing dimension from the other lists.
        return this.getResources().getDimensionPixelSize(R.dimen.widget_size_10);
    }

    @Override
    protected boolean getSortType() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_yaohao));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, final Object model) {
        BaseViewHolder yaoHaoHolder = (BaseViewHolder) holder;

        final YaoHaoBean yaoHaoBean = (YaoHaoBean) model;

        //商品名称
        TextView tv_goodsName = yaoHaoHolder.findViewById(R.id.tv_goodsName);
        // Each text field falls back to an empty string when the bean's value is empty.
        String name = "";
        if (StringUtil.isNotEmpty(yaoHaoBean.getName())) {
            name = yaoHaoBean.getName();
        }
        tv_goodsName.setText(name);

        //摇号
        TextView tv_buyNumber = yaoHaoHolder.findViewById(R.id.tv_buyNumber);
        String num = "";
        if (StringUtil.isNotEmpty(yaoHaoBean.getLot_num())) {
            num = yaoHaoBean.getLot_num();
        }
        // The "购买号：" prefix is always shown, even when the lot number is empty.
        tv_buyNumber.setText("购买号：" + num);

        //商品图片
        ImageView img_goodsMain = yaoHaoHolder.findViewById(R.id.img_jingPai_goodsMain);
        String url = "";
        if (StringUtil.isNotEmpty(yaoHaoBean.getImage())) {
            url = yaoHaoBean.getImage();
        }
        // Plain loadImage here, unlike the circle loader used for avatars.
        ImageLoader.loadImage(mContext, img_goodsMain, url);

        //商品价格
        TextView tv_goodsPrice = yaoHaoHolder.findViewById(R.id.tv_goodsPrice);
        String price = "";
        if (StringUtil.isNotEmpty(yaoHaoBean.getPrice())) {
            price = yaoHaoBean.getPrice();
        }
        // The "￥" sign is added even when the price is empty.
        tv_goodsPrice.setText("￥" + price);

        //购买状态
        TextView tv_buyStatus = yaoHaoHolder.findViewById(R.id.tv_buyStatus);

        // The codes are checked in order and the first match sets the label; the label for 已中奖待付款
        // is "已中号待付款". If no code matches, the text is not set, and a recycled row keeps the
        // previous item's label.
        if (yaoHaoBean.getLot_state() == RestritedType.待抽奖.getCode()) {
            tv_buyStatus.setText("待抽奖");
        } else if (yaoHaoBean.getLot_state() == RestritedType.已中奖待付款.getCode()) {
            tv_buyStatus.setText("已中号待付款");
        } else if (yaoHaoBean.getLot_state() == RestritedType.未中奖.getCode()) {
            tv_buyStatus.setText("未中奖");
        } else if (yaoHaoBean.getLot_state() == RestritedType.已购买.getCode()) {
            tv_buyStatus.setText("已购买");
        } else if (yaoHaoBean.getLot_state() == RestritedType.资格被取消.getCode()) {
            tv_buyStatus.setText("资格被取消");
        } else if (yaoHaoBean.getLot_state() == RestritedType.还有机会.getCode()) {
            tv_buyStatus.setText("还有机会");
        } else if (yaoHaoBean.getLot_state() == RestritedType.已售罄.getCode()) {
            tv_buyStatus.setText("已售罄");
        }

        // The listener captures this row's bean, so each rebind replaces it with the current item.
        yaoHaoHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only id is filled in; it carries the goods_id to the detail screen.
                DpGoodsModel dpGoodsModel = new DpGoodsModel();
                dpGoodsModel.id = yaoHaoBean.getGoods_id();
                IntentHelper.startActivity(MyYaoHaoActivity.this, GoodsDetailActivity.class, dpGoodsModel);
            }
        });

    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        // Fixed title "我的摇号".
        NavigationBar.getInstance(this).setTitle("我的摇号").builder();
    }
}
