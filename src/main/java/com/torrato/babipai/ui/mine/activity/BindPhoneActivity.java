/*
 * Collects a phone number, an area prefix picked from a popup list and an SMS code, then sends
 * them in one of two member requests. initView hands the two input fields and the submit button to
 * EditTextInputHelper and sets up the countdown label. initData reads the optional third-party
 * bean from the intent. Tapping the code button requests an SMS for the prefixed number and starts
 * counting only if that request succeeds. Tapping submit checks both fields and then chooses the
 * request by whether the bean is null. Both requests read the label in mTxtSelectCode, which
 * chooseCode replaces, through getAreaCode.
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
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.ThirdPartyBean;
import com.torrato.babipai.model.method.MemberModel;
import com.torrato.babipai.model.method.SystemModel;
import com.torrato.babipai.ui.MainActivity;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.customview.EditTextInputHelper;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.utils.system.KeyBoardUtils;
import com.torrato.foundation.widget.CountDownTextView;

import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Binds a phone number by SMS code. With a ThirdPartyBean passed under "data" it completes a
 * third-party login; without one, change_mobile binds it to the signed-in member. Both paths open
 * MainActivity on success.
 */
public class BindPhoneActivity extends BaseActivity {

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
    /**
     * Null when the intent carried no "data" extra; onViewClicked uses that null to pick
     * change_mobile over third_party_login_v2.
     */
    private ThirdPartyBean thirdPartyBean;
    /**
     * Created in initView and released in onDestroy, so it lives as long as this activity.
     */
    private EditTextInputHelper mEditTextInputHelper;

  /**
   * Labels shown in the area-code popup. Each ends in "+" and digits, which getAreaCode cuts out;
   * the first entry counts as the default and sends no prefix.
   */
  String[] codes = new String[]{"中国+86", "澳门（中国）+853", "台湾（中国）+886","香港（中国）+852"};

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("绑定手机号").builder();
    }

    @Override
    protected void initView() {
        // Hands the submit button and both text fields to one EditTextInputHelper; onDestroy calls
        // removeViews on this same instance.
        mEditTextInputHelper = new EditTextInputHelper(btnNext, false);
        mEditTextInputHelper.addViews(edInputPhone, edUserCode);

        // The label puts the remaining count between "重新获取(" and "s)", with the interval unit set
        // to seconds for the startCountDown(60) call in getMessageCode.
        tvGetCode.setCountDownText("重新获取(", "s)").setIntervalUnit(TimeUnit.SECONDS);
    }

    /**
     * Returns "" when the first entry is selected, so the request carries only the typed number.
     * For example, "中国+86" with "13800000000" sends "13800000000". Any other label gives its
     * code from the "+" on, such as "+852".
     */
    private String getAreaCode() {
        String area_code = mTxtSelectCode.getText().toString();
        return area_code.equals(codes[0]) ? "" : area_code.substring(area_code.indexOf("+"));
    }

    private String getPhone() {
        return edInputPhone.getText().toString();
    }

    private String getCode() {
        return edUserCode.getText().toString();
    }

    @Override
    protected void initData() {
        // getSerializableExtra returns null when no "data" extra was sent, and that null selects
        // the bind-to-member path.
        thirdPartyBean = (ThirdPartyBean) getIntent().getSerializableExtra("data");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so the keyboard is judged once per gesture rather than on
        // every move event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideSoftKeyBoard(v, ev)) {
                KeyBoardUtils.hideSoftKeyBoard(BindPhoneActivity.this, v.getWindowToken());
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the tap meant for
        // the touched view.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy, undoing the addViews call from initView.
        mEditTextInputHelper.removeViews();
        super.onDestroy();
    }

    private void getMessageCode() {
        // The number is the prefix joined to the typed digits. With "香港（中国）+852" and "91234567"
        // the request gets "+85291234567"; with the first entry it gets "91234567".
        new SystemModel().identifycode(getAreaCode()+getPhone(), new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object resultObj) {
                // The countdown starts only on success. On failure the error is shown and the button
                // stays tappable for a retry.
                tvGetCode.startCountDown(60);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    //换绑
    private void change_mobile() {
        // Uses the same prefix-plus-number string as getMessageCode, together with the typed SMS
        // code.
        new MemberModel().bind_mobile(getAreaCode() + getPhone(), getCode(), new BaseModel.BaseModelIB() {
                    @Override
                    public void successful(Object resultObj) {
                        //登录成功 进主页
                        MainActivity.forward(BindPhoneActivity.this);
                        // finish() after forwarding takes this screen off the back stack, so Back
                        // from MainActivity does not return here.
                        finish();
                    }

                    @Override
                    public void failed(ResultsModel resultsModel) {
                        ToastUtils.show(resultsModel.getErrorMsg());
                    }
                });
    }


    // 第三方登录 接口
    private void third_party_login_v2() {
        // Reached only when thirdPartyBean is non-null, so the getters always have a bean. Its
        // five profile fields are sent along with the prefixed number and the code.
        new MemberModel().third_party_login_v2(thirdPartyBean.getUid(),
                thirdPartyBean.getShare_media(), thirdPartyBean.getNickname(),
                thirdPartyBean.getAvatar(), thirdPartyBean.getSex(), getAreaCode() + getPhone(),
                getCode(), new BaseModel.BaseModelIB() {
                    @Override
                    public void successful(Object resultObj) {
                        MainActivity.forward(BindPhoneActivity.this);
                        finish();
                    }

                    @Override
                    public void failed(ResultsModel resultsModel) {
                        ToastUtils.show(resultsModel.getErrorMsg());
                    }
                });
    }


    /**
     * Each of the three ids maps to one branch. Only these three views get the click listener in
     * the binding class, so no other id reaches the switch.
     */
    @OnClick({R.id.tv_getCode, R.id.btn_next, R.id.txt_select_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                // Tests the typed number alone, so a selected area prefix cannot stand in for an
                // empty number field.
                if (TextUtils.isEmpty(getPhone())) {
                    ToastUtils.show("手机号不为空");
                    return;
                }
                getMessageCode();
                break;
            case R.id.btn_next:
                // Submit requires both fields to be non-empty; the area code is sent before the
                // number.
                if (TextUtils.isEmpty(getPhone())) {
                    ToastUtils.show("手机号不为空");
                    return;
                }
                if (TextUtils.isEmpty(getCode())) {
                    ToastUtils.show("验证码不能为空");
                    return;
                }

                if (thirdPartyBean == null) {
                    //换绑
                    change_mobile();

                } else {
                    // 第三方登录 需传递 参数
                    third_party_login_v2();

                }
                break;
            case R.id.txt_select_code:
                chooseCode();
                break;
        }
    }

    //选择手机号段
    private void chooseCode() {
        // The popup lists the codes array, and the chosen label replaces the text of
        // mTxtSelectCode, which getAreaCode parses on the next request. position goes unused
        // because the label itself carries the code.
        new XPopup.Builder(this).asCenterList("选择手机号段", codes, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                mTxtSelectCode.setText(text);
            }
        }).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }


}
