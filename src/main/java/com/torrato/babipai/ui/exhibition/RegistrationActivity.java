/*
 * Collects a name and phone number for an exhibition registration, creates the order and hands
 * payment to the chosen provider. initView ties the commit button to the two fields and builds a
 * two-entry payment grid, and initData shows the price and the current member's avatar. On commit,
 * add_order validates the fields, sends add_order to ExhibitionModel and, from the returned JSON,
 * starts doAlipay or doWXPay. A successful payment opens RegistrationSuccessActivity with the
 * bean, now carrying the order_sn, and closes this screen.
 */
package com.torrato.babipai.ui.exhibition;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpMemberModel;
import com.torrato.babipai.model.bean.ExpoInfoBean;
import com.torrato.babipai.model.bean.PayTypeBean;
import com.torrato.babipai.model.method.ExhibitionModel;
import com.torrato.babipai.pay.alipay.Alipay;
import com.torrato.babipai.pay.weixin.WXPay;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.JSONUtils;
import com.torrato.foundation.utils.customview.EditTextInputHelper;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationActivity extends BaseActivity<ExhibitionModel> {

    RoundedImageView mIvUserHead;
    EditText mEdtUserName;
    EditText mEdtUserMobile;
    TextView mTxtCost;
    RecyclerView mRecyclerPay;
    Button mBtnCommit;

    private EditTextInputHelper mEditTextInputHelper;
    private BaseRecyclerViewAdapter payAdapter;


    /**
     * Bean from the "data" extra. add_order writes the server's order_sn into it before payment
     * starts, so the success screen can show the order number.
     */
    private ExpoInfoBean expoInfoBean;
    /**
     * add_order overwrites this from the checked grid position before each request. The success
     * callback then reads it to choose the payment path.
     */
    private String payment_code = "alipay";

    private String getUserName(){
        return mEdtUserName.getText().toString();
    }

    private String getUserMobile(){
        return mEdtUserMobile.getText().toString();
    }

    @Override
    protected ExhibitionModel createModel() {
        return new ExhibitionModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("展会报名").builder();
    }

    @Override
    protected void initView() {
        // Links mBtnCommit to the name and phone fields through EditTextInputHelper.
        mEditTextInputHelper = new EditTextInputHelper(mBtnCommit,false);
        mEditTextInputHelper.addViews(mEdtUserName,mEdtUserMobile);

        initPayType();
    }

    @Override
    protected void initData() {
        expoInfoBean = (ExpoInfoBean) getIntent().getSerializableExtra("data");
        if (expoInfoBean != null){
            // The price is shown in its plain string form. Without a bean, the cost view keeps its
            // layout text.
            mTxtCost.setText(""+expoInfoBean.price);
        }
        // The avatar comes from the stored current member, not from the intent.
        DpMemberModel curMember = DatasStore.getCurMember();
        ImageLoader.loadImage(this,mIvUserHead,curMember.avatar);
    }

    private void initPayType(){
        // Three columns give each of the two payment options its own cell on a single row.
        mRecyclerPay.setLayoutManager(new GridLayoutManager(this,3));
        mRecyclerPay.setItemAnimator(new DefaultItemAnimator());
        // A zero change duration makes the checkmark switch at once when the selection moves.
        mRecyclerPay.getItemAnimator().setChangeDuration(0);

        ArrayList<PayTypeBean> mData = new ArrayList<>();
        mData.add(new PayTypeBean("支付宝", R.mipmap.icon_alipay));
        // Order matters: add_order maps position 0 to alipay and position 1 to wxpay, so inserting
        // or reordering entries changes which provider is used.
        mData.add(new PayTypeBean("微信", R.mipmap.icon_wechat_pay));

        payAdapter = new BaseRecyclerViewAdapter(this,mData) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viwType, Object itemData) {
                BaseViewHolder vh = (BaseViewHolder) holder;
                PayTypeBean bean = (PayTypeBean) itemData;
                ImageView iv = (ImageView) vh.findViewById(R.id.iv_pay_icon);
                TextView txt = (TextView) vh.findViewById(R.id.txt_pay_name);
                CheckedTextView ck = (CheckedTextView) vh.findViewById(R.id.ck_pay);

                iv.setImageResource(bean.image);
                txt.setText(bean.name);
                // The checkmark reflects the bean's checked flag on every bind.
                ck.setChecked(bean.isChecked());
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(RegistrationActivity.this.inflateContentView(R.layout.item_pay_type_layout));
            }
        };
        // single choice
        payAdapter.setChoiceMode(1);
        // Asks the adapter to preselect position 0, the first entry.
        payAdapter.setDefaultSelect(0);
        mRecyclerPay.setAdapter(payAdapter);
    }

    /**
     * Runs the Alipay flow with the signed order string. Only onSuccess leaves the screen; every
     * other outcome shows a message and keeps the form open.
     */
    private void doAlipay(String orderInfo){
        new Alipay(this, orderInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                ToastUtils.show("支付成功");
                IntentHelper.startActivity(RegistrationActivity.this, RegistrationSuccessActivity.class,expoInfoBean);
                finish();
            }

            @Override
            public void onDealing() {
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1 to 3 get their own message, and any other code falls back to a generic
                // one.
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
        }).doPay();
    }

    private void doWXPay(String orderInfo){
        // Called on every payment, before getInstance is used.
        WXPay.init(getApplicationContext(), "YOUR_WX_APP_ID");
        WXPay.getInstance().doPay(orderInfo,new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                // Unlike the Alipay path, success shows no toast before opening the success
                // screen.
                IntentHelper.startActivity(RegistrationActivity.this, RegistrationSuccessActivity.class,expoInfoBean);
                finish();
            }

            @Override
            public void onError(int error_code) {
                // Codes outside 1 to 3 fall through the switch and show no message.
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


    @Override
    protected int getLayoutId() {
        return R.layout.activity_registration_layout;
    }

    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_commit:{
                // Nothing is sent unless some payment entry is checked.
                if (payAdapter.hasChecked()){
                    add_order();
                }else ToastUtils.show("请选择支付方式");
            }break;
        }
    }

    private void add_order(){
        ExhibitionModel model = new ExhibitionModel();

        // For example, a checked position 1 sets wxpay. Any position other than 0 or 1 sets
        // bankpay, and for bankpay the success callback starts neither payment flow.
        int checkedItemPosition = payAdapter.getCheckedItemPosition();
        if (checkedItemPosition == 0){
            payment_code = "alipay";
        }else if (checkedItemPosition == 1){
            payment_code = "wxpay";
        }else {
            payment_code = "bankpay";
        }
        // Name length is counted in chars and must be 2 to 10 inclusive: 1 or 11 chars are
        // rejected, while 2 and 10 pass. payment_code is set before these checks, so it changes
        // even when validation fails.
        if (getUserName().length() < 2 || getUserName().length() > 10){
            ToastUtils.show("姓名长度不正确");
            return;
        }
        // The phone number is checked only for emptiness.
        if (TextUtils.isEmpty(getUserMobile())){
            ToastUtils.show("手机号不为空");
            return;
        }

        // The request carries the exhibition id from the intent bean together with the chosen
        // payment code.
        model.add_order(getUserName(), getUserMobile(), expoInfoBean.id, payment_code, new BaseModel.BaseModelIB() {

            @Override
            public void successful(Object t) {
                ResultsModel model = (ResultsModel) t;
                JSONObject jsonObject = null;
                try {
                    // getJsonDatas holds the order payload as a JSON string. order_sn is copied
                    // onto the bean first, so both payment paths pass it on to the success screen.
                    jsonObject = new JSONObject(model.getJsonDatas());
                    expoInfoBean.order_sn = JSONUtils.getString(jsonObject, "order_sn");
                } catch (JSONException e) {
                    e.printStackTrace();
                    // If the payload fails to parse, the method returns here, so no payment starts
                    // and the user stays on the form.
                    return;
                }
                if (payment_code.equals("alipay")){
                    // The Alipay path gets only the sign field, while the WXPay path below gets
                    // the whole JSON string.
                    doAlipay(JSONUtils.getString(jsonObject, "sign"));
                }else if (payment_code.equals("wxpay")){
                    doWXPay(model.getJsonDatas());
                }

            }

            @Override
            public void failed(ResultsModel resultsModel) {

            }

        });
    }
}
