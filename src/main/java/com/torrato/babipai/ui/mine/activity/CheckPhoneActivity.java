/*
 * Verifies a phone number by SMS code and then opens SetPayPswActivity. The code button requests
 * an SMS for the typed number, with no area prefix, and starts the countdown on success. The
 * submit button checks that both fields are non-empty and sends the number and code to
 * check_identify. After a successful check the payment-password screen opens and this one
 * finishes; any failure only shows the server's message as a toast.
 */
package com.torrato.babipai.ui.mine.activity;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.method.SystemModel;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.customview.EditTextInputHelper;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.utils.system.KeyBoardUtils;
import com.torrato.foundation.widget.CountDownTextView;

import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import butterknife.OnClick;

public class CheckPhoneActivity extends BaseActivity {

    @BindView(R.id.ed_inputPhone)
    EditText edInputPhone;
    @BindView(R.id.ed_userCode)
    EditText edUserCode;
    @BindView(R.id.tv_getCode)
    CountDownTextView tvGetCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Set up in initView and released in onDestroy.
     */
    private EditTextInputHelper mEditTextInputHelper;


    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("验证手机号").builder();
    }

    @Override
    protected void initView() {
        // Registers the submit button together with both text fields in EditTextInputHelper.
        mEditTextInputHelper = new EditTextInputHelper(btnNext, false);
        mEditTextInputHelper.addViews(edInputPhone, edUserCode);

        // The countdown label wraps the remaining count in "重新获取(" and "s)", counted in seconds
        // for startCountDown(60).
        tvGetCode.setCountDownText("重新获取(", "s)").setIntervalUnit(TimeUnit.SECONDS);
    }

    private String getPhone() {
        return edInputPhone.getText().toString();
    }

    private String getCode() {
        return edUserCode.getText().toString();
    }


    /**
     * No intent data is read; every launch behaves the same.
     */
    @Override
    protected void initData() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press-down can hide the keyboard; the event still goes on to super below.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideSoftKeyBoard(v, ev)) {
                KeyBoardUtils.hideSoftKeyBoard(CheckPhoneActivity.this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Undoes the addViews call from initView before the base class tears down.
        mEditTextInputHelper.removeViews();
        super.onDestroy();
    }

    private void getMessageCode() {
        // The raw typed digits are sent, with no area prefix, because this screen has no code
        // selector.
        new SystemModel().identifycode(getPhone(), new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object resultObj) {
                // The countdown starts only on success. A failure shows the error message and the
                // button stays usable for a retry.
                tvGetCode.startCountDown(60);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    private void check_identify() {
        // The third argument is fixed at 1; nothing in this class changes it.
        new SystemModel().check_identify(getPhone(), getCode(), 1, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object resultObj) {
                IntentHelper.startActivity(CheckPhoneActivity.this, SetPayPswActivity.class);
                // finish() removes the check screen, so Back from SetPayPswActivity skips it.
                finish();
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    /**
     * Only two ids are wired here, since this screen has no area-code picker.
     */
    @OnClick({R.id.tv_getCode, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                if (TextUtils.isEmpty(getPhone())) {
                    ToastUtils.show("手机号不为空");
                    return;
                }
                getMessageCode();
                break;
            case R.id.btn_next:
                if (TextUtils.isEmpty(getPhone())) {
                    ToastUtils.show("手机号不为空");
                    return;
                }
                if (TextUtils.isEmpty(getCode())) {
                    ToastUtils.show("验证码不能为空");
                    return;
                }
                // Reached only when both the number and the code are non-empty.
                check_identify();


                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_phone;
    }

}
