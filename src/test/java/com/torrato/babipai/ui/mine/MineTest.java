/*
 * Robolectric tests cover the main screen's tabs and the member's own area against the stub
 * server: profile fields, signature, sex, area and avatar, pay password, phone binding and
 * changing with SMS codes, feedback, cache clearing, logout, the about pages, version checks and
 * download, and a debug service switched on from the clipboard. Tests sign in with `login()` and
 * reach a screen either by tapping through the mine tab or by starting it directly. They then type
 * and click, and check the member's record through `member()` and `Store.s`/`Store.i`, the last
 * toast, shown dialogs or started intents. Phone steps depend on `sendCode`, which reads back the
 * code the server issued for that exact number before the next step is tapped.
 */
package com.torrato.babipai.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.common.yundebug.DebugCommand;
import com.common.yundebug.DebugSPreferences;
import com.common.yundebug.DebugService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torrato.babipai.AppTestCase;
import com.torrato.babipai.R;
import com.torrato.babipai.config.Constants;
import com.torrato.babipai.help.HtmlHelper;
import com.torrato.babipai.model.bean.ThirdPartyBean;
import com.torrato.babipai.ui.LoginActivity;
import com.torrato.babipai.ui.MainActivity;
import com.torrato.babipai.ui.WebViewActivity;
import com.torrato.babipai.ui.attention.AttentionFragment;
import com.torrato.babipai.ui.dynamic.DynamicFragment;
import com.torrato.babipai.ui.egg.EggsFragment;
import com.torrato.babipai.ui.home.HomeFragment;
import com.torrato.babipai.ui.mine.account.AccountActivity;
import com.torrato.babipai.ui.mine.account.InputSignActivity;
import com.torrato.babipai.ui.mine.account.UpdateNickNameActivity;
import com.torrato.babipai.ui.mine.activity.AboutActivity;
import com.torrato.babipai.ui.mine.activity.AcountAndSafeActivity;
import com.torrato.babipai.ui.mine.activity.BindPhoneActivity;
import com.torrato.babipai.ui.mine.activity.ChangePhoneActivity;
import com.torrato.babipai.ui.mine.activity.CheckPhoneActivity;
import com.torrato.babipai.ui.mine.activity.FeedBackActivity;
import com.torrato.babipai.ui.mine.activity.PersonalInfoActivity;
import com.torrato.babipai.ui.mine.activity.SetActivity;
import com.torrato.babipai.ui.mine.activity.SetPayPswActivity;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.babipai.utils.versionmanager.DownloadService;
import com.torrato.babipai.utils.versionmanager.VersionManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AppTestCase {

    /** The fragment of the tab that is shown now. */
    private static Fragment shownTab(FragmentActivity main) {
        // Only fragments placed in `fl_content` and not hidden count as the shown tab. If two are
        // found the test fails, and if none are found null is returned.
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_content && !f.isHidden()) {
                assertNull("two tabs shown", shown);
                shown = f;
            }
        }
        return shown;
    }

    /**
     * Signs in, opens the mine tab (index 4) and taps the settings icon, returning the settings
     * screen it started.
     */
    private static Activity setScreen() {
        login();
        MainActivity main = mainTab(4);
        click(main, R.id.img_mine_set);
        return next(main);
    }

    /**
     * The code is read back under the very string the screen sent, so the wait ends only once the
     * server has issued a code for that number. `btn_next` must be tapped only after this returns.
     */
    private static void sendCode(Activity activity, String mobile) {
        type(activity, R.id.ed_inputPhone, mobile);
        click(activity, R.id.tv_getCode);
        waitFor(() -> server.codeFor(mobile) != null);
        type(activity, R.id.ed_userCode, server.codeFor(mobile));
    }

    @Test
    public void tabsSwitchAndOpenByIndex() {
        LoginActivity login = login();
        // The main screen is built from the intent that login started and kept under a controller,
        // so later steps can deliver a new intent and recreate the activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        MainActivity main = controller.get();
        ShadowLooper.idleMainLooper();
        assertTrue(shownTab(main) instanceof HomeFragment);

        // The two arrays pair up by index: each radio button must show the fragment type at the
        // same position, ending back on the home tab.
        int[] tabs = {R.id.rb_attention, R.id.rb_dynamic, R.id.rb_eggs, R.id.rb_mine, R.id.rb_home};
        Class<?>[] fragments = {AttentionFragment.class, DynamicFragment.class, EggsFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertEquals(fragments[i], shownTab(main).getClass());
        }

        // The home tab's head picture asks for the mine tab; another screen opens a tab by its index.
        click(main, R.id.head_image);
        // The head picture on the home tab switches to the mine tab and also checks the mine radio
        // button, so the bottom bar matches the shown tab.
        assertTrue(shownTab(main) instanceof MineFragment);
        assertEquals(R.id.rb_mine, ((RadioGroup) main.findViewById(R.id.rg_tab)).getCheckedRadioButtonId());
        // A new intent carrying "data" 2 must switch the shown tab to the dynamic fragment without
        // starting a new activity.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("data", 2));
        ShadowLooper.idleMainLooper();
        assertTrue(shownTab(main) instanceof DynamicFragment);

        // Turning the screen brings back the tab that was shown, and it alone.
        controller.recreate();
        // After recreation, `shownTab` also fails if restored fragments end up shown together.
        settle();
        assertTrue(shownTab(controller.get()) instanceof DynamicFragment);
    }

    @Test
    public void mineTabShowsTheMemberFromTheServer() {
        login();
        // The name is changed only on the server after login, so seeing it on the tab proves the
        // tab fetched the member again.
        member().addProperty("nickname", "服务器上的名字");
        // Unread messages are member 1's messages with status 0. The count must be above zero, so
        // the badge check below is not a check of an empty value.
        int unread = server.store.where("messages", m -> Store.i(m, "member_id") == 1 && Store.i(m, "status") == 0).size();
        assertTrue(unread > 0);
        MainActivity main = mainTab(4);
        waitFor(() -> "服务器上的名字".equals(((TextView) main.findViewById(R.id.tv_mine_userName)).getText().toString()));

        TextView count = main.findViewById(R.id.txt_message_num);
        assertEquals(String.valueOf(unread), count.getText().toString());
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("服务器上的名字", DatasStore.getCurMember().nickname);

        // A balance of 1234.5 must be shown grouped and with two decimals, as "1,234.50".
        member().addProperty("available_predeposit", 1234.5);
        click(main, R.id.tv_mine_zhangHuYE);
        Activity account = next(main);
        assertTrue(account instanceof AccountActivity);
        waitFor(() -> ((TextView) account.findViewById(R.id.txt_balance)).getText().toString().equals("1,234.50"));
    }

    @Test
    public void nicknameChangesOnTheMineTab() {
        login();
        MainActivity main = mainTab(4);
        click(main, R.id.img_mine_userHead);
        Activity info = next(main);
        assertTrue(info instanceof PersonalInfoActivity);
        waitFor(() -> screenText(info).contains("拍友小王"));
        click(info, R.id.layout_nickName);
        Activity edit = next(info);
        assertTrue(edit instanceof UpdateNickNameActivity);
        assertEquals("拍友小王", ((TextView) edit.findViewById(R.id.edt_nick_name)).getText().toString());

        // An empty nickname must disable the commit button before any request is sent.
        type(edit, R.id.edt_nick_name, "");
        assertFalse(edit.findViewById(R.id.btn_commit).isEnabled());
        type(edit, R.id.edt_nick_name, "新名字");
        click(edit, R.id.btn_commit);
        waitFor(edit::isFinishing);
        assertEquals("新名字", Store.s(member(), "nickname"));

        MainActivity again = mainTab(4);
        // Reopening the mine tab shows the new name at once, without waiting for a load.
        assertEquals("新名字", ((TextView) again.findViewById(R.id.tv_mine_userName)).getText().toString());
    }

    @Test
    public void signatureChanges() {
        login();
        Activity sign = start(InputSignActivity.class);
        TextView left = sign.findViewById(R.id.txt_length);
        // The counter shows characters left out of 140: "喜欢收藏老物件" has 7, giving "133/140", and
        // "只收瓷器" has 4, giving "136/140".
        assertEquals((140 - "喜欢收藏老物件".length()) + "/140", left.getText().toString());
        type(sign, R.id.edt_content, "只收瓷器");
        assertEquals("136/140", left.getText().toString());
        click(findText(sign.getWindow().getDecorView(), "保存"));
        waitFor(sign::isFinishing);
        assertEquals("只收瓷器", Store.s(member(), "signature"));
        assertEquals("只收瓷器", DatasStore.getCurMember().signature);
    }

    @Test
    public void personalInfoSexAndAreaChange() throws Exception {
        login();
        Activity info = start(PersonalInfoActivity.class);
        waitFor(() -> screenText(info).contains("男"));

        // 取消 on the birthday picker keeps the old date.
        click(info, R.id.ed_userBirthday);
        // The picker's cancel must close it and leave the stored birthday at "1990-05-01".
        Dialog birthday = ShadowDialog.getLatestDialog();
        click(birthday.findViewById(R.id.tv_cancel));
        assertFalse(birthday.isShowing());
        assertEquals("1990-05-01", Store.s(member(), "birthday"));

        click(info, R.id.ll_sex);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Wheel position 1 is stored as sex 2 and shown as "女".
        firstWheel(picker.getWindow().getDecorView()).setValue(1);
        click(picker.findViewById(R.id.tv_finish));
        waitFor(() -> Store.i(member(), "sex") == 2);
        waitFor(() -> ((TextView) info.findViewById(R.id.ed_userSex)).getText().toString().equals("女"));

        // The first tap loads the areas and opens the picker once they arrive: the area picker,
        // not a loading dialog that may be shown over it.
        click(info, R.id.ed_userLocation);
        // The picker is found by its "确定" text, so a loading dialog shown at the same time is
        // never tapped by mistake.
        waitFor(() -> dialogWith("确定") != null);
        click(findText(dialogWith("确定").getWindow().getDecorView(), "确定"));
        waitFor(() -> Store.s(member(), "area").equals("北京市北京市朝阳区"));
        // Saving the area must leave the sex and signature saved earlier unchanged.
        assertEquals(2, Store.i(member(), "sex"));
        assertEquals("喜欢收藏老物件", Store.s(member(), "signature"));
    }

    @Test
    public void personalInfoAreaWithoutCities() {
        login();
        // A region listed without cities, first in the picker.
        JsonObject hk = new JsonObject();
        // Put first with an empty child list, this region is the picker's starting choice;
        // confirming it without moving the wheels must save its name alone as the area.
        hk.addProperty("id", 5);
        hk.addProperty("name", "香港特别行政区");
        hk.add("child", new JsonArray());
        JsonArray list = new JsonArray();
        list.add(hk);
        list.addAll(server.store.one("areas").getAsJsonArray("list"));
        server.store.one("areas").add("list", list);
        Activity info = start(PersonalInfoActivity.class);
        waitFor(() -> "拍友小王".equals(text(info, R.id.ed_nickName)));
        click(info, R.id.ed_userLocation);
        waitFor(() -> dialogWith("确定") != null);
        click(findText(dialogWith("确定").getWindow().getDecorView(), "确定"));
        waitFor(() -> Store.s(member(), "area").equals("香港特别行政区"));
    }

    @Test
    public void avatarIsPickedAndUploaded() throws Exception {
        login();
        // Camera and storage permissions are granted first, so tapping the photo choice goes
        // straight to the content picker instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity info = start(PersonalInfoActivity.class);
        // The screen sends its fields with the new avatar: let the member's info fill them first.
        waitFor(() -> "拍友小王".equals(text(info, R.id.ed_nickName)));
        // The nickname must already be filled in, because the avatar is sent together with the
        // other fields on the screen.
        click(info, R.id.layout_userHead);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_select_select_photo));
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // A 7-byte file is written; the uploaded file must later be served back with a length of
        // 7.
        File png = new File(info.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The avatar URL stops ending in "avatar1.png" once the upload is saved; the URL is then
        // fetched to check that it serves the file.
        waitFor(() -> !Store.s(member(), "avatar").endsWith("avatar1.png"));
        HttpURLConnection read = (HttpURLConnection) new URL(Store.s(member(), "avatar")).openConnection();
        assertEquals(200, read.getResponseCode());
        assertEquals(7, read.getContentLength());
        assertEquals("拍友小王", Store.s(member(), "nickname"));
    }

    @Test
    public void payPasswordNeedsTwoEqualEntries() {
        Activity set = setScreen();
        click(set, R.id.tv_set_payPsw);
        Activity check = next(set);
        assertTrue(check instanceof CheckPhoneActivity);
        sendCode(check, MOBILE);
        click(check, R.id.btn_next);
        waitFor(check::isFinishing);
        Activity psw = next(check);
        assertTrue(psw instanceof SetPayPswActivity);

        TextView hint = psw.findViewById(R.id.tv_setpswHint);
        // The first entry only asks for confirmation. A different second entry shows the mismatch
        // toast and hint, and leaves the stored "123456" in place.
        type(psw, R.id.passwordInput, "111111");
        assertEquals("请再次输入支付密码", hint.getText().toString());
        type(psw, R.id.passwordInput, "222222");
        assertEquals("两次输入结果不一样，请重新输入！", lastToast());
        assertEquals("两次输入不一致，请重新设置支付密码", hint.getText().toString());
        assertEquals("123456", Store.s(member(), "pay_pwd"));

        // After the mismatch, the flow starts again: two equal entries of "654321" are saved and
        // close the screen.
        type(psw, R.id.passwordInput, "654321");
        type(psw, R.id.passwordInput, "654321");
        waitFor(psw::isFinishing);
        assertEquals("654321", Store.s(member(), "pay_pwd"));
        assertEquals("操作成功", lastToast());
    }

    @Test
    public void bindPhoneAfterThirdPartySignIn() {
        // After a third-party sign-in, binding the phone stores the bean's uid in the member's
        // `wx_open_id` and opens the main screen.
        ThirdPartyBean bean = new ThirdPartyBean("微信昵称", "", 1);
        bean.setUid("wx-uid-9");
        bean.setShare_media(SHARE_MEDIA.WEIXIN);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class).putExtra("data", bean);
        Activity bind = start(intent, BindPhoneActivity.class);
        sendCode(bind, MOBILE);
        click(bind, R.id.btn_next);
        waitFor(bind::isFinishing);
        assertTrue(next(bind) instanceof MainActivity);
        assertEquals("wx-uid-9", Store.s(member(), "wx_open_id"));

        Activity safe = start(AcountAndSafeActivity.class);
        waitFor(() -> screenText(safe).contains("微信昵称"));

        // signed in and without a third-party bean, the number is bound to the member
        Activity rebind = start(BindPhoneActivity.class);
        // Started again without a bean while signed in, the screen binds the new number to the
        // current member's `mobile`.
        sendCode(rebind, "13900000008");
        click(rebind, R.id.btn_next);
        waitFor(rebind::isFinishing);
        assertTrue(next(rebind) instanceof MainActivity);
        assertEquals("13900000008", Store.s(member(), "mobile"));
    }

    @Test
    public void changePhoneWithCodes() {
        Activity set = setScreen();
        click(set, R.id.tv_set_safe);
        Activity safe = next(set);
        // The bound number is shown masked, as "138****0001".
        waitFor(() -> screenText(safe).contains("138****0001"));
        click(safe, R.id.layout_phone);
        Activity old = next(safe);
        assertTrue(old instanceof ChangePhoneActivity);
        assertEquals("下一步", ((TextView) old.findViewById(R.id.btn_next)).getText().toString());

        // The first step checks the number now bound.
        sendCode(old, "13900000009");
        // A number other than the bound one is refused at the first step with "请输入当前绑定的手机号".
        click(old, R.id.btn_next);
        waitFor(() -> lastToast() != null);
        assertEquals("请输入当前绑定的手机号", lastToast());
        // Advances the main looper by 60 seconds, so any delayed work posted by the first send has
        // run before a code is requested again.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        sendCode(old, MOBILE);
        click(old, R.id.btn_next);
        waitFor(old::isFinishing);

        // The second step is labelled "绑定". Binding the new number sends the member back to the
        // login screen, and a member with that number then exists in the store.
        Activity fresh = next(old);
        assertEquals("绑定", ((TextView) fresh.findViewById(R.id.btn_next)).getText().toString());
        sendCode(fresh, "13900000009");
        click(fresh, R.id.btn_next);
        waitFor(fresh::isFinishing);
        assertTrue(next(fresh) instanceof LoginActivity);
        assertNotNull(server.store.find("members", "mobile", "13900000009"));
    }

    @Test
    public void memberWithoutPhoneBindsOneFromAccountAndSafety() {
        login();
        member().addProperty("mobile", "");
        Activity safe = start(AcountAndSafeActivity.class);
        waitFor(() -> "去绑定".equals(text(safe, R.id.tv_phone)));
        click(safe, R.id.layout_phone);
        // No number to verify: the screen opens on the binding step.
        Activity bind = next(safe);
        // With an empty mobile, the change screen skips the check of the old number and opens
        // directly on the binding step.
        assertEquals("绑定", ((TextView) bind.findViewById(R.id.btn_next)).getText().toString());
        sendCode(bind, "13900000009");
        click(bind, R.id.btn_next);
        waitFor(bind::isFinishing);
        assertEquals("13900000009", Store.s(member(), "mobile"));
    }

    @Test
    public void hongKongMemberChangesPhone() {
        login();
        // The stored number carries the "+852" prefix. The member picks that country code, types
        // only the local digits, and the code is issued under the full "+85291234567".
        member().addProperty("mobile", "+85291234567");
        Activity old = start(ChangePhoneActivity.class);
        click(old, R.id.txt_select_code);
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The country list is a dialog; its entry is found by its exact text.
        click(first(list, v -> v instanceof TextView && "香港（中国）+852".contentEquals(((TextView) v).getText())));
        type(old, R.id.ed_inputPhone, "91234567");
        click(old, R.id.tv_getCode);
        waitFor(() -> server.codeFor("+85291234567") != null);
        type(old, R.id.ed_userCode, server.codeFor("+85291234567"));
        click(old, R.id.btn_next);
        waitFor(old::isFinishing);

        Activity fresh = next(old);
        sendCode(fresh, "13900000009");
        click(fresh, R.id.btn_next);
        waitFor(fresh::isFinishing);
        assertEquals("13900000009", Store.s(member(), "mobile"));
    }

    @Test
    public void feedbackIsSent() {
        Activity set = setScreen();
        click(set, R.id.tv_set_opinion);
        Activity feedback = next(set);
        assertTrue(feedback instanceof FeedBackActivity);
        click(feedback, R.id.bt_submit);
        assertEquals("请输入内容", lastToast());
        // The empty submit above must not add a feedback row, so the count taken here is the
        // baseline, and the new row is read at index `before`.
        int before = server.store.all("feedbacks").size();

        type(feedback, R.id.edt_content, "希望多些瓷器");
        click(feedback, R.id.bt_submit);
        waitFor(feedback::isFinishing);
        assertEquals("反馈成功", lastToast());
        assertEquals(before + 1, server.store.all("feedbacks").size());
        assertEquals("希望多些瓷器", Store.s(server.store.all("feedbacks").get(before), "content"));
    }

    @Test
    public void clearCacheShowsTheNewSize() throws Exception {
        login();
        // A 4096-byte file placed in Glide's photo cache makes the shown cache size non-zero, in
        // KB.
        File picture = new File(Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication()), "picture.0");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[4096]);
        }
        Activity set = start(SetActivity.class);
        TextView size = set.findViewById(R.id.txt_cache);
        String before = size.getText().toString();
        assertTrue(before.endsWith("KB"));

        // Glide clears its disk cache on a thread of its own (here, Glide outlives the test and
        // keeps the first test's directory); the screen reads the size again after two seconds.
        click(set, R.id.layout_clear);
        // The clear tap shows a loading dialog first; the toast and the new size come only after
        // the delayed re-read.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        picture.delete();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("缓存已清除", lastToast());
        assertFalse(loading.isShowing());
        assertNotEquals(before, size.getText().toString());
    }

    @Test
    public void logoutGoesBackToLogin() {
        login();
        MainActivity main = mainTab(4);
        click(main, R.id.img_mine_set);
        Activity set = next(main);
        click(set, R.id.bt_exit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Logging out asks for confirmation, and confirming must clear the login state, open the
        // login screen and finish both the settings and main screens.
        assertTrue(screenTextOf(confirm).contains("是否退出"));
        click(findText(confirm.getWindow().getDecorView(), "确定"));
        assertFalse(DatasStore.isLogin());
        assertTrue(next(set) instanceof LoginActivity);
        assertTrue(set.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aboutAndAgreementPages() throws Exception {
        Activity set = setScreen();
        click(set, R.id.tv_set_aboutUs);
        Activity about = next(set);
        assertTrue(about instanceof AboutActivity);
        assertTrue(screenText(about).contains("版本号:V"));

        // Each row holds a view id name, the title the web screen must show, and the URL the web
        // view must load; the id is resolved by name with `getIdentifier`.
        String[][] pages = {{"tv_server", "服务协议", HtmlHelper.getUserAgreement()}, {"tv_secret", "隐私协议", HtmlHelper.getPrivacy()}};
        for (String[] page : pages) {
            click(about, about.getResources().getIdentifier(page[0], "id", about.getPackageName()));
            Activity web = next(about);
            assertTrue(web instanceof WebViewActivity);
            assertTrue(screenText(web).contains(page[1]));
            WebView view = web.findViewById(R.id.webView);
            assertEquals(page[2], shadowOf(view).getLastLoadedUrl());
            HttpURLConnection page200 = (HttpURLConnection) new URL(page[2]).openConnection();
            assertEquals(200, page200.getResponseCode());
        }
    }

    @Test
    public void versionCheckLatestAndNew() {
        login();
        MainActivity main = mainTab(0);
        // One second on the main looper lets the startup version check run; with the server's
        // version no newer, no update dialog appears.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(dialogWith("发现新版本"));
        VersionManager.getInstance().checkVersion(VersionManager.VersionType.INITIATIVE);
        waitFor(() -> lastToast() != null);
        assertEquals("当前已是最新版本,不需要更新!", lastToast());

        // Raising the server's `version_num` to "9.0.0" makes the next start show the update
        // dialog with the server's `update_reason`. Its positive button starts `DownloadService`
        // with the APK url.
        server.store.one("version").addProperty("version_num", "9.0.0");
        server.store.one("version").addProperty("update_reason", "新增拍卖提醒");
        MainActivity again = mainTab(0);
        waitFor(() -> dialogWith("发现新版本") != null);
        Dialog update = dialogWith("发现新版本");
        assertTrue(screenTextOf(update).contains("新增拍卖提醒"));
        click(update.findViewById(R.id.version_positive));
        Intent service = shadowOf(again).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        assertTrue(service.getStringExtra("url").endsWith("/oss/app.apk"));
        assertFalse(update.isShowing());
    }

    @Test
    public void downloadedUpdateOpensTheInstallerThroughTheFileProvider() {
        // The download service is started directly with the APK url. Once the file arrives it must
        // start an install intent for the package-archive type on a `content` URI from the app's
        // file provider.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra("url", Constants.HOST + "/oss/app.apk");
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        assertEquals("开始下载新版本", lastToast());
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.torrato.babipai.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void debugServiceStartsWhenTheClipboardHoldsTheCode() {
        login();
        Application app = RuntimeEnvironment.getApplication();
        // The clipboard code is the package name in Base64. `trim` removes the line break that
        // `Base64.DEFAULT` appends.
        String code = Base64.encodeToString(app.getPackageName().getBytes(), Base64.DEFAULT).trim();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", code));
        start(SetActivity.class);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DebugService.class.getName(), service.getComponent().getClassName());
        assertTrue(DebugSPreferences.getInstance(app).getDebug());
        // Other text stops debugging; the code copied again turns it on again.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "other"));
        start(SetActivity.class);
        assertFalse(DebugSPreferences.getInstance(app).getDebug());
        clipboard.setPrimaryClip(ClipData.newPlainText("", code));
        start(SetActivity.class);
        assertEquals(DebugService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(DebugSPreferences.getInstance(app).getDebug());
        // The debug service and the stored flag are both turned off here, so later tests in the
        // same run do not start with debugging on.
        DebugCommand.stopService(app);
        DebugSPreferences.getInstance(app).setDebug(false);
    }

    private static Dialog dialogWith(String text) {
        // Only dialogs still showing count, and the first whose text contains `text` is returned,
        // or null if none.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && screenTextOf(dialog).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    private static String screenTextOf(Dialog dialog) {
        // Joins every text in the dialog with " | ", so a `contains` check can match one string
        // without matching across two.
        return String.join(" | ", texts(dialog.getWindow().getDecorView()));
    }

    private static View findText(View root, String text) {
        // Matches only visible text views whose whole text equals `text`; a view that merely
        // contains it is not returned.
        return first(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown());
    }
}
