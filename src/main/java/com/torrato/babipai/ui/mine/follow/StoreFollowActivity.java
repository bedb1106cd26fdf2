/*
 * Hosts the follow screen: two tabs, users and stores, each backed by its own list fragment inside
 * a ViewPager, with the back button closing the activity.
 */
package com.torrato.babipai.ui.mine.follow;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.foundation.adapter.FragmentPagerAdapter;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我关注的页面
 */
public class StoreFollowActivity extends BaseActivity{

    @BindView(R.id.follow_tabLayout)
    XTabLayout followTabLayout;
    @BindView(R.id.follow_viewpager)
    ViewPager followViewpager;
    /**
     * Titles are matched to followFragments by position, so their order must match the order of
     * the add calls in initView.
     */
    private String[] titles = {"用户", "商家"};
    private ArrayList<Fragment> followFragments = new ArrayList<>();

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void initView() {
        // initView uses the bound tab layout and pager, so it depends on the view binding having
        // filled those fields first.
        followFragments.add(PersonFollowFragmenr.newInstance());
        followFragments.add(StoreFollowFragment.newInstance());
        followViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),titles,followFragments));
        // The number of tabs shown is titles.length, two here. setupWithViewPager comes after
        // setAdapter so that the tabs are built against an adapter that already exists.
        followTabLayout.setxTabDisplayNum(titles.length);
        followTabLayout.setupWithViewPager(followViewpager);

    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_storefollow;
    }


}
