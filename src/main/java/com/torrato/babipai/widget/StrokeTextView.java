/*
 * A TextView that draws an outline behind its text. onDraw first draws the text layout with the
 * shared paint set to a rounded stroke in the outline colour, then restores the paint and lets the
 * normal TextView drawing paint the fill on top.
 */
package com.torrato.babipai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * 描边文字：先用描边色画一遍加粗的轮廓，再照常画文字。
 */
public class StrokeTextView extends AppCompatTextView {
    /**
     * Outline colour; it has no setter, so it is always white.
     */
    private int strokeColor = Color.WHITE;
    private float strokeWidth;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 3 dp stroke in pixels; half of it extends outside each glyph.
        strokeWidth = 3 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // The layout is null before the first measure; in that case only the normal text is drawn.
        if (layout != null) {
            TextPaint paint = getPaint();
            // The paint is shared with the normal text drawing, so its colour is saved here and
            // restored below.
            int color = paint.getColor();
            paint.setStyle(Paint.Style.STROKE);
            // ROUND joins avoid spikes at sharp glyph corners.
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.save();
            // Moves to the same origin TextView uses for its text: the total padding, including
            // compound drawables, minus scroll.
            canvas.translate(getTotalPaddingLeft() - getScrollX(), getTotalPaddingTop() - getScrollY());
            layout.draw(canvas);
            canvas.restore();
            // Fill style, zero width and the original colour are restored before super.onDraw so
            // the second pass draws plain text over the outline.
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            paint.setColor(color);
        }
        super.onDraw(canvas);
    }
}
