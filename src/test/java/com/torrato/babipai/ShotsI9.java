package com.torrato.babipai;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.ui.auction.*;
import com.torrato.babipai.ui.lucky.*;
import com.torrato.babipai.ui.mine.activity.MyYaoHaoActivity;
import com.torrato.babipai.ui.mine.jingcai.JingCaiActivity;
import com.torrato.babipai.ui.mine.jingpai.JingPaiActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotsI9 extends AppTestCase {
    private Intent goods(Class<?> c, int id) {
        DpGoodsModel m = new DpGoodsModel();
        m.id = id;
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), c).putExtra("data", m);
    }

    @Test
    public void shots() throws Exception {
        login();
        screen(start(AuctionZoneActivity.class));
        screen(start(goods(FirstRoundActivity.class, 7), FirstRoundActivity.class));
        screen(start(goods(SecondRoundActivity.class, 20), SecondRoundActivity.class));
        Activity won = start(goods(SecondRoundActivity.class, 21), SecondRoundActivity.class);
        screen(won);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null) screen("dialog", d.getWindow().getDecorView());
        screen(start(goods(GuessingAuctionActivity.class, 7), GuessingAuctionActivity.class));
        screen(start(JingPaiActivity.class));
        screen(start(JingCaiActivity.class));
        screen(start(MyYaoHaoActivity.class));
        screen(start(LuckyTaskActivity.class));
        screen(start(LuckyRecordActivity.class));
        screen(start(goods(CandidateListActivity.class, 21), CandidateListActivity.class));
    }

    private int shot;

    private void screen(Activity a) throws Exception {
        screen(a.getClass().getSimpleName(), a.getWindow().getDecorView());
    }

    private void screen(String name, View view) throws Exception {
        shot++;
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        int w = Math.max(view.getWidth(), 1), h = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        File dir = new File("target/i9shots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", shot, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + ": " + String.join(" | ", texts(view)));
    }
}
