/*
 * Lets the user set a payment password by typing it twice in a PasswordInputView. Each time the
 * field reaches its full length the input goes to checkPassword: the first entry is stored and the
 * field cleared; the second is compared with it. A mismatch resets both entries, while a match
 * sends the password to the server, and on success the member profile is reloaded and cached
 * before the screen closes.
 */
package com.torrato.babipai.ui.mine.activity;

import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpMemberModel;
import com.torrato.babipai.model.method.MemberModel;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.PasswordInputView;

/**
 * 设置支付密码
 */
public class SetPayPswActivity extends BaseActivity implements PasswordInputView.OnFinishListener {
    PasswordInputView passwordInput;
    TextView tvSetpswHint;
    /**
     * Empty string means no first entry yet; the two fields are reset together whenever a round
     * fails.
     */
    private String pswOneInput = "";
    private String pswTwoInput = "";

    private String getPassword() {
        return passwordInput.getOriginText();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("设置支付密码").builder();
    }

    @Override
    protected void initView() {
        passwordInput.setOnFinishListener(this);
    }



    @Override
    public void setOnPasswordFinished() {
        // Acts only when the typed length equals the field's maximum, so a partial entry never
        // reaches checkPassword.
        if (passwordInput.getOriginText().length() == passwordInput.getMaxPasswordLength()) {
            checkPassword(getPassword());
        }
    }

    private void checkPassword(String input) {
        // Example: typing 123456 stores it here and clears the field; typing 654321 next fills
        // pswTwoInput, fails the match, and resets both. Typing 123456 twice calls setPsw.
        if (StringUtil.isEmpty(pswOneInput)) {
            pswOneInput = input;
            passwordInput.setText("");
            tvSetpswHint.setText(R.string.check_pay_psw);
            return;
        }
        if (StringUtil.isEmpty(pswTwoInput)) {
            pswTwoInput = input;
        }
        if (StringUtil.isEmpty(pswOneInput) || StringUtil.isEmpty(pswTwoInput))
            return;
        if (!pswOneInput.equals(pswTwoInput)) {
            pswOneInput = "";
            pswTwoInput = "";
            ToastUtils.show("两次输入结果不一样，请重新输入！");
            tvSetpswHint.setText(R.string.psw_input_erro);
            passwordInput.setText("");
        } else {
            // setPsw reads the field again instead of these strings; at this point the field still
            // holds the second entry, which equals both.
            setPsw();
        }
    }

    private void setPsw() {
        new MemberModel().change_pay_pwd(getPassword(), new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object o) {
                ToastUtils.show("操作成功");
                getMemberInfo();
            }

            @Override
            public void failed(ResultsModel model) {
                ToastUtils.show(model.getErrorMsg());
                // On server failure the entry starts over from the first entry, with the original
                // prompt text.
                pswOneInput = "";
                pswTwoInput = "";
                tvSetpswHint.setText("请设置6位支付密码");
                passwordInput.setText("");
            }
        });
    }

    private void getMemberInfo() {
        // Refreshes the cached member after the change; if this fails, nothing happens and the
        // screen stays open.
        new MemberModel().member_info(0, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object o) {
                DpMemberModel  member=(DpMemberModel)o;
                // The reloaded member takes the key from the cached one before replacing it, so
                // the stored key survives the refresh.
                member.key=(DatasStore.getCurMember().key);
                DatasStore.setCurMember(member);
                finish();
            }

            @Override
            public void failed(ResultsModel model) {

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setpsw;
    }

}
