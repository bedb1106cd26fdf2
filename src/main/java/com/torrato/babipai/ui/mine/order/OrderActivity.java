/*
 * Shows the user's orders as five swipeable pages, one OrderFragment per order status code, with
 * an XTabLayout bound to the ViewPager. newinstance puts the starting page in the "possion" extra,
 * and initView reads it before building the pages. The titles array and the fragment list are
 * paired by index in the adapter, so both must keep the same order and the same length.
 */
package com.torrato.babipai.ui.mine.order;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.enums.OrderType;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.ui.mine.order.fragment.OrderFragment;
import com.torrato.foundation.adapter.FragmentPagerAdapter;
import com.torrato.foundation.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class OrderActivity extends BaseActivity {


    XTabLayout orderTabLayout;
    ViewPager orderViewpager;
    /**
     * Tab labels: all, awaiting payment, awaiting shipment, awaiting receipt, awaiting review.
     * Index i labels the fragment added i-th in initView.
     */
    private String[] titles = new String[]{"全部", "待支付", "待发货", "待收货", "待评价"};
    private ArrayList<Fragment> orderListFragments = new ArrayList<>();
    /**
     * Start position taken from the launch intent. It is an OrderType code, not always a tab
     * index.
     */
    private int possion;

    /**
     * Starts this screen. The int is stored under the "possion" key that initView reads back.
     */
    public static void newinstance(Context context, int possion) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("possion", possion);
        context.startActivity(intent);
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("我的订单")
                .builder();
    }

    @Override
    protected void initView() {
        // If the extra is missing this gives 0.
        possion = getIntent().getIntExtra("possion", 0);

        orderListFragments.add(OrderFragment.newInstance(OrderType.全部.getCode()));
        orderListFragments.add(OrderFragment.newInstance(OrderType.待支付.getCode()));
        orderListFragments.add(OrderFragment.newInstance(OrderType.待发货.getCode()));
        orderListFragments.add(OrderFragment.newInstance(OrderType.待收货.getCode()));
        orderListFragments.add(OrderFragment.newInstance(OrderType.待评价.getCode()));

        orderViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), titles, orderListFragments));
        // Matches the five entries in titles, so change both together when adding or removing a
        // tab.
        orderTabLayout.setxTabDisplayNum(5);
        orderTabLayout.setupWithViewPager(orderViewpager);
        // This is set after setupWithViewPager so the selected tab follows the initial page.
        // Callers pass an OrderType code: 全部 opens the first tab, the other codes equal their tab index.
        orderViewpager.setCurrentItem(possion == OrderType.全部.getCode() ? 0 : possion);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initData() {

    }
}
