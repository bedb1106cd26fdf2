/*
 * Base for navigation bars. The constructor inflates the subclass's layout, inserts it as the
 * first child of the target parent, and then calls applyView. applyView fills the bar through
 * protected setters that look up views inside the inflated bar only. The parent and Context come
 * from the params object.
 */
package com.torrato.foundation.utils.navigationbar;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 导航栏基类: 建立时加载 bindLayoutId 的布局,放进父布局的最前面,再由 applyView 填充。
 * 没有父布局时放进 Activity 窗口根布局(竖直排列)的顶部,位于页面内容之上。
 */
public abstract class AbsNavigationBar<P extends AbsNavigationParams> {

    private final P mParams;
    private View mNavigationView;

    public AbsNavigationBar(P params) {
        mParams = params;
        // Because this runs from the base constructor, bindLayoutId and applyView execute before
        // any subclass field initializers or constructor body. They may rely only on the params.
        createAndBindView();
    }

    public P getParams() {
        return mParams;
    }

    public abstract int bindLayoutId();

    public abstract void applyView();

    private void createAndBindView() {
        ViewGroup parent = mParams.mParent;
        if (parent == null) {
            // With no parent given, the Context is cast to Activity, and the decor view's first
            // child is used as the window's content root.
            ViewGroup decorView = (ViewGroup) ((Activity) mParams.mContext).getWindow().getDecorView();
            parent = (ViewGroup) decorView.getChildAt(0);
        }
        // The view is inflated against the parent so that its layout params match that parent's
        // type. It is not attached here, and is added explicitly at index 0 so it comes first.
        mNavigationView = LayoutInflater.from(mParams.mContext).inflate(bindLayoutId(), parent, false);
        parent.addView(mNavigationView, 0);
        applyView();
    }

    private <T extends View> T findViewById(int viewId) {
        return mNavigationView.findViewById(viewId);
    }

    /**
     * 文字为空时隐藏该控件
     */
    protected void setText(int viewId, String text) {
        TextView tv = findViewById(viewId);
        tv.setText(text);
        // A null or empty text hides the view with GONE, and any other text shows it.
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    protected void setOnClickListener(int viewId, View.OnClickListener listener) {
        findViewById(viewId).setOnClickListener(listener);
    }

    protected void setVisible(int viewId, int visibility) {
        findViewById(viewId).setVisibility(visibility);
    }

    protected void setTextColor(int viewId, int colorRes) {
        TextView tv = findViewById(viewId);
        tv.setTextColor(ContextCompat.getColor(mParams.mContext, colorRes));
    }

    protected void setBackground(int viewId, int resId) {
        findViewById(viewId).setBackgroundResource(resId);
    }

    protected void setRightTextBackground(int viewId, int resId) {
        setBackground(viewId, resId);
    }

    protected void setRightIcon(int viewId, int iconRes) {
        ImageView iv = findViewById(viewId);
        iv.setImageResource(iconRes);
        // Setting a right icon also makes it visible, while setLeftIcon leaves visibility as it
        // is.
        iv.setVisibility(View.VISIBLE);
    }

    protected void setLeftIcon(int viewId, int iconRes) {
        ImageView iv = findViewById(viewId);
        iv.setImageResource(iconRes);
    }

    public abstract static class Builder {

        public Builder(Context context, ViewGroup parent) {
        }

        /**
         * Each concrete builder returns its own bar from this method.
         */
        public abstract AbsNavigationBar builder();
    }
}
