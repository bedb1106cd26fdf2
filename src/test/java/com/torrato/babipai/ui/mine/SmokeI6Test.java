package com.torrato.babipai.ui.mine;

import android.app.Activity;
import android.content.Intent;

import com.torrato.babipai.AppTestCase;
import com.torrato.babipai.ui.MainActivity;
import com.torrato.babipai.ui.mine.account.*;
import com.torrato.babipai.ui.mine.activity.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SmokeI6Test extends AppTestCase {
    @Test
    public void all() {
        login();
        Class<?>[] cs = {PersonalInfoActivity.class, PersonalHomeActivity.class, SetActivity.class, AcountAndSafeActivity.class,
                ChangePhoneActivity.class, CheckPhoneActivity.class, CheckSuccessfulActivity.class, BindPhoneActivity.class,
                SetPayPswActivity.class, FeedBackActivity.class, AboutActivity.class, NotescontactActivity.class,
                IntegralRecordActivity.class, UpdateNickNameActivity.class, InputSignActivity.class};
        for (Class<?> c : cs) {
            try {
                @SuppressWarnings("unchecked") Class<Activity> a = (Class<Activity>) c;
                Activity act = start(new Intent(RuntimeEnvironment.getApplication(), a), a);
                System.out.println("OK " + c.getSimpleName() + ": " + screenText(act));
            } catch (Throwable t) {
                System.out.println("FAIL " + c.getSimpleName() + ": " + t);
                t.printStackTrace(System.out);
            }
        }
        for (int i = 0; i < 5; i++) {
            try {
                Intent in = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("data", i);
                Activity act = start(in, MainActivity.class);
                System.out.println("OK tab " + i + ": " + screenText(act));
            } catch (Throwable t) {
                System.out.println("FAIL tab" + i + ": " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
