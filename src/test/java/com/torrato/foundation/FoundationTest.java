/*
 * Checks two login-screen rules: the commit button is enabled only with both phone and code
 * filled, and the get-code button stays disabled while it counts down from 60 seconds, then comes
 * back.
 */
package com.torrato.foundation;

import android.view.View;
import android.widget.TextView;

import com.torrato.babipai.AppTestCase;
import com.torrato.babipai.R;
import com.torrato.babipai.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The foundation rules that the screens' jobs rest on. */
public class FoundationTest extends AppTestCase {

    @Test
    public void loginButtonWaitsForPhoneAndCode() {
        LoginActivity login = start(LoginActivity.class);
        View commit = login.findViewById(R.id.btn_login_commit);
        assertFalse(commit.isEnabled());
        type(login, R.id.edt_phone, MOBILE);
        assertFalse(commit.isEnabled());
        type(login, R.id.edt_code, "1234");
        assertTrue(commit.isEnabled());
        // Clearing the phone alone disables the button again.
        type(login, R.id.edt_phone, "");
        assertFalse(commit.isEnabled());
    }

    @Test
    public void codeButtonCountsDownAndComesBack() {
        LoginActivity login = start(LoginActivity.class);
        TextView getCode = login.findViewById(R.id.tv_getCode);
        type(login, R.id.edt_phone, MOBILE);
        click(getCode);
        waitFor(() -> !getCode.isEnabled());
        assertEquals("重新获取(60s)", getCode.getText().toString());
        // Advances the main looper's clock by one second, so exactly one tick runs: 60 becomes 59.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("重新获取(59s)", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        // The remaining 59 seconds bring the count to zero, which restores the label and
        // re-enables the button.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
        // It can be asked again.
        click(getCode);
        waitFor(() -> !getCode.isEnabled());
        assertEquals("重新获取(60s)", getCode.getText().toString());
    }
}
