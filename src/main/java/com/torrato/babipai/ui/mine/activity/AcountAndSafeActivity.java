/*
 * Shows the account-and-security screen: the masked bound phone number, and whether WeChat, QQ and
 * Weibo accounts are linked. It also lets the user start linking each one. initData fetches member
 * info; the result is cached in bean and drawn by initMemberInfo. Tapping a social row with no
 * open ID runs UMShareAPI authorization. A completed authorization calls third_party_bind, and its
 * success fetches member info again so the rows refresh. onActivityResult passes results to
 * UMShareAPI, which needs them to deliver the authorization callbacks.
 */
package com.torrato.babipai.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrato.babipai.AppContext;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpMemberModel;
import com.torrato.babipai.model.method.MemberModel;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.LogUtil;
import com.torrato.foundation.utils.format.JudgeInfoUtils;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class AcountAndSafeActivity extends BaseActivity {

    TextView tvPhone;
    LinearLayout layoutPhone;
    TextView tvWeChat;
    LinearLayout layoutWechat;
    TextView tvQq;
    LinearLayout layoutQq;
    TextView tvSign;
    LinearLayout layoutSign;
    /**
     * Latest member info from member_info. It is null until the first successful fetch, and while
     * it is null the social-row taps only trigger a refetch.
     */
    private DpMemberModel bean = null;

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("账户与安全").builder();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        getMemberInfo();
    }

    private void initMemberInfo(DpMemberModel dpMember) {
        //绑定手机
        String phone = dpMember.mobile;
        // An empty mobile shows "去绑定" instead of a masked number; onViewClicked compares against
        // this exact text to choose the phone page type.
        tvPhone.setText(TextUtils.isEmpty(phone) ? "去绑定" : JudgeInfoUtils.hidePhone(dpMember.mobile));
        //第三方开放ID
        String wx_openid = dpMember.wx_open_id;
        String qq_openid = dpMember.qq_open_id;
        String wb_openid = dpMember.wb_open_id;
        // A row counts as linked when its open ID is non-empty, and then the stored nickname is
        // shown rather than the ID.
        tvWeChat.setText(TextUtils.isEmpty(wx_openid) ? "去绑定" : dpMember.wx_nickname);
        tvQq.setText(TextUtils.isEmpty(qq_openid) ? "去绑定" : dpMember.qq_nickname);
        tvSign.setText(TextUtils.isEmpty(wb_openid) ? "去绑定" : dpMember.wb_nickname);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_phone:
            case R.id.tv_phone:
                // type is 2 when the phone row shows "去绑定", else 1, and is passed on to
                // ChangePhoneActivity.
                int type = "去绑定".equals(tvPhone.getText().toString()) ? 2 : 1;
                IntentHelper.startActivity(this, ChangePhoneActivity.class, type);
                break;
            case R.id.layout_wechat:
            case R.id.tv_weChat:
                //wx_open_id
                if (bean == null) {
                    // With no cached member info, a tap only starts a fetch and the user must tap
                    // again after it arrives; the QQ and Weibo cases below do the same.
                    getMemberInfo();
                    break;
                }
                if (TextUtils.isEmpty(bean.wx_open_id)) {
                    // Authorization starts only when no WeChat open ID exists; an existing link
                    // just shows a toast and is never replaced.
                    authorization(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtils.show("您已绑定微信");
                }
                break;
            case R.id.layout_qq:
            case R.id.tv_qq:
                //qq_open_id
                if (bean == null) {
                    getMemberInfo();
                    break;
                }
                if (TextUtils.isEmpty(bean.qq_open_id)) {
                    authorization(SHARE_MEDIA.QQ);
                } else {
                    ToastUtils.show("您已绑定QQ");
                }
                break;
            case R.id.layout_sign:
            case R.id.tv_sign:
                //wb_open_id
                if (bean == null) {
                    getMemberInfo();
                    break;
                }
                // Only Weibo checks that its client package is installed before authorizing;
                // WeChat and QQ go straight to authorization.
                if (AppContext.isInstall(this, "com.sina.weibo")) {
                    if (TextUtils.isEmpty(bean.wb_open_id)) {
                        authorization(SHARE_MEDIA.SINA);
                    } else {
                        ToastUtils.show("您已绑定微博");
                    }
                } else {
                    ToastUtils.show("您还未安装微博客户端");
                }
                break;
        }
    }

    private void authorization(SHARE_MEDIA type) {
        // getPlatformInfo authorizes and returns the profile in the listener's map. The result
        // comes back to this activity through onActivityResult before these callbacks fire.
        UMShareAPI.get(this).getPlatformInfo(this, type, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtil.i("onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                LogUtil.i("onComplete 授权完成");
                String uid = map.get("uid");
                String openid = map.get("openid");
                String unionid = map.get("unionid");
                String access_token = map.get("access_token");
                String refresh_token = map.get("refresh_token");
                String expires_in = map.get("expires_in");
                String name = map.get("name");
                String gender = map.get("gender");
                String iconurl = map.get("iconurl");
                // Binds with the uid and display name the platform returned, tagged with the
                // platform reported by the callback rather than the one requested.
                loginWithOpenid(uid, share_media, name);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                LogUtil.i("onError 授权失败");
                // Shows the SDK's error text. A cancel only logs, so the rows stay as they were.
                ToastUtils.show(throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                LogUtil.i("onCancel 授权取消");
            }
        });
    }

    /**
     * Sends a third_party_bind request. On success, member info is fetched again so the row
     * changes from "去绑定" to the nickname. On failure, the server's message is shown and nothing is
     * refetched.
     */
    private void loginWithOpenid(String uid, SHARE_MEDIA type, String name) {
        MemberModel model = new MemberModel();
        model.third_party_bind(uid, type, name, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                ToastUtils.show("绑定成功");
                getMemberInfo();
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    private void getMemberInfo() {
        MemberModel model = new MemberModel();
        model.member_info(0, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                // The data is cast straight to DpMemberModel. A success replaces bean and redraws
                // all four rows; a failure leaves both as they were.
                bean = (DpMemberModel) data;
                initMemberInfo(bean);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward, the SDK never finishes the authorization started in
        // authorization(), and none of its listener callbacks run.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold all eight ids that AcountAndSafeActivity_ViewBinding looks up.
        return R.layout.activity_acountandsafe;
    }
}
