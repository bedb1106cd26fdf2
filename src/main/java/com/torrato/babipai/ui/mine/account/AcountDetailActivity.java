/*
 * Shows the details of one trade record. initData reads the record id from the "keyword" string
 * extra and asks CkdModle.trade_detail for that record. On success initDetail writes the amount,
 * description, order number and time into the bound text views, and empty fields are shown with
 * default values.
 */
package com.torrato.babipai.ui.mine.account;

import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpTradeLogModel;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.navigationbar.NavigationBar;

import butterknife.BindView;

public class AcountDetailActivity extends BaseActivity {


    @BindView(R.id.tv_money)
    TextView    tvMoney;
    @BindView(R.id.tv_style)
    TextView    tvStyle;
    @BindView(R.id.tv_number)
    TextView    tvNumber;
    @BindView(R.id.tv_liuShuiNumber)
    TextView    tvLiuShuiNumber;
    @BindView(R.id.tv_time)
    TextView    tvTime;
    /**
     * The parsed record id, set in initData and used only for the trade_detail request.
     */
    private int          costId;
    private CkdModle ckdModle = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_acountdetail;
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("账单详情").builder();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The extra must be a decimal integer string, such as the ""+id that AccountActivity
        // passes. Otherwise Integer.parseInt throws NumberFormatException.
        costId = Integer.parseInt(getIntent().getStringExtra("keyword"));
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        ckdModle.trade_detail(costId, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object returnData) {
                DpTradeLogModel bankCardBean = (DpTradeLogModel) returnData;
                initDetail(bankCardBean);
            }

            @Override
            public void failed(ResultsModel results) {
                ToastUtils.show(results.getErrorMsg());
            }
        });
    }

    private void initDetail(DpTradeLogModel tradeLogModel) {
        // A null result returns early and leaves all views with their layout defaults.
        if (tradeLogModel == null) {
            return;
        }
        // An empty amount falls back to "0.0". In that case a record whose in_out is not 1 shows
        // "-0.0元", and one with in_out 1 shows "+0.0元".
        String money = StringUtil.isNotEmpty(tradeLogModel.getMoney()) ? tradeLogModel.getMoney() : "0.0";
        if (tradeLogModel.getIn_out()==1) {
            tvMoney.setText("+"+money+"元");
        }else {
            tvMoney.setText("-"+money+"元");
        }
        // The description, order number and time fall back to "" when empty, so none of these
        // views shows the text "null".
        String description = StringUtil.isNotEmpty(tradeLogModel.getDescription()) ? tradeLogModel.getDescription() : "";
        tvStyle.setText(description);
        String order_sn = StringUtil.isNotEmpty(tradeLogModel.getOrder_sn()) ? tradeLogModel.getOrder_sn() : "";
        tvLiuShuiNumber.setText(order_sn);
        String time = StringUtil.isNotEmpty(tradeLogModel.getTime()) ? tradeLogModel.getTime() : "";
        tvTime.setText(time);
    }
}
