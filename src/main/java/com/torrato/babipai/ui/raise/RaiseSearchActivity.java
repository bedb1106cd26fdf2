/*
 * Lets the user search crowdfunding projects by keyword and shows each result as a card. Pressing
 * the keyboard's search action with non-empty text starts a load, and loadListData asks
 * CkdModle.crowd_list for the current page with state 0, an empty order id and the typed keyword.
 * The returned list goes to setListData. BindViewHolder fills each card's cover, title, state
 * button, date, funding percentage, progress bar, supporter count, amount and store, and a tap on
 * a card opens RaiseDetailActivity with that project's id. The back arrow and the cancel text both
 * close the screen.
 */
package com.torrato.babipai.ui.raise;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.RaiseListBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.DateUtils;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.customview.ClearEditText;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;

public class RaiseSearchActivity extends RefreshActivity {
    /**
     * Set by RaiseSearchActivity_ViewBinding; edSearchContent supplies the keyword for every
     * request, and clicks on the back arrow and the cancel text go to onViewClicked.
     */
    ImageView imgBack;
    ClearEditText edSearchContent;
    TextView tvCancle;

    /**
     * Created on the first request and reused for every later page.
     */
    private CkdModle ckdModle = null;
    /**
     * Holds the last list that loaded; a failed request hands this previous value back to
     * setListData, which is null if nothing has loaded yet.
     */
    private ArrayList<RaiseListBean> arrayList = null;

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.app_color;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_raisesearch;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        // The refresh layout, recycler view and empty-view container all come from
        // activity_raisesearch.
        refreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.base_recycle_view);
        mEmptyLayout = findViewById(R.id.layout_content);
        softKey();
    }

    /**
     * 软键盘搜索键
     */
    private void softKey() {
        edSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled here; any other action returns false, so
                // the keyboard keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索按钮
                    if (StringUtil.isEmpty(edSearchContent.getText().toString())) {
                        ToastUtils.show("请输入搜索内容");
                        // An empty box shows a prompt and consumes the action without sending a
                        // request.
                        return true;
                    }
                    // A new search starts from page 1 in the initial state, as refresh does.
                    loadData();
                }
                return false;
            }
        });
    }

    @Override
    public void loadListData() {
        // Refresh and paging request with the keyword in the box.
        getAuctionGoods(0, "", edSearchContent.getText().toString());
    }

    /**
     * 众筹项目列表-根据状态获取众筹项目列表
     */
    private void getAuctionGoods(int state_type, String order_id, String keyword) {
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }

        // The page sent is kPage, so the paging position decides which page comes back; a success
        // replaces arrayList with the new list.
        ckdModle.crowd_list(kPage, state_type, keyword, order_id, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                // The callback data is cast to ArrayList without a check, so a value of any other
                // class throws ClassCastException here.
                arrayList = (ArrayList<RaiseListBean>) data;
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
    public RecyclerView.ViewHolder getViewHolder(int ViewType) {
        // Every row inflates item_raise_layout, whatever the view type.
        return new BaseViewHolder(inflateContentView(R.layout.item_raise_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder _viewHolder, int index, int ViewType, Object data) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) _viewHolder;
        final RaiseListBean raiseListBean = (RaiseListBean) data;

        TextView tv_raise_time = baseViewHolder.findViewById(R.id.tv_raise_time);
        // Both timestamps are formatted up front with a year-month-day pattern; only state 1 shows
        // the start date and only state 2 shows the end date.
        long stateTime = raiseListBean.getCrowd_starttime();
        long endTime = raiseListBean.getCrowd_endtime();
        String startTimes = DateUtils.timestamp2Date(stateTime + "", "yyyy年MM月dd日");
        String endTimes = DateUtils.timestamp2Date(endTime + "", "yyyy年MM月dd日");

        //项目封面
        RoundedImageView img_raise_goodsMain = baseViewHolder.findViewById(R.id.img_raise_goodsMain);
        {
            // A missing value falls back to an empty string so that a recycled row never keeps the
            // previous item's image or name.
            String raise_goodsImg = "";
            if (StringUtil.isNotEmpty(raiseListBean.getImage())) {
                raise_goodsImg = raiseListBean.getImage();
            }
            ImageLoader.loadImage(this, img_raise_goodsMain, raise_goodsImg);
        }

        //项目标题
        TextView tv_raise_goodsName = baseViewHolder.findViewById(R.id.tv_raise_goodsName);
        {
            String raise_goodsName = "";
            if (StringUtil.isNotEmpty(raiseListBean.getName())) {
                raise_goodsName = raiseListBean.getName();
            }
            tv_raise_goodsName.setText(raise_goodsName);
        }

        //预热中/项目状态按钮
        SuperShapeTextView tv_raise_qiDai = baseViewHolder.findViewById(R.id.tv_raise_qiDai);
        //项目状态文字
        SuperShapeTextView txt_raise_state = baseViewHolder.findViewById(R.id.txt_raise_state);

        int state = raiseListBean.getCrowd_state();
        // Each branch sets the label, button text, color, enabled flag and date visibility, so a
        // recycled row never keeps another state's look. State 2 is the only state whose button is
        // enabled, and any unknown state is treated as failed.
        if (state == 1) {
            //状态 1:"预热中",2:"众筹中",3:"众筹成功",其他:"众筹失败"
            txt_raise_state.setText("预热中");
            tv_raise_qiDai.setText("敬请期待");
            tv_raise_qiDai.getSuperManager().setSolidColor(Color.parseColor("#FF9207"));
            tv_raise_qiDai.setEnabled(false);
            tv_raise_time.setVisibility(View.VISIBLE);
            tv_raise_time.setText(startTimes + "开始");
        } else if (state == 2) {
            txt_raise_state.setText("众筹中");
            tv_raise_qiDai.setText("立即支持");
            tv_raise_qiDai.getSuperManager().setSolidColor(Color.parseColor("#FE1D1D"));
            tv_raise_qiDai.setEnabled(true);
            tv_raise_time.setVisibility(View.VISIBLE);
            tv_raise_time.setText(endTimes + "结束");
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

        //筹资百分比
        TextView tv_raise_baiFenBi = baseViewHolder.findViewById(R.id.tv_raise_baiFenBi);
        // An empty amount counts as 0.
        float need_price = 0;
        if (StringUtil.isNotEmpty(raiseListBean.getNeed_price())) {
            need_price = Float.parseFloat(raiseListBean.getNeed_price());
        }
        float currentPrice = 0;
        if (StringUtil.isNotEmpty(raiseListBean.getOrder_price())) {
            currentPrice = Float.parseFloat(raiseListBean.getOrder_price());
        }
        // The percentage is truncated and not capped. For example, need 200 and order 50 give 25%,
        // need 300 and order 100 give 33%, and order 300 against need 200 gives 150%. A need of 0
        // shows 0% and skips the division.
        tv_raise_baiFenBi.setText((need_price > 0 ? (int) (currentPrice / need_price * 100) : 0) + "%");

        //进度条
        ProgressBar progressBar = baseViewHolder.findViewById(R.id.progressBar);
        // Max and progress are the amounts truncated to int, and progress is held at need_price.
        // With need 200 and order 300, the bar shows 200 of 200.
        progressBar.setMax((int) need_price);
        if (currentPrice < need_price) {
            progressBar.setProgress((int) currentPrice);
        } else {
            progressBar.setProgress((int) need_price);
        }

        //已支持人数
        TextView tv_raise_suportNum = baseViewHolder.findViewById(R.id.tv_raise_suportNum);
        // The count and the raised amount are shown as returned; the amount text is the raw
        // string, not the parsed float.
        tv_raise_suportNum.setText(raiseListBean.getOrder_count() + "人支持");

        //已筹金额
        TextView tv_raise_money = baseViewHolder.findViewById(R.id.tv_raise_money);
        tv_raise_money.setText("已筹金额:￥" + raiseListBean.getOrder_price());

        //店铺名称
        TextView tv_raise_shopName = baseViewHolder.findViewById(R.id.tv_raise_shopName);
        //店铺头像
        ImageView tv_raise_shopLogo = baseViewHolder.findViewById(R.id.tv_raise_shopLogo);
        RaiseListBean.StoreInfoBean store_info = raiseListBean.getStore_info();
        // The store name and logo are bound when store_info is present, and cleared otherwise.
        if (store_info != null) {
            // Empty store fields become empty strings, so the name text and logo are always
            // overwritten.
            String store_name = "";

            if (StringUtil.isNotEmpty(store_info.getStore_name())) {
                store_name = store_info.getStore_name();
            }
            tv_raise_shopName.setText(store_name);

            String store_logo = "";

            if (StringUtil.isNotEmpty(store_info.getStore_pic())) {
                store_logo = store_info.getStore_pic();
            }
            //店铺头像
            ImageLoader.loadCircleImage(mContext, tv_raise_shopLogo, store_logo);
        } else {
            tv_raise_shopName.setText("");
            ImageLoader.loadCircleImage(mContext, tv_raise_shopLogo, "");
        }
        // The listener is replaced on every bind and captures this row's bean, so a tap opens the
        // detail screen for the right project, with the id passed as a string.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = raiseListBean.getId();
                IntentHelper.startActivity(mContext, RaiseDetailActivity.class, id + "");
            }
        });
    }

    /**
     * 关闭页面
     */
    public void onViewClicked(View view) {
        // The back arrow and the cancel text both simply close the search screen.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_cancle:
                finish();
                break;

        }
    }
}
