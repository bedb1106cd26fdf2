/*
 * Lists the user's bank cards. Each row can delete its card or return it to the calling screen.
 * onResume starts a refresh, and loadListData then requests the current page with bank_list and
 * passes the result to setListData. The title bar's add icon opens AddBankCardActivity, and the
 * list is reloaded when that screen closes. Tapping a row's superText view finishes this screen
 * with result code 100 and the chosen card in the "bankCardBean" extra.
 */
package com.torrato.babipai.ui.mine.account;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.BankCardBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class BankCardListActivity extends RefreshActivity {

    /**
     * Holds the last list that loaded successfully; it is null until the first success, and a
     * failed load shows it again.
     */
    private ArrayList<BankCardBean> arrayList = null;
    /**
     * Created in loadListData, before any row is bound, so it is already set when a delete button
     * is tapped.
     */
    private CkdModle ckdModle = null;

    @Override
    public void loadListData() {
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        // Requests the page kPage, a page number supplied by the RefreshActivity base class.
        ckdModle.bank_list(kPage, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object returnData) {
                arrayList = (ArrayList<BankCardBean>) returnData;
                setListData(arrayList);
            }

            @Override
            public void failed(ResultsModel results) {
                ToastUtils.show(results.getErrorMsg());
                setListData(arrayList);
            }
        });

        // Runs right after the request is started, before its callback, so the list first shows
        // the previous result (null on the first load) and is updated again when the callback
        // arrives.
        setListData(arrayList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume, so a card added in AddBankCardActivity shows up after
        // returning.
        onRefresh(refreshLayout);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_bankcard));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int realPosition, int viewType, Object data) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        final BankCardBean bankCardBean = (BankCardBean) data;
        TextView mTxtBankName = (TextView) baseViewHolder.findViewById(R.id.tv_bankName);
        // An empty bank name is shown as ""; the card number is masked with hideBankCard8 before
        // it is displayed.
        String bank_name = StringUtil.isNotEmpty(bankCardBean.getBank_name()) ? bankCardBean.getBank_name() : "";
        mTxtBankName.setText(bank_name);
        TextView mTxtCardNumber = (TextView) baseViewHolder.findViewById(R.id.tv_bankCarNumber);
        String bank_code = StringUtil.isNotEmpty(bankCardBean.getBank_code()) ? bankCardBean.getBank_code() : "";
        mTxtCardNumber.setText(StringUtil.hideBankCard8(bank_code));
        baseViewHolder.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletes the card by its id and refreshes the list on success; on failure only a
                // toast is shown and the row stays.
                ckdModle.del_bank(bankCardBean.getId(), new BaseModel.BaseModelIB() {
                    @Override
                    public void successful(Object returnData) {
                        ToastUtils.show("银行卡删除成功");
                        onRefresh(refreshLayout);
                    }

                    @Override
                    public void failed(ResultsModel results) {
                        ToastUtils.show(results.getErrorMsg());
                    }
                });
            }
        });
        baseViewHolder.findViewById(R.id.superText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses this screen's own intent to return the card. putExtra accepts a
                // BankCardBean only as Serializable or Parcelable, and the caller must check for
                // result code 100.
                Intent intent = getIntent();
                intent.putExtra("bankCardBean", bankCardBean);
                setResult(100, intent);
                finish();
            }
        });
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        // The add icon opens AddBankCardActivity, and the refresh in onResume picks up the new
        // card.
        NavigationBar.getInstance(this).setTitle("银行卡").setRightIcon(R.mipmap.ic_bank_add).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.startActivity(mContext, AddBankCardActivity.class);
            }
        }).builder();
    }

    @Override
    protected boolean getSortType() {
        return false;
    }

    @Override
    protected void initData() {

    }
}
