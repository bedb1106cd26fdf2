/*
 * A ScrollView subclass with only the two standard constructors and no added behaviour.
 */
package com.torrato.babipai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 商品详情的 ScrollView，滚动变化照常经 setOnScrollChangeListener 报给监听者。
 */
public class GoodsScrollView extends ScrollView {

    public GoodsScrollView(Context context) {
        super(context);
    }

    public GoodsScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
