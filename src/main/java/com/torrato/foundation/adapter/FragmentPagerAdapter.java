/*
 * Pager adapter backed by a fragment list, with optional per-page titles taken from a parallel
 * array.
 */
package com.torrato.foundation.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 带标题的 Fragment 分页适配器,titles[i] 是第 i 页的标题
 */
public class FragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private final String[] mTitles;
    private final List<Fragment> mFragments;

    public FragmentPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Gives null when no titles were given or the array is shorter than the fragment list; for
        // example, three fragments with two titles leave page 2 untitled.
        return mTitles != null && position < mTitles.length ? mTitles[position] : null;
    }
}
