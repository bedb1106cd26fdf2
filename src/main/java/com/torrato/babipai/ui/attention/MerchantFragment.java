/*
 * Builds a two-tab page: a merchant list and an attention list, each a child fragment shown in a
 * ViewPager whose tabs are driven by the XTabLayout.
 */
package com.torrato.babipai.ui.attention;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseFragment;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.foundation.adapter.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 商家：商家列表和关注列表两个标签页
 */
public class MerchantFragment extends BaseFragment<BaseModel> {

    /**
     * Both views must already be set before initView runs, since it uses them directly.
     */
    XTabLayout mTabLayout;
    ViewPager mViewPager;

    /**
     * The tab titles pair with the fragments by index, so "商家" heads the merchant list and "关注"
     * heads the attention list.
     */
    private String[] titles = {"商家", "关注"};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_layout;
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void initView() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new MainMerchantListFragment());
        fragments.add(new AttentionListFragment());
        // Child fragment manager is used because these pages live inside this fragment, not
        // directly in the activity.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), titles, fragments));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initData() {

    }
}
