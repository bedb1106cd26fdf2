/*
 * Lists entry tickets that can be bought and lets the user pick exactly one before paying.
 * initView wires the list widgets by id, loadListData fetches the tickets through a CkdModle, and
 * BindViewHolder draws each row with a checked or unchecked circle. A tap on a row runs clickItem,
 * which keeps one item checked and stores its id in selectId. The pay button checks selectId, and
 * upOrder then creates an order and hands it to PublicPayActivity.
 */
package com.torrato.babipai.ui.mine.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.enums.PayType;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.CounponsBean;
import com.torrato.babipai.model.bean.PayBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.RecyclerViewEmptySupport;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;
import com.torrato.foundation.widget.decortion.FixLinearLayoutManager;
import com.torrato.foundation.widget.decortion.GridSpaceItemDecoration;
import com.torrato.foundation.widget.decortion.SpaceItemDecoration;

import java.util.ArrayList;

/**
 * @function 入场券购买
 */


public class EnterCounponsBuyActivity extends RefreshActivity {
    /**
     * Created lazily in loadListData; upOrder reuses it, which works because a selection, and so
     * an upOrder call, needs a loaded list.
     */
    private CkdModle ckdModle = null;
    @BindView(R.id.btn_pay)
    Button btnPay;
    /**
     * Holds the id of the checked ticket; 0 means nothing is chosen yet.
     */
    private int selectId;
    @Override
    protected void initData() {

    }
    /**
     * Keeps the last successful result, so a failed reload shows that list again, or null before
     * any success.
     */
    private ArrayList<CounponsBean> arrayList = null;

    @Override
    protected void initView() {
        // The list widgets are found by id and stored in inherited fields before configuring, so
        // these ids must exist in activity_counpons_buy.
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRecyclerView = (RecyclerViewEmptySupport) findViewById(R.id.base_recycle_view);
        mEmptyLayout = (LinearLayout) findViewById(R.id.layout_content);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnabled(setRefreshEnabeld());
        spacingInPixels = getSpacingInPixels();
        orientation = getOrientation();
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A zero change duration lets the notifyDataSetChanged in clickItem redraw the check marks
        // without a change animation.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        // getSortType returns false here, so the linear branch is the one that runs.
        if (!getSortType()) {
            if (!showDivider()) {
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
            }
            FixLinearLayoutManager linearLayoutManager = new FixLinearLayoutManager(this);
            mRecyclerView.setLayoutManager(linearLayoutManager);
        } else {
            if (!showDivider()) {
                mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(getSpanCount(), spacingInPixels, false));
            }
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, getSpanCount(), orientation,
                    false));
        }
        mEmptyLayout.addView(emptyView());
        _adapter = new ListViewAdapter(this, _dataSource);
        mRecyclerView.setAdapter(_adapter);
        mRecyclerView.setEmptyView(mEmptyLayout);
        // single choice
        _adapter.setChoiceMode(1);
    }

    @Override
    public void loadListData() {
        if (ckdModle == null)
            ckdModle = new CkdModle();
        ckdModle.ticket_list(new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object arg) {
                // The callback's result is cast to a ticket list without a check; a different
                // payload would fail here.
                arrayList = (ArrayList<CounponsBean>) arg;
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
    protected boolean getSortType() {
        return false;// listview vs grid
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_ruchangquan_buy));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder parHolder, int position, int viewType,
                               Object object) {
        final BaseViewHolder viewHolder = (BaseViewHolder) parHolder;
        final CounponsBean counponsBean = (CounponsBean) object;
        TextView tvCounpon_title = (TextView) viewHolder.findViewById(R.id.tv_counpon_title);
        // Missing titles show as empty and missing prices as 0.0, so a row never shows a null
        // title or price.
        tvCounpon_title.setText(StringUtil.isNotEmpty(counponsBean.getTitle())? counponsBean.getTitle() : "");
        TextView tvYxq = (TextView) viewHolder.findViewById(R.id.tv_yxq);
        tvYxq.setText("有效期至:"+(StringUtil.isNotEmpty(counponsBean.getTime()+"")? counponsBean.getTime() : "0"));
        TextView tvBuyPrice = (TextView) viewHolder.findViewById(R.id.tv_buyPrice);
        tvBuyPrice.setText("¥ "+(StringUtil.isNotEmpty(counponsBean.getPrice())? counponsBean.getPrice() : "0.0") );
        ImageView imgSelect = (ImageView) viewHolder.findViewById(R.id.img_select);
        if (counponsBean.isChecked()){
            imgSelect.setImageResource(R.mipmap.ic_circle_select);
        }else{
            imgSelect.setImageResource(R.mipmap.ic_circle_unselect);
        }
        // The row and its circle both select the position captured at bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickItem(position);
            }
        });
        imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickItem(position);
            }
        });
    }

    /**
     * Clears every item's flag, then checks the one at the given adapter position and records its
     * id. With three items and a tap on position 1, only item 1 stays checked and selectId becomes
     * its id. The full notify then redraws every row's circle.
     */
    private void clickItem(int viewType) {
        ArrayList dataList = _adapter.getData();
        if (dataList==null)
            return;
        for (int i = 0; i < dataList.size(); i++) {
            ((CounponsBean) dataList.get(i)).setChecked(false);
        }
        ((CounponsBean) dataList.get(viewType)).setChecked(true);
        selectId = ((CounponsBean) dataList.get(viewType)).getId();
        _adapter.notifyDataSetChanged();
    }
    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("入场券购买").builder();
    }

    @OnClick(R.id.btn_pay)
    public void onViewClicked() {
        // A ticket whose id is 0 would also read as nothing selected.
        if (selectId==0)
        {
            ToastUtils.show("请选择面值");
        }
        else
        {
            upOrder();
        }
    }

    /**
     * On success, the returned order is turned into a PayBean with total price and id as strings
     * and the order_sn as pay_sn. It opens the payment screen with the code of PayType.购买入场券, then
     * finishes so back does not return here. A null result only shows a toast.
     */
    private void upOrder() {
        ckdModle.add_order_step1(selectId, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object arg) {
                CounponsBean counponsBean = (CounponsBean) arg;
                if (counponsBean!=null)
                {
                    PayBean payBean = new PayBean();
                    payBean.setTotal_price(""+counponsBean.getTotal_price());
                    payBean.setPay_sn(counponsBean.getOrder_sn());
                    payBean.setId(""+counponsBean.getId());
                    PublicPayActivity.newInstance(mContext, PayType.购买入场券.getCode(), payBean);
                    finish();
                }
                else
                {
                    ToastUtils.show("数据异常，请联系客户端");
                }
            }

            @Override
            public void failed(ResultsModel resultsModel) {
            ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_counpons_buy;
    }

    @Override
    protected int getSpacingInPixels() {
        // Zero spacing means the SpaceItemDecoration added in initView leaves no gap between rows.
        return 0;
    }


}
