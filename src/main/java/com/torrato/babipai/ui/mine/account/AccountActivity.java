/*
 * Shows the account balance and a list of trade records, and links out to the recharge, withdraw
 * and record-detail screens. Each onResume fetches the balance through getMemberInfo and the
 * records through getTradeLog. The records go to setListData, which fills the shared _dataSource
 * that the adapter built in initView reads. getViewHolder and BindViewHolder then render each
 * record as a signed amount. Tapping a row opens AcountDetailActivity with the record id, and the
 * fields marked @BindView are filled by AccountActivity_ViewBinding before they are used.
 */
package com.torrato.babipai.ui.mine.account;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpMemberModel;
import com.torrato.babipai.model.bean.DpTradeLogModel;
import com.torrato.babipai.model.bean.EmptyMessage;
import com.torrato.babipai.model.method.MemberModel;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;
import com.torrato.foundation.widget.decortion.FixLinearLayoutManager;
import com.torrato.foundation.widget.decortion.GridSpaceItemDecoration;
import com.torrato.foundation.widget.decortion.SpaceItemDecoration;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 账户余额
 */
public class AccountActivity extends RefreshActivity {


    @BindView(R.id.txt_balance_title)
    TextView mTxtBalanceTitle;
    @BindView(R.id.txt_balance)
    TextView mTxtBalance;
    @BindView(R.id.txt_recharge)
    SuperShapeTextView mTxtRecharge;
    /**
     * Created on the first getTradeLog call and reused after that; getMemberInfo builds its own
     * new MemberModel on every call instead of using this one.
     */
    private MemberModel memberModel = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_layout;
    }

    /**
     * Returning false sends initView down its linear-list branch, so the grid branch and
     * getSpanCount are not used by this screen.
     */
    @Override
    protected boolean getSortType() {
        return false;
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void initView() {
        // initView sets up the list itself: it looks up the refresh layout, the list and the empty
        // container by id, then picks a layout manager and item decoration.
        refreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.base_recycle_view);
        mEmptyLayout = findViewById(R.id.layout_content);

        refreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh is enabled or disabled by setRefreshEnabeld(); a refresh ends up in
        // loadListData.
        refreshLayout.setEnabled(setRefreshEnabeld());
        spacingInPixels = getSpacingInPixels(); //item邻间距
        orientation = getOrientation(); //获取RecyclerView的方向  0-水平，1-竖直
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A change duration of 0 stops rows from flashing when the list is refreshed with the same
        // items.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        if (!getSortType()) {
            if (!showDivider()) {
                // The spacing decoration is added only when showDivider() is false, so the spacing
                // and the divider never both apply.
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
            }
            FixLinearLayoutManager mLinearLayoutManager = new FixLinearLayoutManager(this);
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
        } else {
            if (!showDivider()) {
                mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(getSpanCount(), spacingInPixels, false));
            }
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, getSpanCount(), orientation, false));
        }
        // The same empty view goes into mEmptyLayout and is registered with the list through
        // setEmptyView, so it appears when _dataSource holds no rows.
        View emptyView = emptyView();
        mEmptyLayout.addView(emptyView);
        _adapter = new ListViewAdapter(this, _dataSource);
        mRecyclerView.setAdapter(_adapter);
        mRecyclerView.setEmptyView(emptyView);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setTitleBar() {
        // The "提现" text on the right of the title bar opens WithDrawActivity; when the user comes
        // back, onResume reloads the balance.
        NavigationBar.getInstance(this).setTitle("账户余额").setRightText("提现").setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.startActivity(mContext, WithDrawActivity.class);
            }
        }).builder();
    }

    /**
     * Paging is ignored here: every load asks for the whole trade log.
     */
    @Override
    public void loadListData() {
        getTradeLog();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_trade_log_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        DpTradeLogModel dpTradeLogModel = (DpTradeLogModel) data;
        TextView mLogTitle = (TextView) baseViewHolder.findViewById(R.id.tv_log_title);
        mLogTitle.setText(dpTradeLogModel.getDescription());
        TextView mLogTime = (TextView) baseViewHolder.findViewById(R.id.tv_log_time);
        mLogTime.setText(dpTradeLogModel.getTime());
        TextView mBalance = (TextView) baseViewHolder.findViewById(R.id.tv_money);
        if (dpTradeLogModel.getIn_out() == 1) {
            mBalance.setText("+" + dpTradeLogModel.getMoney() + "元");
        } else {
            mBalance.setText("-" + dpTradeLogModel.getMoney() + "元");
        }
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is joined to "" to make it a String, because AcountDetailActivity reads a
                // string extra and parses it back into an int.
                IntentHelper.startActivity(mContext, AcountDetailActivity.class, ""+dpTradeLogModel.getId());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the balance and records are fetched again after
        // a recharge, a withdrawal or a detail view.
        getMemberInfo();
        getTradeLog();
    }

    private void getMemberInfo() {
        // Asks for member info with the argument 0. On success the balance is formatted through
        // StringUtil.scienceNumber; if the result is null, the balance text keeps its old value.
        new MemberModel().member_info(0, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object returnData) {
                DpMemberModel dpMemberModel = (DpMemberModel) returnData;
                if (dpMemberModel != null) {
                    mTxtBalance.setText(StringUtil.scienceNumber(dpMemberModel.available_predeposit.doubleValue(), true));
                }
            }

            @Override
            public void failed(ResultsModel results) {
                ToastUtils.show(results.getErrorMsg());
            }
        });
    }

    @OnClick(R.id.txt_recharge)
    public void onClick(View view) {
        // Only the recharge button is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.txt_recharge:
                //充值
                IntentHelper.startActivity(AccountActivity.this, RechargeActivity.class);
                break;
        }
    }

    private void getTradeLog() {
        if (memberModel == null) {
            memberModel = new MemberModel();
        }
        // On success the result is cast to ArrayList<DpTradeLogModel> and passed to setListData.
        // On failure only a toast with the error is shown and the rows already on screen stay.
        memberModel.trade_log(new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object returnData) {
                ArrayList<DpTradeLogModel> arrayList = (ArrayList<DpTradeLogModel>) returnData;
                setListData(arrayList);
            }

            @Override
            public void failed(ResultsModel results) {
                ToastUtils.show(results.getErrorMsg());
            }
        });
    }

    @Override
    protected EmptyMessage getEmptyMessage() {
        // With no records, the empty view shows the no-bill image and an empty message.
        EmptyMessage emptyMessage = new EmptyMessage();
        emptyMessage.setImage(R.mipmap.icon_no_bill);
        emptyMessage.setMessage("");
        return emptyMessage;
    }
}
