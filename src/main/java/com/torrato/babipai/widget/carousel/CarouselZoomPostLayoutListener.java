/*
 * Shrinks a carousel child by 0.2 per item of distance from center, never below 0.6, and lowers
 * its Z by that distance so the center item draws on top.
 */
package com.torrato.babipai.widget.carousel;

import android.view.View;

/**
 * 离中心越远缩得越小，中心项在最上层。
 */
public class CarouselZoomPostLayoutListener {

    public void transformChild(View child, float itemPositionToCenterDiff) {
        float distance = Math.abs(itemPositionToCenterDiff);
        float scale = Math.max(0.6f, 1f - 0.2f * distance);
        child.setScaleX(scale);
        child.setScaleY(scale);
        child.setTranslationZ(-distance);
    }
}
