/*
 * Lets the member ask to withdraw balance to a chosen bank card. Each onResume reloads member info
 * through MemberModel.member_info and shows the available balance. The balance text, the card id
 * held in bankId and the typed amount feed the checks in onViewClicked, and only after all of them
 * pass does withDraw send the request through CkdModle.withdrawal. The card is chosen on
 * BankCardListActivity; onActivityResult stores its id and shows the masked card number.
 */
package com.torrato.babipai.ui.mine.account;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.BankCardBean;
import com.torrato.babipai.model.bean.DpMemberModel;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.model.method.MemberModel;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.navigationbar.NavigationBar;

public class WithDrawActivity extends BaseActivity {

    @BindView(R.id.ed_drawMoney)
    EditText edDrawMoney;
    @BindView(R.id.tv_yuE)
    TextView tvYuE;
    @BindView(R.id.tv_drawAll)
    TextView tvDrawAll;
    @BindView(R.id.tv_carNumber)
    TextView tvCarNumber;
    @BindView(R.id.btn_withDraw)
    Button btnWithDraw;
    /**
     * Created on the first withdrawal and reused after that.
     */
    private CkdModle ckdModle = null;
    /**
     * 0 means no card has been picked; only onActivityResult sets it, and the withdraw button
     * refuses to go on while it is 0.
     */
    private int bankId;

    private String getInputMoney() {
        // Trimmed before the emptiness and minimum checks and before it is sent.
        return StringUtil.getStringTrim(edDrawMoney.getText().toString());
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("提现").builder();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the card list, so the shown balance is
        // reloaded each time.
        getMemberInfo();
    }

    private void getMemberInfo() {
        MemberModel memberModel = new MemberModel();
        memberModel.member_info(0, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object obj) {
                DpMemberModel member = (DpMemberModel) obj;
                if (member != null) {
                    Double availablePd = member.available_predeposit;
                    tvYuE.setText(StringUtil.scienceNumber(availablePd, false));
                }
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    @OnClick({R.id.tv_drawAll, R.id.tv_carNumber, R.id.btn_withDraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_drawAll:// 全部提现
                String balance = tvYuE.getText().toString();
                // A balance of "0" or "0.0" leaves the amount field alone; otherwise the text
                // before the first decimal point is filled in, so "1234.56" gives "1234".
                if (!balance.equals("0") && !balance.equals("0.0")) {
                    edDrawMoney.setText(balance.substring(0, balance.indexOf(".")));
                }
                break;
            case R.id.tv_carNumber:// 选择提现到银行卡
                // Request code 100; the chosen card comes back through onActivityResult.
                startActivityForResult(new Intent(this, BankCardListActivity.class), 100);
                break;
            case R.id.btn_withDraw://提现
                // Checks run in order: amount present, card chosen, amount at least 1000. The
                // first one that fails shows its message and stops.
                if (StringUtil.isEmpty(getInputMoney())) {
                    ToastUtils.show("请输入提现金额");
                    edDrawMoney.requestFocus();
                    return;
                }
                if (bankId == 0) {
                    ToastUtils.show("请选择提现银行卡");
                    return;
                }
                // The amount is parsed as a whole number: "999" is refused and "1000" passes.
                if (Integer.parseInt(getInputMoney()) < 1000) {
                    ToastUtils.show("最小提现金额为1000元，请重新输入!");
                    edDrawMoney.requestFocus();
                    return;
                }
                withDraw();
                break;
        }
    }

    private void withDraw() {
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        ckdModle.withdrawal(bankId, getInputMoney(), new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object obj) {
                ToastUtils.show("申请提现成功");
                finish();
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 100 marks a returned card, which the intent carries under
        // "bankCardBean".
        if (resultCode == 100) {
            BankCardBean bankCardBean = (BankCardBean) data.getSerializableExtra("bankCardBean");
            if (bankCardBean != null) {
                bankId = bankCardBean.getId();
                // A missing bank code becomes "" before it is masked by hideBankCard8.
                String bankCode = StringUtil.isNotEmpty(bankCardBean.getBank_code()) ? bankCardBean.getBank_code() : "";
                tvCarNumber.setText(StringUtil.hideBankCard8(bankCode));
            }
        }
    }
}
