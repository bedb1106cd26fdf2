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
        RaiseReportActivity rep = start(new Intent(raise, RaiseReportActivity.class).putExtra("reportType", "0").putExtra("raiseId", "3"), RaiseReportActivity.class);
        waitFor(() -> ((android.support.v7.widget.RecyclerView) rep.findViewById(R.id.base_recycle_view)).getChildCount() > 0);
        shot(rep, "report");
        CommentsListActivity cl = start(new Intent(raise, CommentsListActivity.class).putExtra("keyword", "3"), CommentsListActivity.class);
        waitFor(() -> ((android.support.v7.widget.RecyclerView) cl.findViewById(R.id.base_recycle_view)).getChildCount() > 0);
        shot(cl, "comments");
        cl.findViewById(R.id.base_recycle_view).getClass();
        ((android.support.v7.widget.RecyclerView) cl.findViewById(R.id.base_recycle_view)).getChildAt(0).performClick();
        Activity child = next(cl);
        waitFor(() -> ((android.support.v7.widget.RecyclerView) child.findViewById(R.id.base_recycle_view)).getChildCount() > 0);
        shot(child, "child");
        TestActivity t = start(TestActivity.class);
        shot(t, "test");
        System.out.println("TESTACT: " + screenText(t));
        rep.findViewById(R.id.base_recycle_view);
        ((android.support.v7.widget.RecyclerView) rep.findViewById(R.id.base_recycle_view)).getChildAt(0).performClick();
        Activity buy = next(rep);
        long e2 = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < e2) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); Thread.sleep(20); }
        shot(buy, "buy");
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
