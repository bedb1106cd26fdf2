/*
 * Glide bitmap transformation that crops the image to a centered circle whose diameter is the
 * shorter side, then strokes a border ring inside its edge when the width is positive. The output
 * is a square of that size, and outWidth and outHeight are ignored. equals, hashCode and the disk
 * cache key all combine the class name, the border width in pixels and the color, so instances
 * with the same settings share cached results.
 */
package com.torrato.foundation.glide.transformation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 居中裁成圆形并描一圈边框
 */
public class CircleWithBorderTransformation extends BitmapTransformation {

    private final String ID = getClass().getName();

    private final float mBorderWidth;
    private final int mBorderColor;

    /**
     * @param borderWidth 边框宽度,单位 dp
     * @param borderColor 边框颜色值
     */
    public CircleWithBorderTransformation(int borderWidth, int borderColor) {
        // Converts dp to pixels with the system display density; at density 3, a width of 2
        // becomes 6 px.
        mBorderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;
        mBorderColor = borderColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        // 以较短边为直径,从原图中心取圆
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifts the shader so the centered square starts at the origin; a 200x100 bitmap gives
        // size 100 and a shift of -50 in x and 0 in y.
        matrix.setTranslate(-(toTransform.getWidth() - size) / 2f, -(toTransform.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);

        Canvas canvas = new Canvas(result);
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);

        if (mBorderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(mBorderColor);
            borderPaint.setStrokeWidth(mBorderWidth);
            // A stroke is centered on its path, so the radius is pulled in by half the width to
            // keep the whole ring inside the bitmap.
            canvas.drawCircle(radius, radius, radius - mBorderWidth / 2, borderPaint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleWithBorderTransformation
                && ((CircleWithBorderTransformation) o).mBorderWidth == mBorderWidth
                && ((CircleWithBorderTransformation) o).mBorderColor == mBorderColor;
    }

    @Override
    public int hashCode() {
        return (ID + mBorderWidth + mBorderColor).hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + mBorderWidth + mBorderColor).getBytes(CHARSET));
    }
}
