/*
 * Models a barrage item that moves downward: each update adds its speed to the vertical scroll
 * offset until it is marked gone. updateShowType sorts it against the screen bounds as gone, never
 * shown or showing. The draw methods paint its text at the current offset plus padding.
 */
package com.ixvetor.model;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.ixvetor.utils.BarrageUtils;

/**
 * 上 -》 下 弹幕
 */
public class T2BBarrage extends BaseBarrage {


    @Override
    public BarrageType getType() {
        return BarrageType.TYPE_SCROLL_TB;
    }

    @Override
    public void updatePosition() {
        // Items marked gone stop moving.
        if(getShowState()!=ShowState.STATE_GONE) {
            int translationY = getScrollY();
            translationY += getSpeed();
            setScrollY(translationY);
        }
    }

    @Override
    public void updateShowType(int screenWidth, int screenHeight) {
        //完全超过下部分
        if(getScrollY()>=screenHeight||getScrollX()+getWidth()<=0||getScrollX()>=screenWidth) {
            setShowState(ShowState.STATE_GONE);
        }
        else{
            //是否从未显示过
            if(getScrollY()+getHeight()<= 0) {
                setShowState(ShowState.STATE_NEVER_SHOWED);
            } else {
                setShowState(ShowState.STATE_SHOWING);
            }
        }
    }

    @Override
    public void onDrawContent(Canvas canvas, Paint textPaint, int drawWidth, int drawHeight) {
        // The text is set again on each draw, which splits it at colons into lines.
        BarrageUtils.fillText(this, getText());
        String[] lines = this.lines;
        // With split text only the part after the first colon is drawn, so "a:b" draws "b"; the
        // baseline sits at scrollY plus paddingTop plus textHeight.
        if (lines != null && lines.length > 1) {
            canvas.drawText(lines[1], (float)getScrollX() + getPaddingLeft(), getScrollY() + (float) getPaddingTop() + getTextHeight(), textPaint);
        } else {
            canvas.drawText(getText(), (float)getScrollX() + getPaddingLeft(), getScrollY() + (float) getPaddingTop() + getTextHeight(), textPaint);
        }
    }

    @Override
    public void onDrawOtherContent(Canvas canvas, Paint textPaint, int drawWidth, int drawHeight) {
        canvas.drawText(getText(), getScrollX() + (float) getPaddingLeft(), getScrollY() + (float) getPaddingTop() + getTextHeight(), textPaint);
    }

    @Override
    public void onDrawShadow(Canvas canvas, Paint textPaint, int drawWidth, int drawHeight) {
        canvas.drawText(getText(), getScrollX() + (float) getPaddingLeft(), getScrollY() + (float) getPaddingTop() + getTextHeight(), textPaint);
    }
}
