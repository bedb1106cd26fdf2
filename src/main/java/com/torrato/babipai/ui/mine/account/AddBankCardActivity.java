/*
 * A form for adding a bank card with three fields: bank name, card number and account holder name.
 * The getters return the trimmed text of each field. When the next button is tapped, checkInput
 * checks the fields in order, and only if all are filled is the card sent to
 * CkdModle.add_modify_bank. On success the screen closes, and BankCardListActivity reloads its
 * list in onResume when it comes back into view.
 */
package com.torrato.babipai.ui.mine.account;

import android.widget.Button;
import android.widget.EditText;

import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.navigationbar.NavigationBar;

import butterknife.BindView;
import butterknife.OnClick;

public class AddBankCardActivity extends BaseActivity {
    @BindView(R.id.ed_bankName)
    EditText edBankName;
    @BindView(R.id.ed_cardNumber)
    EditText edCardNumber;
    @BindView(R.id.ed_userName)
    EditText edUserName;
    @BindView(R.id.btn_next)
    Button   btnNext;
    /**
     * Created on the first tap of the next button and reused for later submissions.
     */
    private CkdModle          ckdModle = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    /**
     * 银行名称
     */
    public String getBankName() {
        // Trimmed, so input made only of spaces counts as empty in checkInput.
        return StringUtil.getStringTrim(edBankName.getText().toString());
    }

    /**
     * 银行卡号
     */
    public String getCardNumber() {
        return StringUtil.getStringTrim(edCardNumber.getText().toString());
    }

    /**
     * 姓名
     */
    public String getUserName() {
        return StringUtil.getStringTrim(edUserName.getText().toString());
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("添加银行卡").builder();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Checks bank name, then card number, then name. It stops at the first empty field, shows a
     * toast for it, moves focus there and returns false. For example, with all three empty, only
     * "请输入银行名称" appears.
     */
    public Boolean checkInput() {
        if (StringUtil.isEmpty(getBankName())) {
            ToastUtils.show("请输入银行名称");
            edBankName.requestFocus();
            return false;
        } else if (StringUtil.isEmpty(getCardNumber())) {
            ToastUtils.show("请输入银行卡号");
            edCardNumber.requestFocus();
            return false;
        } else if (StringUtil.isEmpty(getUserName())) {
            ToastUtils.show("请输入姓名");
            edUserName.requestFocus();
            return false;
        }
        return true;
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        if (checkInput()) {
            // The first argument 0 is passed unchanged to add_modify_bank. The arguments go in the
            // order bank name, user name, card number, which is not the order of the fields on the
            // form.
            ckdModle.add_modify_bank(0,getBankName(), getUserName(), getCardNumber(), new BaseModel.BaseModelIB() {
                @Override
                public void successful(Object returnData) {
                    ToastUtils.show("操作成功");
                    // Closes only on success; on failure the entered text stays so the user can
                    // try again.
                    finish();
                }

                @Override
                public void failed(ResultsModel results) {
                    ToastUtils.show(results.getErrorMsg());
                }
            });
        }
    }
}
