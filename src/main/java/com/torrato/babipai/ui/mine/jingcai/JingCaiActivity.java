/*
 * Lists the user's guesses page by page in a refreshable list and shows the user's guess balance
 * above it. initView sets up the refresh layout, a spaced linear list, the adapter and an empty
 * view. loadListData fetches the page given by kPage through CkdModle and passes it to
 * setListData, and BindViewHolder fills one row from each GuessBean. initData separately requests
 * the member counts and writes the luck amount into tv_jingCai_money, which the matching binding
 * class assigns. Tapping a row opens a detail screen chosen by that bean's luck state.
 */
package com.torrato.babipai.ui.mine.jingcai;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.GuessBean;
import com.torrato.babipai.model.bean.MessageNumBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.RecyclerViewEmptySupport;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;
import com.torrato.foundation.widget.decortion.FixLinearLayoutManager;
import com.torrato.foundation.widget.decortion.GridSpaceItemDecoration;
import com.torrato.foundation.widget.decortion.SpaceItemDecoration;

import java.util.ArrayList;

public class JingCaiActivity extends RefreshActivity {
    /**
     * Bound from R.id.tv_jingCai_money by JingCaiActivity_ViewBinding and written only by
     * initMoney.
     */
    TextView tv_jingCai_money;
    /**
     * Holds the list from the last successful load; it stays null until a load succeeds and is
     * handed back again when a later load fails.
     */
    private ArrayList<GuessBean> arrayList = null;
    /**
     * Created on first use by either loadListData or initData, so neither depends on which one
     * runs first; both requests then share this instance.
     */
    private CkdModle ckdModle = null;

    @Override
    protected void initView() {
        refreshLayout = (SmartRefreshLayout) this.findViewById(R.id.refreshLayout);
        mRecyclerView = (RecyclerViewEmptySupport) this.findViewById(R.id.base_recycle_view);
        mEmptyLayout = (LinearLayout) this.findViewById(R.id.layout_content);

        //设置刷新监听
        refreshLayout.setOnRefreshListener(this);
        // The refresh listener and the enabled flag come from RefreshActivity hooks that this
        // class does not override.
        refreshLayout.setEnabled(setRefreshEnabeld());

        spacingInPixels = getSpacingInPixels();
        orientation = getOrientation();

        //删除Item增加动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //取消局部刷新时item自动闪烁
        mRecyclerView.getItemAnimator().setChangeDuration(0L);

        /*设置分割线*/
        if (!getSortType()) {
            // The spacing decoration is added only when showDivider returns false.
            if (!showDivider())
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
            FixLinearLayoutManager manager = new FixLinearLayoutManager(this);
            mRecyclerView.setLayoutManager(manager);
        } else {
            if (!showDivider())
                mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(getSpanCount(), spacingInPixels, false));
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, getSpanCount(), orientation, false));
        }

        // jingcai_empty_layout is inflated into the empty container, which is registered as the
        // list's empty view at the end of this method.
        mEmptyLayout.addView(LayoutInflater.from(this).inflate(R.layout.jingcai_empty_layout, null, false));
        _adapter = new ListViewAdapter(this, _dataSource);
        mRecyclerView.setAdapter(_adapter);

        mRecyclerView.setEmptyView(mEmptyLayout);
    }

    @Override
    public void loadListData() {
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        // Requests page kPage; on success the callback object is cast to a GuessBean list, so it
        // must be that type or a ClassCastException follows.
        ckdModle.my_luck_list(kPage, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object o) {
                arrayList = (ArrayList<GuessBean>) o;
                setListData(arrayList);
            }

            @Override
            public void failed(ResultsModel results) {
                // On failure the error message is shown, and the list from the last successful
                // load, null if none, is passed to setListData.
                ToastUtils.show(results.getErrorMsg());
                setListData(arrayList);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every row uses item_jingcai; viewType is ignored.
        return new BaseViewHolder(inflateContentView(R.layout.item_jingcai));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        // data is cast to GuessBean, so every item in the data source must be one.
        GuessBean jingCaiBean = (GuessBean) data;

        TextView tvJinCaiName = (TextView) viewHolder.findViewById(R.id.tv_jingCai_goodsName);
        // Missing or empty text fields fall back to "" or "0.0" instead of being passed through
        // unchanged.
        String goodsName = StringUtil.isNotEmpty(jingCaiBean.getName()) ? jingCaiBean.getName() : "";
        tvJinCaiName.setText(goodsName);

        TextView tvJingCaiStatus = (TextView) viewHolder.findViewById(R.id.tv_jingCai_status);
        ImageView ivJingCaiImg = (ImageView) viewHolder.findViewById(R.id.img_jingCai_mainImg);
        String imgUrl = StringUtil.isNotEmpty(jingCaiBean.getImage()) ? jingCaiBean.getImage() : "";
        ImageLoader.loadRoundImage(mContext, ivJingCaiImg, imgUrl, 5);

        TextView tvJinCaiPrice = (TextView) viewHolder.findViewById(R.id.tv_jingCai_price);
        String startPrice = StringUtil.isNotEmpty(jingCaiBean.getStart_price()) ? jingCaiBean.getStart_price() : "0.0";
        String endPrice = StringUtil.isNotEmpty(jingCaiBean.getEnd_price()) ? jingCaiBean.getEnd_price() : "0.0";
        // For example, start "10" and end "20" give "竞猜价：￥10-￥20"; a missing bound prints as 0.0.
        tvJinCaiPrice.setText("竞猜价：￥" + startPrice + "-" + "￥" + endPrice);

        TextView tv_jingCai_peiLv = (TextView) viewHolder.findViewById(R.id.tv_jingCai_peiLv);
        // String concatenation turns the multiple into text before the odds label is appended.
        String peiLv = "" + jingCaiBean.getMultiple();
        peiLv = StringUtil.isNotEmpty(peiLv) ? peiLv : "0.0";
        tv_jingCai_peiLv.setText(peiLv + "倍赔率");

        TextView tv_jingCai_qiPai = (TextView) viewHolder.findViewById(R.id.tv_jingCai_qiPai);
        TextView tv_jingCai_time = (TextView) viewHolder.findViewById(R.id.tv_jingCai_time);
        Object createTimeValue = jingCaiBean.getCreate_time();
        // A null create time becomes "", which the next line replaces with "0.0".
        String create_time = createTimeValue != null ? "" + createTimeValue : "";
        create_time = StringUtil.isNotEmpty(create_time) ? create_time : "0.0";
        tv_jingCai_time.setText(create_time);

        // The same price is labelled as the starting price while the guess is open and as the deal
        // price once it has a result.
        String qiPaiPrice = StringUtil.isNotEmpty(jingCaiBean.getPrice()) ? jingCaiBean.getPrice() : "0.0";

        // Luck state 0 is in progress, 1 is success and 2 is failure; any other value sets neither
        // the status label nor the price label.
        if (jingCaiBean.getLuck_state() == 0) {
            tvJingCaiStatus.setText("竞猜中");
            tv_jingCai_qiPai.setText("起拍价：￥" + qiPaiPrice);
        } else if (jingCaiBean.getLuck_state() == 1) {
            tvJingCaiStatus.setText("竞猜成功");
            tv_jingCai_qiPai.setText("成交价：￥" + qiPaiPrice);
        } else if (jingCaiBean.getLuck_state() == 2) {
            tvJingCaiStatus.setText("竞猜失败");
            tv_jingCai_qiPai.setText("成交价：￥" + qiPaiPrice);
        }

        // The listener captures this row's bean, so a tap acts on the item bound here and not on a
        // position looked up later.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jingCaiBean.getLuck_state() == 0) {
                    // JingCaiZhongActivity reads the id from its "keyword" extra, so this call
                    // must store the id under that key.
                    IntentHelper.startActivity(mContext, JingCaiZhongActivity.class, jingCaiBean.getId() + "");
                } else if(jingCaiBean.getLuck_state() == 1){
                    // Success passes type 1 and failure (state 2) passes type 0;
                    // JingCaiSuccessOrFailActivity uses that type to pick its title, background
                    // and colours.
                    JingCaiSuccessOrFailActivity.newInstance(mContext, 1,jingCaiBean.getId() + "");
                }else if(jingCaiBean.getLuck_state() == 2){
                    JingCaiSuccessOrFailActivity.newInstance(mContext, 0,jingCaiBean.getId() + "");
                }
            }
        });
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("我的竞猜")
                .builder();
    }

    @Override
    protected void initData() {
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        // Requests the member counts with false as the first argument; only the luck amount is
        // used, and a failure just shows a toast and leaves the balance text as it was.
        ckdModle.member_num(false, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object o) {
                MessageNumBean newmodel = (MessageNumBean) o;
                initMoney(newmodel);
            }

            @Override
            public void failed(ResultsModel results) {
                ToastUtils.show(results.getErrorMsg());
            }
        });
    }

    private void initMoney(MessageNumBean newmodel) {
        if (newmodel == null) {
            return;
        }
        // A missing or empty luck amount is shown as "0.0".
        String jifen = StringUtil.isNotEmpty(newmodel.getLuck_amount()) ? newmodel.getLuck_amount() : "0.0";
        tv_jingCai_money.setText(jifen);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activty_jingcai;
    }

    @Override
    protected boolean getSortType() {
        // Returning false selects the linear layout manager in initView.
        return false;
    }
}
