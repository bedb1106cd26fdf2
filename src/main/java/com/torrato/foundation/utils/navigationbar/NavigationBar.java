/*
 * Builds a title bar from the app_title_bar layout using a builder. Setter calls on Builder fill a
 * DefaultNavigationParams object, and builder() hands that same object to a new NavigationBar.
 * applyView then reads those params and pushes them onto the layout's views through the base
 * class's setters. Zero-valued ints count as unset, the right side is wired only when a right
 * click listener is given, and the left click defaults to finishing the hosting Activity.
 */
package com.torrato.foundation.utils.navigationbar;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.torrato.foundation.R;

/**
 * 通用导航栏
 */
public class NavigationBar extends AbsNavigationBar<NavigationBar.Builder.DefaultNavigationParams> {

    /**
     * Uses the one-argument constructor, so the params carry a null parent.
     */
    public static Builder getInstance(Activity context) {
        return new Builder(context);
    }

    private NavigationBar(Builder.DefaultNavigationParams P) {
        super(P);
    }

    @Override
    public int bindLayoutId() {
        return R.layout.app_title_bar;
    }

    @Override
    public void applyView() {
        Builder.DefaultNavigationParams P = getParams();
        setText(R.id.center_title, P.mCenterTitle);

        // Without a right listener, none of the right text, icon, color or background is applied;
        // when both text and icon are set, the text wins.
        if (P.mRightClickListener != null) {
            if (!TextUtils.isEmpty(P.mRightText)) {
                setText(R.id.right_title, P.mRightText);
                setOnClickListener(R.id.right_title, P.mRightClickListener);
            } else if (P.mRightIcon != 0) {
                setRightIcon(R.id.right_img, P.mRightIcon);
                setOnClickListener(R.id.right_img, P.mRightClickListener);
            }
            // The color goes onto right_title even when the icon branch was taken.
            if (P.mRightTextColor != 0) {
                setTextColor(R.id.right_title, P.mRightTextColor);
            }
            if (P.mRightTextBg != 0) {
                setBackground(R.id.right_title, P.mRightTextBg);
            }
        }


        // Left text replaces the back image: the image is hidden and the click moves to
        // left_title; otherwise the click stays on left_image, which by default finishes the
        // Activity.
        if (!TextUtils.isEmpty(P.mLeftText)) {
            setVisible(R.id.left_image, View.GONE);
            setText(R.id.left_title, P.mLeftText);
            setOnClickListener(R.id.left_title, P.mLeftClickListener);
        } else {
            setOnClickListener(R.id.left_image, P.mLeftClickListener);
        }

        // A zero icon leaves the layout's own left image in place.
        if (P.mLeftIcon != 0) {
            setLeftIcon(R.id.left_image, P.mLeftIcon);
        } else if (P.mLeftIcon == 1) {
            setLeftIcon(R.id.left_image, 1);
        }

        // A color of 0 counts as unset, so the layout's background stays.
        if (P.mBackgroundColor != 0) {
            setBackground(R.id.relative_bar, P.mBackgroundColor);
        }

        // Set through setRightTextBg and applied even when no right listener exists.
        if(P.mRightTextBackgroundColor !=0){
            setRightTextBackground(R.id.right_title,P.mRightTextBackgroundColor);
        }
    }


    /**
     * Fluent builder; each setter writes into params and returns this, so calls can be chained
     * before builder().
     */
    public static class Builder extends AbsNavigationBar.Builder {

        DefaultNavigationParams params;

        private Builder(Context context, ViewGroup parent) {
            super(context, parent);
            params = new DefaultNavigationParams(context, parent);
        }

        private Builder(Context context) {
            super(context, null);
            params = new DefaultNavigationParams(context, null);
        }

        @Override
        public NavigationBar builder() {
            // The bar receives the builder's params object itself, not a copy.
            NavigationBar NavigationBar = new NavigationBar(params);
            return NavigationBar;
        }

        /**
         * 中间标题
         */
        public Builder setTitle(String title) {
            params.mCenterTitle = title;
            return this;
        }

        /**
         * 右边文字
         */
        public Builder setRightText(String rightText) {
            params.mRightText = rightText;
            return this;
        }
        /**
         * Left text, when non-empty, causes applyView to hide the left image.
         */
        public Builder setLefText(String leftText) {
            params.mLeftText = leftText;
            return this;
        }

        /**
         * 背景颜色
         */
        public Builder setBackgroundColor(int backgroundColor) {
            params.mBackgroundColor = backgroundColor;
            return this;
        }

        /**
         * 右边图标
         */
        public Builder setRightIcon(int rightIcon) {
            params.mRightIcon = rightIcon;
            return this;
        }

        public Builder setRightTextColor(int color) {
            params.mRightTextColor = color;
            return this;
        }
        /**
         * Writes mRightTextBackgroundColor, which applyView applies outside the right-listener
         * check.
         */
        public Builder setRightTextBg(int color) {
            params.mRightTextBackgroundColor = color;
            return this;
        }


        /**
         * 左边图标
         */
        public Builder setLeftIcon(int leftIcon) {
            params.mLeftIcon = leftIcon;
            return this;
        }

        /**
         * 右边点击事件
         */
        public Builder setRightClickListener(View.OnClickListener rightClickListener) {
            params.mRightClickListener = rightClickListener;
            return this;
        }

        /**
         * 左边点击事件
         */
        public Builder setLeftClickListener(View.OnClickListener leftClickListener) {
            params.mLeftClickListener = leftClickListener;
            return this;
        }

        /**
         * Holds every value the bar shows; ints left at 0 and null strings are treated by
         * applyView as not set.
         */
        public static class DefaultNavigationParams extends AbsNavigationParams {
            private DefaultNavigationParams(Context context, ViewGroup parent) {
                super(context, parent);
            }

            /**
             * 标题
             */
            private String mCenterTitle;
            /**
             * 左边文字
             */
            private String mLeftText;
            /**
             * 右边文字
             */
            private String mRightText;
            /**
             * 背景颜色
             */
            private int mBackgroundColor;
            /**
             * 右边图标
             */
            private int mRightIcon;
            /**
             * 右边文字颜色
             */
            private int mRightTextColor;
            /**
             * 左边面图标
             */
            private int mLeftIcon;

            /**
             * 右边文字背景色
             */
            private int mRightTextBg;

            /**
             * Filled by setRightTextBg and read by applyView.
             */
            private int mRightTextBackgroundColor;

            /**
             * 右边面点击事件
             */
            private View.OnClickListener mRightClickListener;
            /**
             * The default click casts mContext, inherited from the base params, to Activity and
             * finishes it, so a non-Activity context would throw ClassCastException on click;
             * getInstance always receives an Activity.
             */
            private View.OnClickListener mLeftClickListener = (View v) -> {
                //默认关闭当前页面
                ((Activity) mContext).finish();
            };
        }
    }
}
