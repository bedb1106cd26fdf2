/*
 * Edits the member's nickname. initData fills the field from the member cached in DatasStore and
 * wires an EditTextInputHelper to the commit button. A click on that button calls saveNickName,
 * which sends the text through CkdModle.member_nick_name. On success the cached member gets the
 * new nickname, a RefreshMemberInfoEvent is posted and the screen closes; on failure the server's
 * message is shown.
 */
package com.torrato.babipai.ui.mine.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.torrato.foundation.utils.customview.EditTextInputHelper;
import com.torrato.foundation.utils.navigationbar.NavigationBar;

public class UpdateNickNameActivity extends BaseActivity {

    @BindView(R.id.edt_nick_name)
    EditText mEdtNickName;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    /**
     * Created in initData with the commit button and the nickname field; how it acts on them is
     * defined by EditTextInputHelper.
     */
    private EditTextInputHelper mEditTextInputHelper;

    private String getNickName() {
        return mEdtNickName.getText().toString();
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
            .setTitle("更改昵称")
            .builder();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        DpMemberModel member = DatasStore.getCurMember();
        String nickname;
        // A null or empty nickname becomes "", so setSelection below gets a valid length.
        if (!StringUtil.isEmpty(member.nickname)) {
            nickname = member.nickname;
        } else {
            nickname = "";
        }
        mEdtNickName.setText(nickname);
        mEditTextInputHelper = new EditTextInputHelper(mBtnCommit, false);
        mEditTextInputHelper.addViews(mEdtNickName);
        // Puts the cursor after the existing nickname so editing starts at the end.
        mEdtNickName.setSelection(nickname.length());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.update_nick_name_layout;
    }

    @OnClick(R.id.btn_commit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                saveNickName();
                break;
        }
    }

    private void saveNickName() {
        // Empty text is refused with a toast, and no request is made.
        if (TextUtils.isEmpty(getNickName())) {
            ToastUtils.show("请输入内容");
            return;
        }
        CkdModle ckdModle = new CkdModle();
        // Read once into a final local so the anonymous callback can use it.
        final String nickName = getNickName();
        ckdModle.member_nick_name(nickName, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object obj) {
                DpMemberModel member = DatasStore.getCurMember();
                // The value that was sent is stored, not the field's current content.
                member.nickname = nickName;
                DatasStore.setCurMember(member);
                // The cache is updated first and the same member object is then posted, so
                // subscribers and DatasStore agree.
                BusProvider.getInstance().post(new RefreshMemberInfoEvent(member));
                finish();
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }
}
