/*
 * Takes a top-up amount and a payment method, asks the server through MemberModel.recharge to
 * create the order, and hands the returned data to the matching payment SDK. The radio group
 * listener keeps payment_code in step with the checked button. That code goes to the server and
 * also picks the branch once the reply arrives: "alipay" starts Alipay, "wxpay" starts WXPay, and
 * any other code only shows the returned data as a toast. Both payment flows show a toast and
 * close the screen on success, and show a toast on error or cancel.
 */
package com.torrato.babipai.ui.mine.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.method.MemberModel;
import com.torrato.babipai.pay.alipay.Alipay;
import com.torrato.babipai.pay.weixin.WXPay;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.RadioGroupPlus;

public class RechargeActivity extends BaseActivity implements RadioGroupPlus.OnCheckedChangeListener {

    @BindView(R.id.edt_money)
    EditText mEdtMoney;
    @BindView(R.id.radio_group)
    RadioGroupPlus mRadioGroup;
    @BindView(R.id.ck_alipay)
    RadioButton mCkAlipay;
    @BindView(R.id.ck_wechat_pay)
    RadioButton mCkWechatPay;
    @BindView(R.id.ck_unionpay)
    RadioButton mCkUnionpay;
    @BindView(R.id.btn_rechare)
    Button mBtnRechare;
    /**
     * Starts as "alipay", so that method is used until onCheckedChanged sees another of the three
     * buttons checked.
     */
    private String payment_code = "alipay";

    private String getMoney() {
        return mEdtMoney.getText().toString();
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
            .setTitle("充值")
            .builder();
    }

    @Override
    protected void initView() {
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_layout;
    }

    @OnClick(R.id.btn_rechare)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_rechare:
                // Only emptiness is checked here; the amount string is passed to the server as
                // typed.
                if (TextUtils.isEmpty(getMoney())) {
                    ToastUtils.show("请输入金额");
                    return;
                }
                rechare();
                break;
        }
    }

    private void rechare() {
        MemberModel memberModel = new MemberModel();
        memberModel.recharge(getMoney(), payment_code, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object obj) {
                ResultsModel resultsModel = (ResultsModel) obj;
                // payment_code is read when the reply arrives, not when the request was sent, so a
                // selection change in between decides which branch runs.
                if (payment_code.equals("alipay")) {
                    doAlipay(resultsModel.getJsonDatas());
                } else if (payment_code.equals("wxpay")) {
                    doWXPay(resultsModel.getJsonDatas());
                } else {
                    // For "bankpay" or any other code no SDK is started, and the returned data is
                    // only shown as text.
                    ToastUtils.show(resultsModel.getJsonDatas());
                }
            }

            @Override
            public void failed(ResultsModel resultsModel) {

            }
        });
    }

    private void doAlipay(String result) {
        // The server's returned string is passed to Alipay as the order data, and the outcome
        // comes back through the callback methods.
        Alipay alipay = new Alipay(this, result, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                ToastUtils.show("充值成功");
                finish();
            }

            @Override
            public void onDealing() {
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1 to 3 get specific messages; any other code gets a generic payment-error
                // message.
                switch (error_code) {
                    case 1:
                        ToastUtils.show("支付失败:支付结果解析错误");
                        break;
                    case 2:
                        ToastUtils.show("支付错误:支付码支付失败");
                        break;
                    case 3:
                        ToastUtils.show("支付失败:网络连接错误");
                        break;
                    default:
                        ToastUtils.show("支付错误");
                        break;
                }
            }

            @Override
            public void onCancel() {
                ToastUtils.show("支付取消");
            }
        });
        alipay.doPay();
    }

    private void doWXPay(String content) {
        // Initialized on every call, with the application context, before getInstance is used.
        WXPay.init(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        WXPay wxPay = WXPay.getInstance();
        WXPay.WXPayResultCallBack callBack = new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                ToastUtils.show("充值成功");
                finish();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1 to 3 each show a message; other codes show nothing, because this switch
                // has no default branch.
                switch (error_code) {
                    case 1:
                        ToastUtils.show("未安装微信或微信版本过低");
                        break;

                    case 2:
                        ToastUtils.show("参数错误");
                        break;

                    case 3:
                        ToastUtils.show("支付失败");
                        break;
                }
            }

            @Override
            public void onCancel() {
                ToastUtils.show("支付取消");
            }
        };
        wxPay.doPay(content, callBack);
    }

    @Override
    public void onCheckedChanged(RadioGroupPlus group, int id) {
        // An id other than the three buttons leaves payment_code unchanged.
        if (id == R.id.ck_alipay) {
            payment_code = "alipay";
        } else if (id == R.id.ck_wechat_pay) {
            payment_code = "wxpay";
        } else if (id == R.id.ck_unionpay) {
            payment_code = "bankpay";
        }
    }
}
