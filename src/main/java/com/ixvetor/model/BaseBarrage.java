/*
 * Holds one barrage's text, styling and position, and does the measuring and text drawing its
 * subclasses share. BarrageView calls measure before placing, sets scrollX, scrollY and speed in
 * place(), then each frame calls the subclass's updatePosition and updateShowType and draws items
 * in STATE_SHOWING; subclasses decide the direction and the show rules.
 */
package com.ixvetor.model;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.ixvetor.utils.BarrageUtils;

/**
 * 一条弹幕：文字、内边距、背景和它在 BarrageView 里的位置（scrollX/scrollY）。
 */
public abstract class BaseBarrage {

    public enum BarrageType {
        TYPE_SCROLL_BT, TYPE_SCROLL_TB, TYPE_SCROLL_RL
    }

    /**
     * Life of an item: not yet visible, on screen, then past the far edge, after which BarrageView
     * removes it.
     */
    public enum ShowState {
        STATE_NEVER_SHOWED, STATE_SHOWING, STATE_GONE
    }

    /**
     * Text pieces read by drawText; lines[0] is the part drawn before the ':' in firstTextColor.
     */
    public String[] lines;

    private String text;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    /**
     * offset is the gap BarrageView leaves between items; originX is the fixed x for vertical
     * items and the extra distance behind a lane's tail for horizontal ones.
     */
    private int danmuRadius, offset, originX;
    private int bgColor, firstTextColor;
    /**
     * scrollX and scrollY are the top-left corner in view pixels; speed is the pixels moved per
     * frame.
     */
    private int scrollX, scrollY, width, height, textHeight, speed;
    private boolean placed;
    private ShowState showState = ShowState.STATE_NEVER_SHOWED;

    public abstract BarrageType getType();

    /**
     * 每一帧移动一次
     */
    public abstract void updatePosition();

    public abstract void updateShowType(int screenWidth, int screenHeight);

    public abstract void onDrawContent(Canvas canvas, Paint textPaint, int drawWidth, int drawHeight);

    public abstract void onDrawOtherContent(Canvas canvas, Paint textPaint, int drawWidth, int drawHeight);

    public abstract void onDrawShadow(Canvas canvas, Paint textPaint, int drawWidth, int drawHeight);

    /**
     * 按文字大小算出宽高，text 里有 ":" 时切成 lines
     */
    public void measure(Paint textPaint) {
        BarrageUtils.fillText(this, text);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // textHeight is the baseline's distance from the text top: an ascent of -30.2 gives 31.
        textHeight = (int) Math.ceil(-fm.ascent);
        width = paddingLeft + (int) Math.ceil(textPaint.measureText(text == null ? "" : text)) + paddingRight;
        // Height adds the padding to the full text height: ascent -30.2 and descent 7.9 give 39
        // plus padding.
        height = paddingTop + (int) Math.ceil(fm.descent - fm.ascent) + paddingBottom;
    }

    /**
     * split 为 true 且切成了 lines 时，":" 之前（含 ":"）用 firstTextColor 画，其余用画笔原来的颜色
     */
    protected void drawText(Canvas canvas, Paint textPaint, boolean split) {
        float x = scrollX + paddingLeft;
        float y = scrollY + paddingTop + textHeight;
        // One-colour path: no split asked for, fewer than two pieces, or no first colour set.
        if (!split || lines == null || lines.length < 2 || firstTextColor == 0) {
            canvas.drawText(text, x, y, textPaint);
            return;
        }
        String first = lines[0] + ":";
        int color = textPaint.getColor();
        textPaint.setColor(firstTextColor);
        canvas.drawText(first, x, y, textPaint);
        // The paint's colour is put back because the same paint draws the rest and every later
        // item.
        textPaint.setColor(color);
        // The rest is cut from text by the length of lines[0] plus ':', so text must begin with
        // exactly that prefix; for text Tom:hi with lines[0] Tom, hi is drawn right after the
        // measured Tom:.
        canvas.drawText(text.substring(first.length()), x + textPaint.measureText(first), y, textPaint);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public int getDanmuRadius() {
        return danmuRadius;
    }

    public void setDanmuRadius(int danmuRadius) {
        this.danmuRadius = danmuRadius;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOriginX() {
        return originX;
    }

    public void setOriginX(int originX) {
        this.originX = originX;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getFirstTextColor() {
        return firstTextColor;
    }

    public void setFirstTextColor(int firstTextColor) {
        this.firstTextColor = firstTextColor;
    }

    public int getScrollX() {
        return scrollX;
    }

    public void setScrollX(int scrollX) {
        this.scrollX = scrollX;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getTextHeight() {
        return textHeight;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public boolean isPlaced() {
        return placed;
    }

    public void setPlaced(boolean placed) {
        this.placed = placed;
    }

    public ShowState getShowState() {
        return showState;
    }

    public void setShowState(ShowState showState) {
        this.showState = showState;
    }
}
