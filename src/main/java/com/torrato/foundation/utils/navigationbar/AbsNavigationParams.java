/*
 * Holds the Context and optional parent ViewGroup that AbsNavigationBar reads while building its
 * view. A null parent sends the bar into the Activity window's content root, so the Context must
 * then be an Activity.
 */
package com.torrato.foundation.utils.navigationbar;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 导航栏参数的基类: 所在的 Context 和要放进的父布局(null 表示放在 Activity 顶部)
 */
public class AbsNavigationParams {

    public Context mContext;
    public ViewGroup mParent;

    public AbsNavigationParams(Context context, ViewGroup parent) {
        mContext = context;
        mParent = parent;
    }
}
