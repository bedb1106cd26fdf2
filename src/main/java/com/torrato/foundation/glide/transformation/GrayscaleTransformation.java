/*
 * Glide bitmap transformation that redraws the source through a zero-saturation colour matrix. The
 * result is a grayscale copy with the source's size and config, or ARGB_8888 when the source
 * reports no config. All instances are interchangeable: equals accepts any
 * GrayscaleTransformation, and hashCode and the disk cache key both come from the fixed ID, so
 * Glide shares cached results across instances.
 */
package com.torrato.foundation.glide.transformation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GrayscaleTransformation extends BitmapTransformation {

    //Increment the version number when the transformation logic changes.
    private static final int VERSION = 1;
    private static final String ID = "jp.wasabeef.glide.transformations.GrayscaleTransformation." + VERSION;

    public GrayscaleTransformation() {
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Glide's BitmapPool.get hands back either a reused bitmap or a new one of the requested
        // size and config, which is drawn into directly.
        Bitmap bitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        ColorMatrix saturation = new ColorMatrix();
        // Saturation 0 maps each pixel's colour to its luminance and leaves alpha unchanged.
        saturation.setSaturation(0f);

        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(saturation));

        canvas.drawBitmap(toTransform, 0, 0, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GrayscaleTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public String toString() {
        return "GrayscaleTransformation()";
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
