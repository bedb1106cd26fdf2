/*
 * Lists the users recorded for one goods item's lottery, one page at a time, on top of
 * RefreshActivity. The goods id comes from the intent extra named keyword when the title bar is
 * set up. Each page request sends that id with kPage to CkdModle. Each row shows an entry's
 * avatar, nickname and lot number, plus a status label chosen from its lot state.
 */
package com.torrato.babipai.ui.goods;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.LotteryBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class LotteryListActivity extends RefreshActivity {
    /**
     * Read in setTitleBar and sent unchanged by loadListData, so it holds whatever the intent
     * carried under keyword, or null.
     */
    private String goodsId;
    /**
     * Last list returned by a successful request. The failure path reuses it, so before any
     * success it is null.
     */
    private ArrayList<LotteryBean> arrayList = null;
    /**
     * Created on the first load and reused for later pages and refreshes.
     */
    private CkdModle ckdModle = null;

    @Override
    protected void setTitleBar() {
        // loadListData relies on the goods id read here, so this must run before the first page
        // request.
        goodsId = getIntent().getStringExtra("keyword");
        NavigationBar.getInstance(this).setTitle("中号用户名单").builder();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadListData() {
        if (ckdModle == null){
            ckdModle = new CkdModle();
        }
        ckdModle.get_goods_lot_list(goodsId, kPage, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                arrayList = (ArrayList<LotteryBean>) object;
                setListData(arrayList);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                // On failure the list from the last successful request is passed again, or null if
                // none has succeeded yet, and the error text is toasted.
                setListData(arrayList);
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    @Override
    protected int getSpacingInPixels() {
        // getDimensionPixelSize converts the widget_size_1 dimension into whole pixels for the
        // spacing value.
        return getResources().getDimensionPixelSize(R.dimen.widget_size_1);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_lottery_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object object) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        LotteryBean lotteryBean = (LotteryBean) object;
        // A null item returns before any view is touched, so the row keeps whatever text and image
        // it already held.
        if (lotteryBean == null)
            return;
        ImageView imgUserHead = baseViewHolder.findViewById(R.id.img_userHead);
        TextView tvUserName = baseViewHolder.findViewById(R.id.tv_userName);
        TextView tvBuyNumber = baseViewHolder.findViewById(R.id.tv_buyNumber);
        TextView tvBuyStatus = baseViewHolder.findViewById(R.id.tv_buyStatus);
        LotteryBean.MemberInfoBean mInfoBean = lotteryBean.getMember_info();
        // Without member info the name and avatar views are left as they were. With it, a missing
        // or empty nickname or avatar becomes "", so ImageLoader gets an empty string rather than
        // null.
        if (mInfoBean != null) {
            String name = "";
            if (StringUtil.isNotEmpty(mInfoBean.getNickname())) {
                name = mInfoBean.getNickname();
            } else {
                name = "";
            }
            tvUserName.setText(name);
            String avatar = "";
            if (StringUtil.isNotEmpty(mInfoBean.getAvatar())) {
                avatar = mInfoBean.getAvatar();
            } else {
                avatar = "";
            }
            ImageLoader.loadCircleImage(mContext, imgUserHead, avatar);
        }
        // A missing or empty lot number is shown as empty text.
        String bugNumber = "";
        if (StringUtil.isNotEmpty(lotteryBean.getLot_num())) {
            bugNumber = lotteryBean.getLot_num();
        } else {
            bugNumber = "";
        }
        tvBuyNumber.setText(bugNumber);
        // Maps lot_state 0 through 5 onto six labels, and any other value, such as 6 or -1, falls
        // through to 已售罄. For example, a state of 3 shows 已购买 and a state of 5 shows 还有机会.
        int buyStatus = lotteryBean.getLot_state();
        if (buyStatus == 0) {
            tvBuyStatus.setText("待抽奖");
        } else if (buyStatus == 1) {
            tvBuyStatus.setText("待付款");
        } else if (buyStatus == 2) {
            tvBuyStatus.setText("未中奖");
        } else if (buyStatus == 3) {
            tvBuyStatus.setText("已购买");
        } else if (buyStatus == 4) {
            tvBuyStatus.setText("资格被取消");
        } else if (buyStatus == 5) {
            tvBuyStatus.setText("还有机会");
        } else {
            tvBuyStatus.setText("已售罄");
        }
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

}
