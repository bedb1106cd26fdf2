/*
 * A TextView for a menu item with a top icon, which draws a red pill-shaped count badge near the
 * icon's top-right corner after the normal drawing. setBadgeCount stores the number and triggers a
 * redraw, and onDraw skips the badge for counts of zero or below.
 */
package com.torrato.babipai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * "我的"页的菜单项：上图下文的 TextView，在图标右上角画红色数字角标，数量为 0 时不画。
 */
public class MineBadgeView extends AppCompatTextView {
    /**
     * Fill for the badge background.
     */
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * White, centred text for the number; its size is set in dp-scaled pixels in the constructor.
     */
    private final Paint numPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgeCount;

    public MineBadgeView(Context context) {
        this(context, null);
    }

    public MineBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        badgePaint.setColor(Color.parseColor("#FF3B30"));
        numPaint.setColor(Color.WHITE);
        // 10 dp-scaled pixels, so the text size follows screen density rather than the font scale.
        numPaint.setTextSize(10 * density);
        numPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setBadgeCount(int count) {
        badgeCount = count;
        // Only redraws; the text layout does not change, so no new layout is needed.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeCount <= 0) {
            return;
        }
        // Counts above 99 are capped to the text "99+".
        String text = badgeCount > 99 ? "99+" : String.valueOf(badgeCount);
        float density = getResources().getDisplayMetrics().density;
        float height = 16 * density;
        // The badge is 16 dp tall and at least as wide as it is tall, so a single digit gives a
        // circle and longer text gives a pill with 4 dp of padding on each side.
        float width = Math.max(height, numPaint.measureText(text) + 8 * density);
        Drawable top = getCompoundDrawables()[1];
        // The icon is centred horizontally, so its right edge is at (viewWidth + iconWidth) / 2,
        // and adding half the badge width centres the badge on that edge. For example, a 200 px
        // view with a 48 px icon puts the icon edge at 124. With no top drawable the badge sits
        // against the view's right edge.
        float right = top != null ? (getWidth() + top.getBounds().width()) / 2f + width / 2 : getWidth();
        // Clamped so the badge never extends past the view's right edge.
        right = Math.min(right, getWidth());
        float topY = getPaddingTop();
        canvas.drawRoundRect(right - width, topY, right, topY + height, height / 2, height / 2, badgePaint);
        Paint.FontMetrics fm = numPaint.getFontMetrics();
        // Subtracting half of ascent + descent from the badge's centre line gives the baseline
        // that centres the text vertically.
        canvas.drawText(text, right - width / 2, topY + height / 2 - (fm.ascent + fm.descent) / 2, numPaint);
    }
}
