/*
 * Shows a fixed success screen with four bound text views for serial number, title, time and
 * address. initData and initView are empty, so nothing fills these views here and they show
 * whatever the layout gives them.
 */
package com.torrato.babipai.ui.mine.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.foundation.utils.navigationbar.NavigationBar;

public class CheckSuccessfulActivity extends BaseActivity {

    @BindView(R.id.txt_serial_number)
    TextView mTxtSerialNumber;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_time)
    TextView mTxtTime;
    @BindView(R.id.txt_address)
    TextView mTxtAddress;

    @Override
    protected void initData() {

    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void initView() {


    }

    @Override
    protected int getLayoutId() {
        // The four ids bound above must exist in this layout, or binding fails when the screen
        // opens.
        return R.layout.activity_check_ticket_layout;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("验票成功").builder();
    }

}
