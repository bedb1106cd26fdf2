/*
 * Supplies a view pager with one page per goods category, titled by the category name. Page i
 * takes its fragment from index i of the fragment list and its title from index i of the category
 * list.
 */
package com.torrato.babipai.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torrato.babipai.model.bean.GoodsClass;

import java.util.ArrayList;

public class ClassPagerFragmentAdapter extends FragmentPagerAdapter {

    public ArrayList<Fragment> fragments;
    public ArrayList<GoodsClass> goodsClasses;

    public ClassPagerFragmentAdapter(FragmentManager fm, ArrayList<GoodsClass> classes, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.goodsClasses = classes;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the category list, so the fragment list must hold at least as
        // many entries, or getItem fails with an index error for the missing pages.
        return goodsClasses.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return goodsClasses.get(position).name;
    }
}
