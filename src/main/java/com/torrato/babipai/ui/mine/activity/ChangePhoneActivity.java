/*
 * Runs a two-step phone change, with the current step held in type. In step 1 the user gets an SMS
 * for the typed number and submits it with the code. On success the activity opens a new instance
 * of itself with 2 and finishes. Step 2 runs the same SMS and submit sequence through
 * MemberModel.change_mobile with type 2, and on success opens LoginActivity. Both steps put the
 * prefix from getAreaCode in front of the number, read from the label that chooseCode sets.
 */
package com.torrato.babipai.ui.mine.activity;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.method.MemberModel;
import com.torrato.babipai.model.method.SystemModel;
import com.torrato.babipai.ui.LoginActivity;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.customview.EditTextInputHelper;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.utils.system.KeyBoardUtils;
import com.torrato.foundation.widget.CountDownTextView;

import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import butterknife.OnClick;

public class ChangePhoneActivity extends BaseActivity  {

    @BindView(R.id.ed_inputPhone)
    EditText edInputPhone;
    @BindView(R.id.ed_userCode)
    EditText edUserCode;
    @BindView(R.id.tv_getCode)
    CountDownTextView tvGetCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.txt_select_code)
    TextView mTxtSelectCode;
    private EditTextInputHelper mEditTextInputHelper;
    /**
     * Popup labels; getAreaCode compares the label against the first entry and otherwise cuts it
     * from its "+".
     */
    String[] codes = new String[]{"中国+86", "澳门（中国）+853", "台湾（中国）+886","香港（中国）+852"};

    //1.原手机号   2.更改手机号
    private int type = 1;

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        // Both steps show the same title; only the button label depends on the step.
        NavigationBar.getInstance(this).setTitle("绑定手机号").builder();
    }

    @Override
    protected void initView() {
        mEditTextInputHelper = new EditTextInputHelper(btnNext, false);
        mEditTextInputHelper.addViews(edInputPhone, edUserCode);

        tvGetCode.setCountDownText("重新获取(", "s)").setIntervalUnit(TimeUnit.SECONDS);
        // getIntExtra falls back to 1 when no "data" extra is present, so a plain launch starts at
        // step 1.
        type = getIntent().getIntExtra("data",1);
        // Step 1 shows "下一步" and step 2 shows "绑定"; the request is the same and only type differs.
        btnNext.setText(type == 1 ? "下一步" : "绑定");
    }

    private String getAreaCode() {
        String area_code = mTxtSelectCode.getText().toString();
        // The first entry gives "", so "中国+86" with "13800000000" sends "13800000000", while
        // "台湾（中国）+886" puts "+886" in front.
        return area_code.equals(codes[0]) ? "" : area_code.substring(area_code.indexOf("+"));
    }

    private String getPhone() {
        return edInputPhone.getText().toString();
    }

    private String getCode() {
        return edUserCode.getText().toString();
    }


    /**
     * Nothing to load: the step is already read in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideSoftKeyBoard(v, ev)) {
                KeyBoardUtils.hideSoftKeyBoard(ChangePhoneActivity.this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        mEditTextInputHelper.removeViews();
        super.onDestroy();
    }

    //获取验证码
    private void getMessageCode() {
        // The SMS request and change_mobile both send the selected prefix before the number.
        new SystemModel().identifycode(getAreaCode()+getPhone(), new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object resultObj) {
                // Counting starts only after a successful send, so a failed request leaves the
                // button ready for another try.
                tvGetCode.startCountDown(60);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }


    private void change_mobile() {
        // type is passed through as it stands: 1 for the first submit, 2 on the instance opened
        // after it.
        new MemberModel().change_mobile(getAreaCode() + getPhone(), getCode(), type, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object resultObj) {
                //当type==1是跳转到绑定手机号
                if (type == 1){
                    // Opens a separate instance with 2 instead of changing type in place, so step
                    // 2 starts with its own fields and countdown.
                    IntentHelper.startActivity(ChangePhoneActivity.this, ChangePhoneActivity.class,2);
                }else {
                    //修改完手机号需要重新登录
                    IntentHelper.startActivity(ChangePhoneActivity.this, LoginActivity.class);
                }
                // Runs after either branch, so neither the step-1 nor the step-2 screen stays
                // under the next one.
                finish();
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    /**
     * The submit branch checks the number, then the code, and stops at the first empty one before
     * calling change_mobile.
     */
    @OnClick({R.id.tv_getCode, R.id.btn_next, R.id.txt_select_code})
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
                //下一步 和 绑定请求相同接口  type不同
               change_mobile();


                break;

            case R.id.txt_select_code:
                chooseCode();
                break;
        }
    }

    //选择手机号段
    private void chooseCode() {
        // Writes the picked label into mTxtSelectCode; position goes unused because getAreaCode
        // parses the label.
        new XPopup.Builder(this).asCenterList("选择手机号段", codes, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                mTxtSelectCode.setText(text);
            }
        }).show();
    }

    @Override
    protected int getLayoutId() {
        // Shares activity_check_phone with CheckPhoneActivity; this class also needs
        // txt_select_code in it, since its binding requires that view.
        return R.layout.activity_check_phone;
    }
}
