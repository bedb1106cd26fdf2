/*
 * Tab screen base where subclasses supply titles and fragments, and this class puts them into a
 * pager inside a fixed layout. Pager setup runs after the parent's onActivityCreated, so the
 * subclass's initView and initData have already run.
 */
package com.torrato.babipai.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.torrato.babipai.R;
import com.torrato.foundation.adapter.FragmentPagerAdapter;

import java.util.ArrayList;

public abstract class BaseTabPagerFragment extends BaseFragment {
    protected ViewPager viewPager;
    protected XTabLayout magicIndicator;

    protected FragmentPagerAdapter pageAdapter;

    protected abstract ArrayList<Fragment> fragmentClasses();

    protected abstract String[] getTitles();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_tab_pager;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final View rootView = getView();

        initView(rootView);
    }

    private void initView(View rootView) {
        magicIndicator = rootView.findViewById(R.id.magic_indicator);
        viewPager = rootView.findViewById(R.id.viewPager);
        String[] titles = getTitles();
        ArrayList<Fragment> list2 = new ArrayList<>();
        // The title count decides the page count: fragmentClasses is called once per title and
        // must return at least that many items, e.g. 3 titles means 3 calls and items 0 to 2.
        for (int i = 0; i < titles.length; i++) {
            list2.add(fragmentClasses().get(i));
        }

        pageAdapter = new FragmentPagerAdapter(getChildFragmentManager(), titles, list2);
        viewPager.setAdapter(pageAdapter);
        // The offscreen limit equals the page count, so with 4 tabs all 4 fragments stay alive
        // instead of being rebuilt on swipe.
        viewPager.setOffscreenPageLimit(titles.length);

        viewPager.setCurrentItem(setCurrentPosition());

    }

    /**
     * Hook for the first selected page index, applied after the adapter is set.
     */
    protected int setCurrentPosition() {
        return 0;
    }

}
