/*
 * Shows a paged list of crowdfunding projects whose search keyword can change while the screen is
 * open. The factory stores the keyword in the arguments, and onAttach copies it into a field.
 * loadListData sends that keyword through getAuctionGoods to CkdModle.crowd_list for page kPage,
 * and a successful reply goes to setListData. BindViewHolder turns each RaiseListBean into a row
 * showing state, dates, funding percentage, progress and shop, and a tap on the row opens
 * RaiseDetailActivity. The Otto-subscribed refresh handler swaps in the keyword from a matching
 * SearchInfoEvent and reloads, so the field is shared between attach, events and every request.
 */
package com.torrato.babipai.ui.raise;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.otto.Subscribe;
import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshFragment;
import com.torrato.babipai.even.SearchInfoEvent;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.RaiseListBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.DateUtils;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;

public class RaiseListFragment extends RefreshFragment {

    /**
     * Search word sent with every list request: set from the arguments on attach, then overwritten
     * by each matching search event.
     */
    private String keyword;

    /**
     * Puts the keyword under "keyword" in the argument bundle, which the framework keeps when it
     * recreates the fragment, so onAttach can read it back.
     */
    public static RaiseListFragment getRaiseListFragment(String keyword) {
        RaiseListFragment fragment = new RaiseListFragment();
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Precondition: the fragment must come from getRaiseListFragment, because getArguments()
        // returns null when no arguments were set and this call would then throw.
        keyword = getArguments().getString("keyword");
    }

    @Override
    public void loadListData() {
        // The list always asks for state 0 and an empty type. Only the keyword varies: the search
        // word it was made with, then that of the last matching search event.
        getAuctionGoods(0, "", keyword);
    }

    /**
     * crowd_list takes its arguments in the order page, state, keyword, type, which differs from
     * this method's order, so keep the two in step when changing either.
     */
    private void getAuctionGoods(int state, String type, String keyword) {

        new CkdModle().crowd_list(kPage, state, keyword, type, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                // Unchecked cast: the model is relied on to hand back an ArrayList of
                // RaiseListBean on success.
                ArrayList<RaiseListBean> arrayList = (ArrayList<RaiseListBean>) object;
                setListData(arrayList);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                // Failure only shows the server message, and setListData is not called.
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every view type uses the same row layout.
        return new BaseViewHolder(inflateContentView(R.layout.item_raise_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, final int viewType, Object itemData) {
        final BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        final RaiseListBean item = (RaiseListBean) itemData;
        final TextView tv_raise_time = (TextView) baseViewHolder.findViewById(R.id.tv_raise_time);
        long startTime = item.getCrowd_starttime();
        // The timestamp is joined into a string and formatted as a year-month-day date. Both dates
        // are built for every row, though each state below uses at most one of them.
        String str1 = DateUtils.timestamp2Date(startTime + "", "yyyy年MM月dd日");

        long endTime = item.getCrowd_endtime();
        String str2 = DateUtils.timestamp2Date(endTime + "", "yyyy年MM月dd日");

        RoundedImageView img_raise_goodsMain = (RoundedImageView) baseViewHolder.findViewById(R.id.img_raise_goodsMain);
        // Missing images fall back to an empty string, so the loader never gets null.
        String image = "";
        if (StringUtil.isNotEmpty(item.getImage())) {
            image = item.getImage();
        }
        ImageLoader.loadImage(getActivity(), img_raise_goodsMain, image);

        TextView tv_raise_goodsName = (TextView) baseViewHolder.findViewById(R.id.tv_raise_goodsName);

        String objName = "";
        if (StringUtil.isNotEmpty(item.getName())) {
            objName = item.getName();
        }
        tv_raise_goodsName.setText(objName);

        SuperShapeTextView tv_raise_qiDai = (SuperShapeTextView) baseViewHolder.findViewById(R.id.tv_raise_qiDai);

        SuperShapeTextView txt_raise_state = (SuperShapeTextView) baseViewHolder.findViewById(R.id.txt_raise_state);
        // Each branch sets every widget it touches, because recycled holders keep values from
        // earlier rows. State 1 (warming up) shows a disabled "stay tuned" button and the start
        // date. State 2 (funding) enables "support now" and shows the end date. State 3 (success)
        // and any other value (shown as failed, including 0) show a disabled "ended" button and
        // hide the date.
        int state = item.getCrowd_state();
        if (state == 1) {
            txt_raise_state.setText("预热中");
            tv_raise_qiDai.setText("敬请期待");
            tv_raise_qiDai.getSuperManager().setSolidColor(Color.parseColor("#FF9207"));
            tv_raise_qiDai.setEnabled(false);
            tv_raise_time.setVisibility(View.VISIBLE);
            tv_raise_time.setText(str1 + "开始");
        } else if (state == 2) {
            txt_raise_state.setText("众筹中");
            tv_raise_qiDai.setText("立即支持");
            tv_raise_qiDai.getSuperManager().setSolidColor(Color.parseColor("#FE1D1D"));
            tv_raise_qiDai.setEnabled(true);
            tv_raise_time.setVisibility(View.VISIBLE);
            tv_raise_time.setText(str2 + "结束");
        } else if (state == 3) {
            txt_raise_state.setText("众筹成功");
            tv_raise_qiDai.setText("众筹结束");
            tv_raise_qiDai.getSuperManager().setSolidColor(Color.parseColor("#BBBBBB"));
            tv_raise_qiDai.setEnabled(false);
            tv_raise_time.setVisibility(View.GONE);
        } else {
            txt_raise_state.setText("众筹失败");
            tv_raise_qiDai.setText("众筹结束");
            tv_raise_qiDai.getSuperManager().setSolidColor(Color.parseColor("#BBBBBB"));
            tv_raise_qiDai.setEnabled(false);
            tv_raise_time.setVisibility(View.GONE);
        }

        TextView tv_raise_baiFenBi = (TextView) baseViewHolder.findViewById(R.id.tv_raise_baiFenBi);

        String need_price_str = item.getNeed_price();
        if (!StringUtil.isNotEmpty(need_price_str)) {
            need_price_str = "0";
        }
        // An empty or null price string becomes "0". Text that is not a number makes parseFloat
        // throw NumberFormatException.
        float need_price = Float.parseFloat(need_price_str);

        String order_price_str = item.getOrder_price();
        if (!StringUtil.isNotEmpty(order_price_str)) {
            order_price_str = "0";
        }
        float order_price = Float.parseFloat(order_price_str);
        // Percentage is order/need*100, truncated toward zero. Example: need "200", order "50"
        // gives 25%, and order "300" gives 150%, since it is not capped. A need of zero shows 0%
        // and avoids dividing by zero.
        tv_raise_baiFenBi.setText((need_price > 0 ? (int) (order_price / need_price * 100) : 0) + "%");

        ProgressBar progressBar = (ProgressBar) baseViewHolder.findViewById(R.id.progressBar);
        // The bar's max is the goal truncated to int, and progress is capped at that max so a met
        // goal shows a full bar. Example: need 199.9 gives max 199, and order 250 then sets
        // progress to 199.
        int need_price_int = (int) need_price;
        progressBar.setMax(need_price_int);

        int order_price_int = (int) order_price;
        if (order_price < need_price) {
            progressBar.setProgress(order_price_int);
        } else {
            progressBar.setProgress(need_price_int);
        }

        TextView tv_raise_suportNum = (TextView) baseViewHolder.findViewById(R.id.tv_raise_suportNum);
        tv_raise_suportNum.setText(item.getOrder_count() + "人支持");

        TextView tv_raise_money = (TextView) baseViewHolder.findViewById(R.id.tv_raise_money);
        // Shows the raw order_price string, not the parsed number.
        tv_raise_money.setText("已筹金额:￥" + item.getOrder_price());

        TextView tv_raise_shopName = (TextView) baseViewHolder.findViewById(R.id.tv_raise_shopName);
        ImageView shopLogo = (ImageView) baseViewHolder.findViewById(R.id.tv_raise_shopLogo);
        // Shop name and logo are set when store_info is present, and cleared otherwise.
        RaiseListBean.StoreInfoBean store_info = item.getStore_info();
        if (store_info != null) {
            String name = "";
            if (StringUtil.isNotEmpty(store_info.getStore_name())) {
                name = store_info.getStore_name();
            }
            tv_raise_shopName.setText(name);

            String pic = "";
            if (StringUtil.isNotEmpty(store_info.getStore_pic())) {
                pic = store_info.getStore_pic();
            }
            ImageLoader.loadCircleImage(mContext, shopLogo, pic);
        } else {
            tv_raise_shopName.setText("");
            ImageLoader.loadCircleImage(mContext, shopLogo, "");
        }


        // The project id is passed to the detail screen as a string.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = item.getId();
                IntentHelper.startActivity(mContext, RaiseDetailActivity.class, id + "");
            }
        });
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    /**
     * Only events whose title is "众筹" (crowdfunding) apply; others are ignored. A null title makes
     * equals throw. A match stores the new keyword and calls the base class's loadData.
     */
    @Subscribe
    public void refresh(SearchInfoEvent event) {
        if (event.getTitle().equals("众筹")) {
            this.keyword = event.getKeyword();
            loadData();
        }
    }

    /**
     * Answers true to the base class's event hook; the refresh handler above depends on receiving
     * events.
     */
    @Override
    protected boolean needRegisterEvent() {
        return true;
    }
}
