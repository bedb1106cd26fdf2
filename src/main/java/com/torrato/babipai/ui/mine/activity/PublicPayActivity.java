/*
 * Checkout screen that takes a PayBean and an entry-type code from the launching Intent, lets the
 * user pick balance, Alipay, WeChat Pay or UnionPay, and submits the payment. The radio group
 * keeps payType in step with the checked button. The next button either asks for the pay password
 * (balance) or calls commit at once. commit routes by intentType to one of five server requests,
 * and each request's success callback either ends a balance payment or passes the returned string
 * to the matching SDK. The fields payType, pay_password, passwordPop and payBean are shared by all
 * of these callbacks.
 */
package com.torrato.babipai.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.dependencies.BusProvider;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.custom.PayPasswordPop;
import com.torrato.babipai.enums.PayType;
import com.torrato.babipai.even.RefreshPageEvent;
import com.torrato.babipai.even.RefreshShopCarEvent;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.PayBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.model.method.OrderModel;
import com.torrato.babipai.pay.alipay.Alipay;
import com.torrato.babipai.pay.weixin.WXPay;
import com.torrato.babipai.ui.goods.PaySuccessActivity;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.RadioGroupPlus;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.unionpay.unionpay.Mode;
import com.xgr.unionpay.unionpay.UnionPay;
import com.xgr.unionpay.unionpay.UnionPayInfoImpli;

/**
 * initView registers the activity itself as the radio group's listener, so onCheckedChanged is
 * what updates payType.
 */
public class PublicPayActivity extends BaseActivity implements RadioGroupPlus.OnCheckedChangeListener {


    @BindView(R.id.tv_orderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.tv_orderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.ck_yue)
    RadioButton ckYue;
    @BindView(R.id.ck_alipay)
    RadioButton ckAlipay;
    @BindView(R.id.ck_wechat_pay)
    RadioButton ckWechatPay;
    @BindView(R.id.ck_unionpay)
    RadioButton ckUnionpay;
    @BindView(R.id.radio_group)
    RadioGroupPlus radioGroup;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Method code sent to the server: one of "balance", "alipay", "wxpay" or "bankpay". It starts
     * as balance, so if the user never changes the selection the password path is taken.
     */
    private String payType = "balance";
    /**
     * Created only in showPayPswDialog, so it stays null until a balance payment has opened the
     * dialog; this is why the failure handlers check it before use.
     */
    PayPasswordPop passwordPop;
    /**
     * PayType code chosen by the caller; it selects the title, the order label and which request
     * commit sends, and is 0 when the extra is absent.
     */
    private int intentType;
    private PayBean payBean;
    /**
     * Copied from passwordPop in commit; it stays null while no password dialog has been shown.
     */
    private String pay_password;
    /**
     * Created lazily, by commit or by whichever request method needs it first.
     */
    private CkdModle ckdModle = null;

    /**
     * Entry point for callers: it stores the type code and the bean under the keys that
     * setTitleBar and initData read back, and initData reads the bean with getSerializableExtra.
     */
    public static void newInstance(Context context, int intentType, PayBean payBean) {
        Intent intent = new Intent(context, PublicPayActivity.class);
        intent.putExtra("intentType", intentType);
        intent.putExtra("payInfo", payBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publicpay;
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        // The entry type is read here as well as in initData; the deposit code gets the deposit
        // title and every other code gets the order title.
        intentType = getIntent().getIntExtra("intentType", 0);
        if (intentType == PayType.缴纳保证金.getCode()) {
            NavigationBar.getInstance(this)
                    .setTitle("支付保证金")
                    .builder();
        } else {
            NavigationBar.getInstance(this)
                    .setTitle("支付订单")
                    .builder();
        }

    }

    @Override
    protected void initView() {
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        intentType = getIntent().getIntExtra("intentType", 0);
        payBean = (PayBean) getIntent().getSerializableExtra("payInfo");
        // The payInfo extra is required, since the bean is dereferenced at once. When pay_sn is
        // empty it is filled from order_sn, so the order-number label and later requests see that
        // value instead.
        if (TextUtils.isEmpty(payBean.getPay_sn())) {
            payBean.setPay_sn(payBean.order_sn);
        }
        tvOrderPrice.setText(payBean.getTotal_price());
        // Deposit payments show a fixed auction-deposit label instead of an order number.
        if (intentType == PayType.缴纳保证金.getCode()) {
            tvOrderNumber.setText("竞拍保证金");
        } else {
            tvOrderNumber.setText("订单编号：" + payBean.getPay_sn());
        }

    }

    @OnClick(R.id.btn_next)
    public void onViewClicked(View view) {
        // Balance needs a stored pay password. Without one, a confirm popup sends the user to
        // CheckPhoneActivity. With one, the password dialog opens and commit runs once it is full.
        // Every other method commits at once, with no password.
        if (view.getId() == R.id.btn_next) {
            if (payType.equals("balance")) {
                if (TextUtils.isEmpty(DatasStore.getCurMember().pay_pwd)) {
                    new XPopup.Builder(this).asConfirm("提示", "您还未设置支付密码,请先设置支付密码", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            IntentHelper.startActivity(PublicPayActivity.this, CheckPhoneActivity.class);
                        }
                    }).show();
                } else {
                    showPayPswDialog();
                }
            } else {
                commit();
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
        // An id not listed here leaves payType unchanged.
        if (checkedId == R.id.ck_alipay) {
            payType = "alipay";
        } else if (checkedId == R.id.ck_wechat_pay) {
            payType = "wxpay";
        } else if (checkedId == R.id.ck_unionpay) {
            payType = "bankpay";
        } else if (checkedId == R.id.ck_yue) {
            payType = "balance";
        }
    }

    /**
     * 输入支付密码
     */
    private void showPayPswDialog() {
        // A fresh dialog is built on each call, so passwordPop refers to the latest one, which is
        // the one commit reads and the failure handlers clear.
        passwordPop = new PayPasswordPop(this);
        new XPopup.Builder(this).autoOpenSoftInput(true).asCustom(passwordPop).show();
        passwordPop.setICallback(passwordView -> {
            // inputType holds the typed length. commit runs only when that length reaches the
            // dialog's maximum: with a maximum of 6 the sixth digit submits, and shorter input
            // does nothing.
            int inputType = passwordView.getText().toString().length();
            int lenght = passwordView.getMaxPasswordLength();
            if (inputType == lenght) {
                commit();
            }
        });

    }


    private void commit() {
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        // Only the balance dialog sets passwordPop, so for other methods pay_password keeps its
        // earlier value, which is null at first.
        if (passwordPop != null) {
            pay_password = passwordPop.getPassword();
        }
        // Dispatch on entry type. counponsBuy, orderPay and toRaisePay read the pay_password
        // field; payOrder and pay_bond_order take it as an argument. An unknown code only shows an
        // error toast.
        if (intentType == PayType.购买入场券.getCode()) {
            //购买入场券支付
            counponsBuy();
        } else if (intentType == PayType.订单列表进入.getCode()) {
            //订单列表支付
            orderPay();
        } else if (intentType == PayType.提交商品订单.getCode()) {
            //提交商品订单
            payOrder(pay_password);

        } else if (intentType == PayType.缴纳保证金.getCode()) {
            //支付保证金
            pay_bond_order(pay_password);

        } else if (intentType == PayType.众筹支付.getCode()) {
            toRaisePay();
        } else {
            ToastUtils.show("数据异常，请联系客户端");
        }
    }

    /**
     * 购买入场券
     */
    private void counponsBuy() {
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        // Note the argument order: payType comes before the id here, unlike the other requests. On
        // success the result is cast to String. A balance payment ignores it and closes without
        // the success page; any other method passes it to its SDK.
        ckdModle.add_order_step2(payType, payBean.getId(), pay_password, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object resultsModel) {
                String payInfo = (String) resultsModel;
                if (payType.equals("balance")) {
                    ToastUtils.show("支付成功");
                    // passwordPop is non-null here because balance always reaches commit through
                    // showPayPswDialog.
                    passwordPop.dismiss();
                    finish();
                } else {
                    if (payType.equals("alipay")) { //支付宝支付
                        doAlipay(payInfo);
                    } else if (payType.equals("wxpay")) {
                        //微信支付包
                        doWXPay(payInfo);
                    } else {
                        // Anything other than alipay or wxpay, which here means bankpay, goes to
                        // unionpay, which does not take payInfo.
                        unionpay();
                    }
                }
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                // The password is cleared so the user can retype it; the dialog is not dismissed.
                ToastUtils.show(resultsModel.getErrorMsg());
                if (passwordPop != null) {
                    passwordPop.clearPassword();
                }
            }
        });
    }

    /**
     * 订单列表支付
     */
    private void orderPay() {
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        ckdModle.buy_step3(payBean.getId(), payType, pay_password, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object resultsModel) {
                String payInfo = (String) resultsModel;
                // The event is posted after any successful request, before the method split, so
                // listening pages refresh even if the SDK payment later fails or is cancelled.
                BusProvider.getInstance().post(new RefreshPageEvent());
                if (payType.equals("balance")) {
                    ToastUtils.show("支付成功");
                    passwordPop.dismiss();
                    finish();
                } else {
                    if (payType.equals("alipay")) { //支付宝支付
                        doAlipay(payInfo);
                    } else if (payType.equals("wxpay")) {
                        //微信支付包
                        doWXPay(payInfo);
                    } else {
                        unionpay();
                    }
                }
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
                if (passwordPop != null) {
                    passwordPop.clearPassword();
                }
            }
        });
    }


    /**
     * 银联支付
     */
    private void unionpay() {
        UnionPay payUnionpay = new UnionPay();
        UnionPayInfoImpli payInfoImpli = new UnionPayInfoImpli();
        payInfoImpli.setTn("814144587819703061900");
        payInfoImpli.setMode(Mode.TEST);
        EasyPay.pay(payUnionpay, this, payInfoImpli, new IPayCallback() {
            @Override
            public void success() {
                // The success page opens only for a bean whose goods_id is 0; the screen closes in
                // both cases.
                if (payBean.goods_id == 0) {
                    PaySuccessActivity.showPaySuccessActivity(PublicPayActivity.this, payBean);
                }
                finish();
                ToastUtils.show("支付成功");
            }

            @Override
            public void failed(int code, String message) {
                // Failure and cancel only show a toast and leave the screen open, so the user can
                // try again.
                ToastUtils.show("支付失败");
            }

            @Override
            public void cancel() {
                ToastUtils.show("支付取消");
            }
        });
    }

    /**
     *  支付众筹
     */
    private void toRaisePay() {
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        ckdModle.pay_crowd_order(payBean.getId(), payType, pay_password, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object resultsModel) {
                // Unlike counponsBuy and pay_bond_order, a balance success here also opens the
                // success page.
                String payInfo = (String) resultsModel;
                if (payType.equals("balance")) {
                    ToastUtils.show("支付成功");
                    PaySuccessActivity.showPaySuccessActivity(PublicPayActivity.this, payBean);
                    passwordPop.dismiss();
                    finish();
                } else {
                    if (payType.equals("alipay")) { //支付宝支付
                        doAlipay(payInfo);
                    } else if (payType.equals("wxpay")) {
                        //微信支付包
                        doWXPay(payInfo);
                    } else {
                        unionpay();
                    }
                }
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                if (passwordPop != null) {
                    passwordPop.clearPassword();
                }
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    /**
     *  支付订单
     */
    private void payOrder(String password) {

        new OrderModel().buy_step3("" + payBean.getId(), payType, password, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object resultsModel) {
                String payInfo = (String) resultsModel;
                // Orders placed from the cart (if_cart == 1) tell the shopping cart to refresh,
                // for every payment method.
                if (payBean != null && payBean.if_cart == 1) {
                    BusProvider.getInstance().post(new RefreshShopCarEvent());
                }
                if (payType.equals("balance")) {
                    ToastUtils.show("支付成功");
                    // A balance payment is complete on the server, so the success page opens
                    // straight away; the SDK methods decide this in their own callbacks.
                    PaySuccessActivity.showPaySuccessActivity(PublicPayActivity.this, payBean);
                    passwordPop.dismiss();
                    finish();
                } else {
                    if (payType.equals("alipay")) { //支付宝支付
                        doAlipay(payInfo);
                    } else if (payType.equals("wxpay")) {
                        //微信支付包
                        doWXPay(payInfo);
                    } else {
                        unionpay();
                    }
                }
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                if (passwordPop != null) {
                    passwordPop.clearPassword();
                }
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }
    /**
     *  支付保证金
     */
    private void pay_bond_order(String password) {

        // The deposit request uses OrderModel, not ckdModle. On a balance success the screen
        // closes without opening the success page.
        new OrderModel().pay_bond_order("" + payBean.getId(), payType, password, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object resultsModel) {
                String payInfo = (String) resultsModel;
                if (payType.equals("balance")) {
                    ToastUtils.show("支付成功");
                    passwordPop.dismiss();
                    finish();
                } else {
                    if (payType.equals("alipay")) { //支付宝支付
                        doAlipay(payInfo);
                    } else if (payType.equals("wxpay")) {
                        //微信支付包
                        doWXPay(payInfo);
                    } else {
                        unionpay();
                    }
                }
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
                if (passwordPop != null) {
                    passwordPop.clearPassword();
                }
            }
        });
    }



    /**
     * 支付宝支付返回内容
     */
    private void doAlipay(final String result) {
        // result is the payment string returned by the server request. The anonymous callbacks run
        // when Alipay reports the outcome, and doPay starts the flow.
        new Alipay(this, result, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                ToastUtils.show("支付成功");
                if (payBean.goods_id == 0) {
                    PaySuccessActivity.showPaySuccessActivity(PublicPayActivity.this, payBean);
                }
                finish();
            }

            @Override
            public void onDealing() {
                // A pending payment only shows a notice, using the application context, and the
                // screen stays open.
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Error codes map to parse error (1), payment-code failure (2) and network error
                // (3); any other code gets a generic message.
                switch (error_code) {
                    case 1:
                        ToastUtils.show("支付失败:支付结果解析错误");
                        break;
                    case 3:
                        ToastUtils.show("支付失败:网络连接错误");
                        break;
                    case 2:
                        ToastUtils.show("支付错误:支付码支付失败");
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
        }).doPay();
    }

    /**
     * 微信支付
     */
    private void doWXPay(String result) {
        // WXPay is initialised with the application context before every payment, then given the
        // server's result string.
        WXPay.init(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        WXPay.getInstance().doPay(result, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                ToastUtils.show("支付成功");
                if (payBean.goods_id == 0) {
                    PaySuccessActivity.showPaySuccessActivity(PublicPayActivity.this, payBean);
                }
                finish();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1 to 3 mean WeChat missing or too old, bad parameters, and payment
                // failure; any other code shows nothing.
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
        });
    }


}
