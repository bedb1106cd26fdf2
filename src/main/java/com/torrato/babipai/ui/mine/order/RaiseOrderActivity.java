/*
 * Shows crowdfunding orders as four tabs, each a RaiseOrderFragment created with one
 * RaiseOrderType code and paged by a ViewPager linked to an XTabLayout. newinstance puts the
 * starting tab index into the intent, and initView reads it back, builds the pages and selects
 * that tab.
 */
package com.torrato.babipai.ui.mine.order;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.enums.RaiseOrderType;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.ui.mine.order.fragment.RaiseOrderFragment;
import com.torrato.foundation.adapter.FragmentPagerAdapter;
import com.torrato.foundation.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class RaiseOrderActivity extends BaseActivity {
    @BindView(R.id.order_tabLayout)
    XTabLayout orderTabLayout;
    @BindView(R.id.order_viewpager)
    ViewPager orderViewpager;
    /**
     * Titles pair with fragments by index, so this order must match the order in which initView
     * adds the fragments.
     */
    private String[] titles = {"全部", "已支持",  "众筹成功", "已退款"};
    private ArrayList<Fragment> raiseOrderListFragments = new ArrayList<>();
    private int position;

    /**
     * position is the index of the tab to open; 0 is the all-orders tab.
     */
    public static void newinstance(Context context,int position)
    {
        Intent intent =new Intent(context,RaiseOrderActivity.class);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }
    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }
    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("众筹订单").builder();

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_raise_order;
    }
    @Override
    protected void initView() {
        // Without a position extra the first tab opens; ViewPager clamps values out of range, e.g.
        // 9 opens the last tab.
        position=getIntent().getIntExtra("position",0);
        raiseOrderListFragments.add(RaiseOrderFragment.newInstance(RaiseOrderType.全部.getCode()));
        raiseOrderListFragments.add(RaiseOrderFragment.newInstance(RaiseOrderType.已支持.getCode()));
        raiseOrderListFragments.add(RaiseOrderFragment.newInstance(RaiseOrderType.众筹成功.getCode()));
        raiseOrderListFragments.add(RaiseOrderFragment.newInstance(RaiseOrderType.已退款.getCode()));

        orderViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), titles, raiseOrderListFragments));
        // Four tabs are displayed at once, matching the number of titles.
        orderTabLayout.setxTabDisplayNum(4);
        // Linking after setAdapter lets the tab layout take its tabs and titles from the adapter.
        orderTabLayout.setupWithViewPager(orderViewpager);
        orderViewpager.setCurrentItem(position);
    }
    @Override
    protected void initData() {

    }
}
