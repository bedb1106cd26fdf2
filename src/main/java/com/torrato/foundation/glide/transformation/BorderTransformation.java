/*
 * Glide bitmap transformation that copies the source into a same-sized ARGB_8888 bitmap and
 * strokes a rectangular border along its edges. The constructor converts the width from dp to
 * pixels once, using the system display density, and every transform reuses the paint built there.
 */
package com.torrato.foundation.glide.transformation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BorderTransformation extends BitmapTransformation {

    private final String ID = getClass().getName();

    private float mBorderWidth;

    private Paint mBorderPaint;

    public BorderTransformation(int dp, int color) {
        // Example: 2 dp on a screen with density 3 gives a 6.0 pixel stroke.
        mBorderWidth = Resources.getSystem().getDisplayMetrics().density * dp;

        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(color);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        if (toTransform == null) {
            return null;
        }

        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        // The output size follows the source rather than outWidth and outHeight, so this transform
        // does no resizing.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, width, height);
        canvas.drawBitmap(toTransform, null, rect, paint);
        paint.setAntiAlias(true);

        // 绘制边框
        Paint p = mBorderPaint;
        if (p != null) {
            float borderWidth = mBorderWidth;
            // The rectangle is inset by half the stroke because a stroke is centred on its path.
            // With a 6 px border on a 100x100 bitmap, the edges run from 3 to 97, so the whole
            // stroke stays inside the bitmap.
            canvas.drawRect(borderWidth / 2 + 0f, borderWidth / 2 + 0f, width - borderWidth / 2, height - borderWidth / 2, p);
        }

        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key is the class name plus ten times the pixel width, e.g. 6.0 gives
        // "…BorderTransformation60.0", then "_" and the colour as an int.
        messageDigest.update((ID + 10 * mBorderWidth + "_" + mBorderPaint.getColor()).getBytes(CHARSET));
    }
}
