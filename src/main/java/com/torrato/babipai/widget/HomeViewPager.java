/*
 * A ViewPager subclass with only the two standard constructors and no added behaviour.
 */
package com.torrato.babipai.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 首页商品分类的 ViewPager。
 */
public class HomeViewPager extends ViewPager {

    public HomeViewPager(Context context) {
        super(context);
    }

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
