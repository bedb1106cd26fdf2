/*
 * Walks one launch from the guide through login to each main tab. After every step that changes
 * the screen it calls screen, which idles the main looper, draws the view onto a white bitmap and
 * writes it as a PNG. Each PNG is numbered by the shot counter, so the file names sort in the
 * order the screens were reached.
 */
package com.torrato.babipai;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.torrato.babipai.ui.GuideActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README): starts the API server stand-in, builds the Application and the
 * launcher as Android would, follows the screens the app opens, and writes a PNG of each to
 * target/screens/ with its texts printed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {
    /**
     * Starts at 0 for this test, so the first picture gets number 01.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        Activity guide = start(GuideActivity.class);
        Dialog agreement = ShadowDialog.getLatestDialog();
        // The agreement is a dialog in its own window, so its decor view is drawn instead of the
        // activity's.
        screen("GuideActivity-agreement", agreement.getWindow().getDecorView());
        click(agreement.findViewById(R.id.txt_agree));
        screen(guide);
        ((ViewPager) guide.findViewById(R.id.pager)).setCurrentItem(2);
        screen(guide);
        click(guide, R.id.bt_enter);

        Activity login = next(guide);
        screen(login);
        type(login, R.id.edt_phone, MOBILE);
        click(login, R.id.tv_getCode);
        // The code never appears on screen, so it is read back from the server once the request
        // has reached it.
        waitFor(() -> server.codeFor(MOBILE) != null);
        type(login, R.id.edt_code, server.codeFor(MOBILE));
        click(login, R.id.rb_check);
        screen(login);
        click(login, R.id.btn_login_commit);
        // Login answers asynchronously; next(login) is only called once a started activity is
        // queued.
        waitFor(() -> org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null);

        Activity main = next(login);
        int[] tabs = {R.id.rb_home, R.id.rb_attention, R.id.rb_dynamic, R.id.rb_eggs, R.id.rb_mine};
        for (int tab : tabs) {
            click(main, tab);
            screen(main);
        }
    }

    private void screen(Activity activity) throws Exception {
        screen(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private void screen(String name, View view) throws Exception {
        shot++;
        // Lets the frames, scrolls and image loads that are under way finish first.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // A view not yet laid out reports 0, and createBitmap rejects a zero width or height, so
        // each side is at least 1 pixel.
        int w = Math.max(view.getWidth(), 1), h = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        File dir = new File("target/screens");
        dir.mkdirs();
        // For example, the third picture of LoginActivity becomes 03-LoginActivity.png.
        File file = new File(dir, String.format("%02d-%s.png", shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + file + ": " + String.join(" | ", texts(view)));
    }
}
