/*
 * Shows a three-tab coupon wallet: a ViewPager holds one entry ticket fragment and two
 * PublicCouponFragment instances, and an XTabLayout mirrors the pager. A page listener shows the
 * buy button only while the first tab is selected. The back image finishes the screen, and the buy
 * button opens EnterCounponsBuyActivity.
 */
package com.torrato.babipai.ui.mine.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.ui.mine.fragment.EnterCouponsFragment;
import com.torrato.babipai.ui.mine.fragment.PublicCouponFragment;
import com.torrato.foundation.adapter.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * @function 卡券包
 */


public class CounponsActivity extends BaseActivity
{

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_counpons_buy)
    Button btnCounponsBuy;
    @BindView(R.id.counpons_tabLayout)
    XTabLayout counponsTabLayout;
    @BindView(R.id.counpons_viewpager)
    ViewPager counponsViewpager;

    /**
     * Titles are matched to fragments by index, so this order must follow the add order in
     * initView.
     */
    private String[] titles = {"入场券", "折扣券","代金券"};
    private ArrayList<Fragment> counponsListFragments = new ArrayList<Fragment>();
    @Override
    protected void initData() {
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void initView() {
        counponsListFragments.add(EnterCouponsFragment.newInstance());
        // The second and third tabs reuse one fragment class and differ only in the int passed in;
        // swapping them without swapping the titles mislabels the tabs.
        counponsListFragments.add(PublicCouponFragment.newInstance(2));
        counponsListFragments.add(PublicCouponFragment.newInstance(1));
        counponsViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), titles,counponsListFragments));
        // Three tabs are shown at once, one for each title.
        counponsTabLayout.setxTabDisplayNum(3);
        counponsTabLayout.setupWithViewPager(counponsViewpager);

        // ViewPager does not call onPageSelected for the page shown at start, so the button's
        // first visibility comes from the layout.
        counponsViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The buy button is only offered on the entry ticket tab
                if (position==0)
                {
                    btnCounponsBuy.setVisibility(View.VISIBLE);
                }
                else
                {
                    btnCounponsBuy.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_counpons;
    }

    @Override
    protected void setTitleBar() {

    }

    /**
     * One handler serves both clickable views and dispatches on the id of the view that was
     * tapped.
     */
    @OnClick({R.id.img_back, R.id.btn_counpons_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_counpons_buy:
                IntentHelper.startActivity(mContext,EnterCounponsBuyActivity.class);
                break;
        }
    }
}
