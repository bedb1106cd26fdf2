/*
 * Shows the confirmation after a paid registration. initData reads the bean from the "data" extra,
 * and initExpoInfo writes its order_sn, title, address and date range into the labels. The check
 * button opens TicketsListActivity with the same bean and then closes this screen; the finish
 * button only closes it.
 */
package com.torrato.babipai.ui.exhibition;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.bean.ExpoInfoBean;
import com.torrato.babipai.model.method.ExhibitionModel;
import com.torrato.babipai.ui.mine.tickets.TicketsListActivity;
import com.torrato.foundation.utils.navigationbar.NavigationBar;

public class RegistrationSuccessActivity extends BaseActivity<ExhibitionModel> {
    TextView mTxtNo;
    TextView mTvName;
    TextView mTvAddress;
    TextView mTxtTime;
    TextView mTxtHint;
    TextView mTxtCheck;
    TextView mTxtFinish;

    private ExpoInfoBean expoInfoBean;

    @Override
    protected ExhibitionModel createModel() {
        return new ExhibitionModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("报名成功").builder();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // A missing extra leaves the bean null; initExpoInfo then sets nothing and the labels keep
        // their layout text.
        expoInfoBean = (ExpoInfoBean) getIntent().getSerializableExtra("data");
        initExpoInfo(expoInfoBean);
    }

    private void initExpoInfo(ExpoInfoBean bean){
        if (bean != null){
            // A null or empty order_sn becomes an empty string, so the label never reads null.
            String order_sn = !TextUtils.isEmpty(bean.order_sn)?bean.order_sn:"";
            mTxtNo.setText("序列号:"+order_sn);
            mTvName.setText(bean.title);
            mTvAddress.setText("地点:"+bean.address);
            String start_time = bean.start_time;
            String end_time = bean.end_time;
            // The dates are joined exactly as stored on the bean.
            mTxtTime.setText(start_time+"至"+end_time);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.registration_success_layout;
    }

    public void onClick(View view) {
        switch (view.getId()){
            case R.id.txt_check:{
                // Calling finish after starting the tickets list removes this screen, so going
                // back from the tickets list skips the confirmation.
                IntentHelper.startActivity(this, TicketsListActivity.class,expoInfoBean);
                finish();
            }break;
            case R.id.txt_finish:{
                finish();
            }break;

        }
    }
}
