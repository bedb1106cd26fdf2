/*
 * Thin wrapper over the project's FragmentPagerAdapter. The two-argument form passes null titles,
 * so every page title is null, and the three-argument form copies the title list into an array.
 */
package com.torrato.foundation.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Fragment 分页适配器,标题可有可无
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, null, fragments);
    }

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, titles.toArray(new String[0]), fragments);
    }
}
