/*
 * Barrage that crosses the view leftward: each frame lowers scrollX by its speed, and its show
 * state follows its horizontal position. Content drawing asks for two-colour text, while the other
 * and shadow paths draw it in one colour.
 */
package com.ixvetor.model;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 右 -》 左 弹幕
 */
public class R2LBarrage extends BaseBarrage {

    @Override
    public BarrageType getType() {
        return BarrageType.TYPE_SCROLL_RL;
    }

    @Override
    public void updatePosition() {
        if (getShowState() != ShowState.STATE_GONE) {
            setScrollX(getScrollX() - getSpeed());
        }
    }

    @Override
    public void updateShowType(int screenWidth, int screenHeight) {
        // Gone once the right edge passes the left side, and still NEVER_SHOWED while the left
        // edge is at or beyond screenWidth.
        if (getScrollX() + getWidth() <= 0) {
            setShowState(ShowState.STATE_GONE);
        } else if (getScrollX() >= screenWidth) {
            setShowState(ShowState.STATE_NEVER_SHOWED);
        } else {
            setShowState(ShowState.STATE_SHOWING);
        }
    }

    @Override
    public void onDrawContent(Canvas canvas, Paint textPaint, int drawWidth, int drawHeight) {
        drawText(canvas, textPaint, true);
    }

    @Override
    public void onDrawOtherContent(Canvas canvas, Paint textPaint, int drawWidth, int drawHeight) {
        drawText(canvas, textPaint, false);
    }

    @Override
    public void onDrawShadow(Canvas canvas, Paint textPaint, int drawWidth, int drawHeight) {
        drawText(canvas, textPaint, false);
    }
}
