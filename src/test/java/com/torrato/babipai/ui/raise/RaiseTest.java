package com.torrato.babipai.ui.raise;

import android.app.Activity;
import android.content.Intent;

import com.torrato.babipai.AppTestCase;

import org.junit.Test;

public class RaiseTest extends AppTestCase {

    @Test
    public void probe() {
        login();
        RaiseActivity raise = start(RaiseActivity.class);
        ShadowWait.sleep();
        System.out.println("RAISE: " + screenText(raise));
        Intent i = new Intent(raise, RaiseDetailActivity.class).putExtra("keyword", "1");
        RaiseDetailActivity d = start(i, RaiseDetailActivity.class);
        ShadowWait.sleep();
        System.out.println("DETAIL: " + screenText(d));
    }

    static class ShadowWait {
        static void sleep() {
            long end = System.currentTimeMillis() + 1500;
            while (System.currentTimeMillis() < end) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                try { Thread.sleep(20); } catch (InterruptedException e) { }
            }
        }
    }
}
