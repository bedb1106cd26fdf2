/*
 * Lets the user edit the current member's signature. initData fills the text field from the member
 * cached in DatasStore, and the text watcher keeps a remaining-characters counter in step with
 * typing. The title bar's right-hand action calls saveSign, which sends the text through
 * CkdModle.member_signature. Only on success does it write the text into the cached member, post a
 * RefreshMemberInfoEvent and close the screen; on failure it shows the server's error message and
 * the screen stays open.
 */
package com.torrato.babipai.ui.mine.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.example.dependencies.BusProvider;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.even.RefreshMemberInfoEvent;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpMemberModel;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.navigationbar.NavigationBar;

public class InputSignActivity extends BaseActivity {

    @BindView(R.id.edt_content)
    EditText mEdtContent;
    @BindView(R.id.txt_length)
    TextView mTxtLength;

    /**
     * Reads the field on every call, so each caller gets what is typed at that moment.
     */
    private String getContent() {
        return mEdtContent.getText().toString();
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        // The right-hand text action of the navigation bar is the only way this screen saves.
        NavigationBar.getInstance(this)
            .setTitle("签名")
            .setRightText("保存")
            .setRightClickListener((v) -> {
                saveSign();
            })
            .builder();
    }

    private void saveSign() {
        // Empty text is refused with a toast and no request is sent; whitespace-only text is not
        // empty for TextUtils.isEmpty and still goes through.
        if (TextUtils.isEmpty(getContent())) {
            ToastUtils.show("请输入内容");
            return;
        }
        // Held in a final local so the anonymous callback below can read the submitted value.
        final String content = getContent();
        CkdModle ckdModle = new CkdModle();
        ckdModle.member_signature(content, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object obj) {
                DpMemberModel member = DatasStore.getCurMember();
                // The text stored locally is the same text that was sent to the server.
                member.signature = content;
                DatasStore.setCurMember(member);
                // The cache is written before the event is posted, so a subscriber that reads
                // DatasStore in response already sees the new signature.
                BusProvider.getInstance().post(new RefreshMemberInfoEvent(member));
                finish();
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    @Override
    protected void initView() {
        mEdtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows characters left out of 140, so 20 typed characters display
                // "120/140".
                int max = 140;
                String str = s.toString();
                mTxtLength.setText(max - str.length() + "/" + max);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_layout;
    }

    @Override
    protected void initData() {
        DpMemberModel member = DatasStore.getCurMember();
        String signature;
        // A null or empty stored signature becomes "", so the length arithmetic and setSelection
        // below always get a non-null string.
        if (!StringUtil.isEmpty(member.signature)) {
            signature = member.signature;
        } else {
            signature = "";
        }
        mEdtContent.setText(signature);
        int max = 140;
        // Same formula as the text watcher, applied to the initial text so the counter is right on
        // first display.
        mTxtLength.setText(max - signature.length() + "/" + max);
        // Puts the cursor after the existing text so typing appends to it.
        mEdtContent.setSelection(signature.length());
    }
}
