/*
 * Shows the user's auctions as three swipeable tabbed pages, one fragment per page, each loading
 * its own list. initView builds the fragment list, gives it with the titles to a pager adapter and
 * links the tab strip to the pager. The two view fields are not assigned in this class:
 * JingPaiActivity_ViewBinding fills them, and they must be set before initView runs.
 */
package com.torrato.babipai.ui.mine.jingpai;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.ui.mine.jingpai.fragment.JingPaiZhongFragment;
import com.torrato.babipai.ui.mine.jingpai.fragment.WeiHuoPaiFragment;
import com.torrato.babipai.ui.mine.jingpai.fragment.YiHuoPaiFragment;
import com.torrato.foundation.adapter.FragmentPagerAdapter;
import com.torrato.foundation.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class JingPaiActivity extends BaseActivity {

    /**
     * Null until the view binding fills it; the same holds for the pager field below.
     */
    XTabLayout jingpaiTabLayout;
    ViewPager jingpaiViewpager;
    /**
     * Titles pair with fragments by index, so this order must match the order of the add calls in
     * initView.
     */
    private String[] titles = {"参拍中", "已获拍", "未获拍"};
    private ArrayList<Fragment> jingPaiListFragments = new ArrayList<>();

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("我的竞拍")
                .setBackgroundColor(R.color.app_color).builder();
    }

    @Override
    protected void initView() {
        // Adds in the same order as titles; the three fragments request list types 1, 3 and 2
        // respectively from CkdModle.
        jingPaiListFragments.add(JingPaiZhongFragment.newInstance());
        jingPaiListFragments.add(YiHuoPaiFragment.newInstance());
        jingPaiListFragments.add(WeiHuoPaiFragment.newInstance());
        jingpaiViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), titles, jingPaiListFragments));
        // Sets how many tabs the strip shows at once to three, one per page.
        jingpaiTabLayout.setxTabDisplayNum(3);
        // Comes after setAdapter so the tabs can be built from the adapter's pages and titles.
        jingpaiTabLayout.setupWithViewPager(jingpaiViewpager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jingpai;
    }

    /**
     * Left empty because each page fragment loads its own data.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.colorPrimary;
    }

}
