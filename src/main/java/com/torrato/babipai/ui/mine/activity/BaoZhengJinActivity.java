/*
 * Lists the user's deposit (保证金) records in a paged, refreshable list built on RefreshActivity.
 * loadListData requests page kPage from my_goods_bond and hands the result to setListData.
 * BindViewHolder then fills each row with the goods image, name and amount, plus a status label
 * and background chosen from order_state. The title bar's right text opens the deposit explanation
 * page in WebViewActivity.
 */
package com.torrato.babipai.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.help.HtmlHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.BaoZhengJinBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.ui.WebViewActivity;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class BaoZhengJinActivity extends RefreshActivity {

    /**
     * Created on the first load and reused for every later page.
     */
    private CkdModle ckdModle = null;
    /**
     * Holds the list from the most recent successful request. It is null until the first success,
     * and the failure callback passes on whatever it holds.
     */
    private ArrayList<BaoZhengJinBean> arrayList = null;

    @Override
    protected boolean getSortType() {
        return false;
    }

    @Override
    public void loadListData() {
        //我的保证金接口
        if (ckdModle == null)
            ckdModle = new CkdModle();

        // kPage comes from RefreshActivity; this method only passes it on and never changes it.
        ckdModle.my_goods_bond(kPage, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                // Raw cast, so the data must be an ArrayList of BaoZhengJinBean, or the later cast
                // in BindViewHolder throws ClassCastException.
                arrayList = (ArrayList) data;
                setListData(arrayList);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
                // Calls setListData on failure too, with the previous page's list, or null if no
                // request has succeeded yet.
                setListData(arrayList);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every viewType gets the same item_baozhengjin row.
        return new BaseViewHolder(inflateContentView(R.layout.item_baozhengjin));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int position, int viewType, Object model) {

        BaseViewHolder viewHolder1 = (BaseViewHolder) viewHolder;
        BaoZhengJinBean bean = (BaoZhengJinBean) model;
        //商品图片
        ImageView img_store = (ImageView) viewHolder1.findViewById(R.id.img_baoZhengJin);
        String goodsImagePath = StringUtil.isNotEmpty(bean.getGoods_image()) ? bean.getGoods_image() : "";
        // An empty image path still goes to ImageLoader, with corner radius 5.
        ImageLoader.loadRoundImage(mContext, img_store, goodsImagePath, 5);
        //商品名称
        TextView goods_name = (TextView) viewHolder1.findViewById(R.id.tv_bzj_goodsName);
        goods_name.setText(StringUtil.isNotEmpty(bean.getGoods_name()) ? bean.getGoods_name() : "");
        //保证金金额
        TextView earnest_bargain = (TextView) viewHolder1.findViewById(R.id.tv_ban_price);
        // A missing amount shows "0.0"; any other value is shown as the server sent it, with no
        // formatting.
        earnest_bargain.setText(StringUtil.isNotEmpty(bean.getTotal_price()) ? bean.getTotal_price() : "0.0");
        //保证金状态
        TextView order_state = (TextView) viewHolder1.findViewById(R.id.tv_bzj_status);
        //保证金背景
        LinearLayout ll_bzj = (LinearLayout) viewHolder1.findViewById(R.id.ll_bzj);

        // order_state 1 shows 待退还 and 2 shows 已退还, both on the normal background. Value 3 shows
        // 已扣除 on the gray background, so a record with state 3 appears as a gray row marked 已扣除.
        if (bean.getOrder_state() == 1) {
            ll_bzj.setBackgroundResource(R.drawable.shape_baozhengjin_8dp);
            order_state.setText("待退还");
        } else if (bean.getOrder_state() == 2) {
            ll_bzj.setBackgroundResource(R.drawable.shape_baozhengjin_8dp);
            order_state.setText("已退还");
        } else if (bean.getOrder_state() == 3) {
            ll_bzj.setBackgroundResource(R.drawable.shape_baozhengjin_8dp_gray);
            order_state.setText("已扣除");
        }

    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        // The right text opens HtmlHelper.getBond() under the title 保证金说明, with the same false
        // flag the about screen passes.
        NavigationBar.getInstance(this).setTitle("我的保证金")
                .setRightText("保证金说明")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebViewActivity.forward(mContext, HtmlHelper.getBond(), "保证金说明", false);
                    }
                })
                .builder();
    }

    @Override
    protected void initData() {

    }

}
