/*
 * A vertical index bar that spreads its items evenly and reports the item under the finger to a
 * listener on press and drag, drawing the selected item larger and in an accent colour until
 * release. Item height and the vertical start are recomputed from the view size for each draw and
 * touch, so drawing and hit-testing use the same geometry.
 */
package com.torrato.babipai.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖排的索引条（A-Z 等），按下或滑过某一项时把这一项报给监听者，选中项放大变色。
 */
public class WaveSideBar extends View {
    /**
     * obtainStyledAttributes reads these by position: index 0 is textSize and index 1 is
     * textColor.
     */
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor};

    private final List<String> indexItems = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int textColor;
    private final float textSize;
    /**
     * Index of the highlighted item; -1 means none.
     */
    private int selected = -1;
    private OnSelectIndexItemListener listener;

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // Defaults to 12 sp, scaled by the user's font scale through scaledDensity.
        textSize = a.getDimension(0, 12 * getResources().getDisplayMetrics().scaledDensity);
        textColor = a.getColor(1, Color.parseColor("#666666"));
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexItems(List<String> items) {
        indexItems.clear();
        indexItems.addAll(items);
        // The selection is cleared because the old index may not match the new list.
        selected = -1;
        // requestLayout plus invalidate so both size and content update.
        requestLayout();
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is wide enough for one item at 1.6 × the text size plus horizontal padding;
        // for example, 24 px text gives 38 px plus padding.
        int width = (int) (textSize * 1.6f) + getPaddingLeft() + getPaddingRight();
        // The height is whatever the parent offers, falling back to the suggested minimum height.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    private float itemHeight() {
        // Using at least 1 avoids dividing by zero when the list is empty.
        int size = Math.max(1, indexItems.size());
        // Items take 1.6 × the text size but shrink to fit. For example, 600 px free for 26 items
        // with 30 px text gives min(48, 23.08) = 23.08 px each.
        return Math.min(textSize * 1.6f, (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) size);
    }

    private float firstTop() {
        // Centres the block of items using the full view height; the padding only limits the item
        // height above.
        return (getHeight() - itemHeight() * indexItems.size()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float top = firstTop();
        float x = getWidth() / 2f;
        for (int i = 0; i < indexItems.size(); i++) {
            boolean isSelected = i == selected;
            // The selected item is drawn 30% larger than the others.
            paint.setTextSize(isSelected ? textSize * 1.3f : textSize);
            paint.setColor(isSelected ? Color.parseColor("#FF5A5F") : textColor);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Centres each label vertically in its slot by moving the baseline down by half of
            // ascent + descent.
            float y = top + itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(indexItems.get(i), x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the touch is not consumed, so it passes to views behind.
        if (indexItems.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Maps the touch Y to a slot. For example, with 20 px slots starting at y = 40, a
                // touch at 95 gives (95 - 40) / 20 = 2.75, which becomes index 2.
                int index = (int) ((event.getY() - firstTop()) / itemHeight());
                // Clamped so a drag above or below the bar selects the first or last item instead
                // of nothing.
                index = Math.max(0, Math.min(indexItems.size() - 1, index));
                // The listener is called only when the item changes, not on every move event.
                if (index != selected) {
                    selected = index;
                    invalidate();
                    if (listener != null) {
                        listener.onSelectIndexItem(indexItems.get(index));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling clears the highlight without notifying the listener.
                selected = -1;
                invalidate();
                return true;
            default:
                // Other actions are consumed too, so the bar keeps the gesture.
                return true;
        }
    }
}
