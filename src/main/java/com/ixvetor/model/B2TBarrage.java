/*
 * Barrage that climbs the view: each frame lowers scrollY by its speed until it is gone, and its
 * show state follows its vertical position. Content drawing asks for two-colour text, while the
 * other and shadow paths draw it in the paint's single colour.
 */
package com.ixvetor.model;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 下 -》 上 弹幕
 */
public class B2TBarrage extends BaseBarrage {

    @Override
    public BarrageType getType() {
        return BarrageType.TYPE_SCROLL_BT;
    }

    @Override
    public void updatePosition() {
        if (getShowState() != ShowState.STATE_GONE) {
            setScrollY(getScrollY() - getSpeed());
        }
    }

    @Override
    public void updateShowType(int screenWidth, int screenHeight) {
        // Gone once the bottom edge reaches the top: height 40 at scrollY -41 gives -1.
        if (getScrollY() + getHeight() <= 0) {
            setShowState(ShowState.STATE_GONE);
        } else if (getScrollY() >= screenHeight) {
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
