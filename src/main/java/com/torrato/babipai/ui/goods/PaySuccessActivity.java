/*
 * Shows the paid total after a payment and closes when the finish button is tapped.
 * showPaySuccessActivity puts a PayBean into the launching Intent under the key "payBean", and
 * initData reads it back and writes its total_price, prefixed with a yuan sign, into
 * mTxtTotalPrice. The view fields and the click routing to onClick are filled in by
 * PaySuccessActivity_ViewBinding.
 */
package com.torrato.babipai.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.bean.PayBean;
import com.torrato.foundation.utils.navigationbar.NavigationBar;

public class PaySuccessActivity extends BaseActivity {
    private PayBean payBean;
    TextView mTxtPay;
    TextView mTxtTotalPrice;
    Button mBtFinish;

    /**
     * The extra key here must match the one initData reads, since that is the only way the bean
     * reaches the activity.
     */
    public static void showPaySuccessActivity(Context context, PayBean payBean) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("payBean", payBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success_layout;
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // This reads the extra that showPaySuccessActivity stored.
        payBean = (PayBean) this.getIntent().getSerializableExtra("payBean");
        mTxtTotalPrice.setText("￥" + payBean.total_price);

    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("支付成功").builder();
    }

    /**
     * The binding's debounced listener on bt_finish calls this method, and that is the only id it
     * handles.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_finish:
                finish();
                break;
        }
    }
}
