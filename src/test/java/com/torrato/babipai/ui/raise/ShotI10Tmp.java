package com.torrato.babipai.ui.raise;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.torrato.babipai.AppTestCase;
import com.torrato.babipai.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotI10Tmp extends AppTestCase {
    @Test
    public void shots() throws Exception {
        login();
        RaiseActivity raise = start(RaiseActivity.class);
        waitFor(() -> ((android.support.v7.widget.RecyclerView) raise.findViewById(R.id.auction_list)).getChildCount() > 0);
        shot(raise, "raise");
        RaiseDetailActivity d = start(new Intent(raise, RaiseDetailActivity.class).putExtra("keyword", "3"), RaiseDetailActivity.class);
        waitFor(() -> ((android.support.v7.widget.RecyclerView) d.findViewById(R.id.recyclerView)).getAdapter() != null);
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); Thread.sleep(20); }
        shot(d, "detail");
    }

    private static void shot(Activity a, String name) throws Exception {
        View v = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/i10-" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
