/*
 * Checks the launch path through the guide, welcome and login screens against the flags DatasStore
 * keeps and the activity each screen starts. Each test starts a screen, clicks and types, then
 * asserts on dialogs, view visibility, the stored flags and the next started activity. The login
 * tests read the code the server issued for a number and type it back. The error tests compare the
 * last toast with the exact message shown.
 */
package com.torrato.babipai;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.torrato.babipai.ui.GuideActivity;
import com.torrato.babipai.ui.LoginActivity;
import com.torrato.babipai.ui.MainActivity;
import com.torrato.babipai.ui.WelcomeActivity;
import com.torrato.babipai.utils.system.DatasStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestCase {

    @Test
    public void firstLaunchShowsGuideThenLogin() {
        GuideActivity guide = start(GuideActivity.class);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        click(agreement.findViewById(R.id.txt_agree));
        assertFalse(agreement.isShowing());
        // Agreeing dismisses the dialog and clears the show-hint flag; the disagree test below
        // finds the flag still set.
        assertFalse(DatasStore.getShowHint());

        ViewPager pager = guide.findViewById(R.id.pager);
        View enter = guide.findViewById(R.id.bt_enter);
        assertEquals(3, pager.getAdapter().getCount());
        // The pager holds three pages; enter stays GONE until the last one, index 2, is current.
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());

        click(enter);
        Activity login = next(guide);
        assertTrue(login instanceof LoginActivity);
        // Leaving the guide clears the first-launch flag, which is what sends a later start
        // through WelcomeActivity.
        assertFalse(DatasStore.getFirstLaunch());
    }

    @Test
    public void disagreeingClosesTheGuide() {
        GuideActivity guide = start(GuideActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_disagree));
        assertTrue(guide.isFinishing());
        assertTrue(DatasStore.getShowHint());
    }

    @Test
    public void laterLaunchGoesThroughWelcome() {
        // Sets the flag the first test shows the guide clearing, so the guide finishes at once and
        // starts WelcomeActivity.
        DatasStore.setFirstLaunch(false);
        GuideActivity guide = start(GuideActivity.class);
        assertTrue(guide.isFinishing());
        Activity welcome = next(guide);
        assertTrue(welcome instanceof WelcomeActivity);
        // Two seconds of looper time let the welcome screen move on; while logged out it opens
        // LoginActivity, and after login() it opens MainActivity.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(next(welcome) instanceof LoginActivity);

        login();
        welcome = start(WelcomeActivity.class);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(next(welcome) instanceof MainActivity);
    }

    @Test
    public void loginWithTheSentCodeOpensMain() {
        LoginActivity login = login();
        assertTrue(next(login) instanceof MainActivity);
        // The key the server holds for the member, stored as the current member after login.
        assertEquals("stub-key-1", DatasStore.getCurMember().key);
        assertTrue(login.isFinishing());
        // The main screen binds the push token to the member.
        assertFalse(DatasStore.getDeviceToken().isEmpty());
        assertEquals(DatasStore.getDeviceToken(), member().get("client_id").getAsString());
    }

    @Test
    public void hongKongNumberLogsInWithItsAreaCode() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.txt_select_code);
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Picks the +852 entry from the area-code dialog by its exact text, so "+852" plus
        // "91234567" gives the "+85291234567" the server and the stored member use.
        click(first(list, v -> v instanceof TextView && "香港（中国）+852".contentEquals(((TextView) v).getText())));
        type(login, R.id.edt_phone, "91234567");
        click(login, R.id.tv_getCode);
        waitFor(() -> server.codeFor("+85291234567") != null);
        type(login, R.id.edt_code, server.codeFor("+85291234567"));
        click(login, R.id.rb_check);
        click(login, R.id.btn_login_commit);
        waitFor(DatasStore::isLogin);
        assertEquals("+85291234567", DatasStore.getCurMember().mobile);
        assertTrue(next(login) instanceof MainActivity);
    }

    @Test
    public void aMistypedNumberIsToldWhyNoCodeCame() {
        LoginActivity login = start(LoginActivity.class);
        // A seven-digit number gets the toast below instead of a code.
        type(login, R.id.edt_phone, "1380000");
        click(login, R.id.tv_getCode);
        waitFor(() -> lastToast() != null);

        assertEquals("请输入正确的手机号", lastToast());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edt_phone, MOBILE);
        // "000000" is not the code the server issued, so the server's message is toasted, the
        // screen stays open and no login is stored.
        type(login, R.id.edt_code, "000000");
        click(login, R.id.rb_check);
        click(login, R.id.btn_login_commit);
        waitFor(() -> lastToast() != null);

        assertEquals("验证码错误", lastToast());
        assertFalse(login.isFinishing());
        assertFalse(DatasStore.isLogin());
    }
}
