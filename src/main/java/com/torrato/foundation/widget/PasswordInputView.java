/*
 * A numeric pay-password field drawn as six boxes, with a dot in each box for each digit typed.
 * The text itself is never drawn. Input is limited to six numeric password characters. Every text
 * change redraws, and an insertion that brings the length to six calls the OnFinishListener.
 */
package com.torrato.foundation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * A pay password field: a row of boxes, one per digit, showing a dot for each digit typed. When the
 * last digit is typed it tells its OnFinishListener.
 */
public class PasswordInputView extends AppCompatEditText {
    /**
     * This drives the length filter, the box count and the finish check together.
     */
    private static final int MAX_PASSWORD_LENGTH = 6;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;
    private OnFinishListener mOnFinishListener;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mDensity);
        mBorderPaint.setColor(0xFFCCCCCC);
        mDotPaint.setColor(Color.BLACK);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_PASSWORD_LENGTH)});
        // The cursor is hidden and long press is disabled, so no selection menu appears.
        setCursorVisible(false);
        setLongClickable(false);
    }

    public String getOriginText() {
        return getText() == null ? "" : getText().toString();
    }

    public int getMaxPasswordLength() {
        return MAX_PASSWORD_LENGTH;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        mOnFinishListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // lengthAfter > 0 limits this to insertions, so deleting from six digits does not fire.
        if (mOnFinishListener != null && text.length() == MAX_PASSWORD_LENGTH && lengthAfter > 0) {
            mOnFinishListener.setOnPasswordFinished();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The default width is 48 dp per box. The height is one box width, making square boxes;
        // for example, width 720 gives height 120.
        int width = getDefaultSize((int) (MAX_PASSWORD_LENGTH * 48 * mDensity), widthMeasureSpec);
        int height = resolveSize(width / MAX_PASSWORD_LENGTH, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rects are inset by half the 1 dp stroke so that outer border lines are not clipped at
        // the view edges.
        float half = mDensity / 2;
        float box = (float) getWidth() / MAX_PASSWORD_LENGTH;
        int length = getOriginText().length();
        for (int i = 0; i < MAX_PASSWORD_LENGTH; i++) {
            mRect.set(i * box + half, half, (i + 1) * box - half, getHeight() - half);
            canvas.drawRect(mRect, mBorderPaint);
            if (i < length) {
                // A 5 dp dot is drawn at the centre of each filled box.
                canvas.drawCircle(mRect.centerX(), mRect.centerY(), 5 * mDensity, mDotPaint);
            }
        }
    }

    public interface OnFinishListener {
        void setOnPasswordFinished();
    }
}
