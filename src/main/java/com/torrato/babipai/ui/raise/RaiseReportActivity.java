/*
 * Lists the reward tiers of one crowdfunding project in one of two modes chosen by the
 * "reportType" extra: "1" only views them, and any other value lets the user pick one. newInstance
 * starts the screen with the mode and project id as extras. setTitleBar reads the mode and sets
 * the title. loadListData fills the id and mode from the intent if they are empty and fetches page
 * kPage with crowd_goods_list. BindViewHolder draws each RaiseReportBean, and in mode "0" a tap
 * opens RaiseBuyActivity with that tier and closes this screen. tv_sure is filled by the
 * ButterKnife binding, so that binding must run before setTitleBar and initData touch it.
 */
package com.torrato.babipai.ui.raise;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.torrato.babipai.model.bean.RaiseReportBean;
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
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;

public class RaiseReportActivity extends RefreshActivity {

    TextView tv_sure;
    private String reportType = "";
    private String raiseId = "";
    private CkdModle ckdModle = null;
    private ArrayList<RaiseReportBean> arrayList = null;

    public static void newInstance(String reportType, String raiseId, Context context) {
        Intent intent = new Intent(context, RaiseReportActivity.class);
        intent.putExtra("reportType", reportType);
        intent.putExtra("raiseId", raiseId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Wires this layout's refresh layout, recycler view and empty-state container into the
        // base class fields before any list setup uses them.
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRecyclerView = (RecyclerViewEmptySupport) findViewById(R.id.base_recycle_view);
        mEmptyLayout = (LinearLayout) findViewById(R.id.layout_content);

        refreshLayout.setOnRefreshListener(this);/*** 下拉刷新----*/
        refreshLayout.setEnabled(setRefreshEnabeld());
        spacingInPixels = getSpacingInPixels();
        orientation = getOrientation();
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A change duration of zero stops the flash on rows when they are refreshed.
        mRecyclerView.getItemAnimator().setChangeDuration(0); /*去掉刷新闪动效果*/

        // getSortType is overridden below to return false, so the linear branch runs here. Spacing
        // is added only when showDivider() is false.
        if (!getSortType()) {
            if (!showDivider()) {
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
            }
            FixLinearLayoutManager layoutManager = new FixLinearLayoutManager(this);
            mRecyclerView.setLayoutManager(layoutManager);
        } else {
            if (!showDivider()) {
                mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(getSpanCount(), spacingInPixels, false));
            }
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, getSpanCount(), orientation, false));
        }

        // The empty view starts hidden and is placed inside mEmptyLayout, then handed to
        // RecyclerViewEmptySupport.
        View mEmptyView = emptyView();
        mEmptyView.setVisibility(View.GONE);
        mEmptyLayout.addView(mEmptyView);
        mRecyclerView.setEmptyView(mEmptyView);
        _adapter = new ListViewAdapter(this, _dataSource);
        mRecyclerView.setAdapter(_adapter);
    }

    @Override
    public void loadListData() {
        // Extras are read only while the fields are empty, so a value already set, such as
        // reportType from setTitleBar, is kept.
        if (StringUtil.isEmpty(reportType)) reportType = getIntent().getStringExtra("reportType");
        if (StringUtil.isEmpty(raiseId)) raiseId = getIntent().getStringExtra("raiseId");
        // One CkdModle is created on the first load and reused for every later page.
        if (ckdModle == null) ckdModle = new CkdModle();
        ckdModle.crowd_goods_list(kPage, raiseId, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                arrayList = (ArrayList<RaiseReportBean>) object;
                setListData(arrayList);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
                // On failure the last successful list is passed again, or null if no request has
                // succeeded yet.
                setListData(arrayList);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_raise_report));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, final int viewType, Object itemData) {
        final BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        final RaiseReportBean raiseReportBean = (RaiseReportBean) itemData;
        // Rows with no bean are left as they are.
        if (raiseReportBean == null) return;

        TextView tv_surportNum = (TextView) baseViewHolder.findViewById(R.id.tv_surportNum);
        SuperShapeTextView tv_oneLimit = (SuperShapeTextView) baseViewHolder.findViewById(R.id.tv_oneLimit);
        SuperShapeTextView tv_isXL = (SuperShapeTextView) baseViewHolder.findViewById(R.id.tv_isXL);
        // A limited tier (is_limit 1) shows the badge and both limits. Example: one_limit 2,
        // order_num 12 and all_limit 100 give "每人限2份" and "12人已支持/限100份". Otherwise the limit
        // widgets are hidden and only the supporter count is shown.
        if (raiseReportBean.getIs_limit() == 1) {
            tv_isXL.setVisibility(View.VISIBLE);
            tv_oneLimit.setVisibility(View.VISIBLE);
            tv_oneLimit.setText("每人限" + raiseReportBean.getOne_limit() + "份");
            tv_surportNum.setText(raiseReportBean.getOrder_num() + "人已支持" + "/限" + raiseReportBean.getAll_limit() + "份");
        } else {
            tv_isXL.setVisibility(View.GONE);
            tv_oneLimit.setVisibility(View.GONE);
            tv_surportNum.setText(raiseReportBean.getOrder_num() + "人已支持");
        }

        TextView tv_money = (TextView) baseViewHolder.findViewById(R.id.tv_money);
        // A missing price is shown as "0.0".
        String price = "0.0";
        if (StringUtil.isNotEmpty(raiseReportBean.getPrice())) {
            price = raiseReportBean.getPrice();
        }
        tv_money.setText("￥" + price);

        TextView tv_goodsName = (TextView) baseViewHolder.findViewById(R.id.tv_goodsName);
        String objName = "";
        if (StringUtil.isNotEmpty(raiseReportBean.getName())) {
            objName = raiseReportBean.getName();
        }
        tv_goodsName.setText(objName);

        TextView tv_reportContent = (TextView) baseViewHolder.findViewById(R.id.tv_reportContent);
        String title = "";
        if (StringUtil.isNotEmpty(raiseReportBean.getTitle())) {
            title = raiseReportBean.getTitle();
        }
        tv_reportContent.setText(title);

        ImageView itemIcon = (ImageView) baseViewHolder.findViewById(R.id.img_main);
        String image = "";
        if (StringUtil.isNotEmpty(raiseReportBean.getImage())) image = raiseReportBean.getImage();
        // The tier image is drawn with corners rounded to the widget_size_8 dimension.
        ImageLoader.loadRoundImage(this, itemIcon, image, getResources().getDimensionPixelSize(R.dimen.widget_size_8));

        TextView tv_reportTime = (TextView) baseViewHolder.findViewById(R.id.tv_reportTime);
        String pub_time = "";
        if (StringUtil.isNotEmpty(raiseReportBean.getPub_time())) pub_time = raiseReportBean.getPub_time();
        // pub_time is shown as received, between "expected" and "start shipping". An empty value
        // leaves nothing between them.
        tv_reportTime.setText("预计" +pub_time+ "开始发货");
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only mode "0" reacts to a tap. It passes the whole bean to RaiseBuyActivity and
                // finishes this screen, so it does not stay behind the purchase screen.
                if (reportType.equals("0")) {
                    IntentHelper.startActivity(RaiseReportActivity.this, RaiseBuyActivity.class, raiseReportBean);
                    finish();
                }
            }
        });

        ImageView img_select = (ImageView) baseViewHolder.findViewById(R.id.img_select);
        // reportType is fixed for the screen, so every row takes the same branch. View mode greys
        // the price and shows the unselected circle, and both modes paint the limit badge red.
        if (reportType.equals("1")) {
            tv_money.setTextColor(getResources().getColor(R.color.color_999));
            img_select.setImageResource(R.mipmap.ic_circle_unselect);
            tv_isXL.getSuperManager().setSolidColor(ContextCompat.getColor(RaiseReportActivity.this, R.color.red));
        } else {
            tv_isXL.getSuperManager().setSolidColor(ContextCompat.getColor(RaiseReportActivity.this, R.color.red));
        }
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        // Reads the mode again, since loadListData may not have run yet. A missing extra leaves it
        // null, and equals then throws.
        reportType = getIntent().getStringExtra("reportType");
        if (reportType.equals("1")) {
            NavigationBar.getInstance(this).setTitle("查看回报").builder();
            tv_sure.setVisibility(View.GONE);
        } else {
            NavigationBar.getInstance(this).setTitle("选择回报").builder();
            tv_sure.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.show("tv_sure");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_raisereport;
    }

    /**
     * False selects the linear layout in initView.
     */
    @Override
    protected boolean getSortType() {
        return false;
    }
}
