package com.torrato.foundation.widget.ratioimage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView that keeps a width:height ratio: the drawable's own once it has one, when told to
 * fit it, otherwise the one given by setWidthAndHeight (a zero side gives no ratio).
 */
public class RatioImageView extends AppCompatImageView {
    private int mOriginalWidth;
    private int mOriginalHeight;
    private boolean mWidthFitDrawable;
    private boolean mHeightFitDrawable;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWidthAndHeight(int originalWidth, int originalHeight) {
        mOriginalWidth = originalWidth;
        mOriginalHeight = originalHeight;
        requestLayout();
    }

    /**
     * @param widthFit  the width follows the height by the drawable's ratio
     * @param heightFit the height follows the width by the drawable's ratio
     */
    public void setIsFitDrawableSizeRatio(boolean widthFit, boolean heightFit) {
        mWidthFitDrawable = widthFit;
        mHeightFitDrawable = heightFit;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float ratio = 0;
        Drawable drawable = getDrawable();
        if ((mWidthFitDrawable || mHeightFitDrawable) && drawable != null
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            ratio = (float) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        } else if (mOriginalWidth > 0 && mOriginalHeight > 0) {
            ratio = (float) mOriginalHeight / mOriginalWidth;
        }
        if (ratio <= 0) {
            return;
        }
        if (mWidthFitDrawable && !mHeightFitDrawable) {
            setMeasuredDimension((int) (height / ratio), height);
        } else {
            setMeasuredDimension(width, (int) (width * ratio));
        }
    }
}
