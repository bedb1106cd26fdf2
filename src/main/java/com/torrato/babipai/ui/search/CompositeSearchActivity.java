/*
 * Shows search results for one keyword across six tabbed lists (hot goods, merchants, limited
 * goods, auction goods, dynamics, crowdfunding), each a fragment built from the "keyword" intent
 * extra. A ViewPager hosts the fragments and the tab layout follows the pager. Tapping the search
 * button posts a SearchInfoEvent on the shared bus. The event carries the current tab's title and
 * the text now in the edit box.
 */
package com.torrato.babipai.ui.search;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.example.dependencies.BusProvider;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.even.SearchInfoEvent;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.ui.attention.MerchantListFragment;
import com.torrato.babipai.ui.auction.AuctionGoodListFragment;
import com.torrato.babipai.ui.dynamic.DynamicListFragment;
import com.torrato.babipai.ui.goods.HotGoodListFragment;
import com.torrato.babipai.ui.goods.LimitGoodListFragment;
import com.torrato.babipai.ui.raise.RaiseListFragment;
import com.torrato.foundation.adapter.FragmentPagerAdapter;
import com.torrato.foundation.widget.shapeview.view.SuperShapeEditText;

import java.util.ArrayList;

/**
 * 综合搜索
 */
public class CompositeSearchActivity extends BaseActivity {

    /**
     * Holds the tab title and keyword that the search button posts. It is rebuilt while the pager
     * scrolls, so its title tracks the current page, and its keyword is refreshed just before
     * posting.
     */
    private SearchInfoEvent searchInfoEvent;

    XTabLayout mTabLayout;
    ViewPager mViewpager;
    SuperShapeEditText mEditText;
    /**
     * Comes from the intent extra and feeds every fragment factory once. Later searches read the
     * edit box through getKeyword() instead.
     */
    private String keyword;
    String[] titles;

    @Override
    protected int getStatusBarColor() {
        return R.color.colorPrimary;
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_composite_search_layout;
    }

    @Override
    protected void initView() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The order must match the fragments added below. The adapter pairs titles[i] with
        // fragments.get(i), and titles[getCurrentItem()] is read when building the event.
        titles = new String[]{"爆款商品", "商家", "限定商品", "拍卖商品", "动态", "众筹"};
        keyword = getIntent().getStringExtra("keyword");
        fragments.add(HotGoodListFragment.getGoodListFragment(keyword));
        fragments.add(MerchantListFragment.getMerchantListFragment(keyword));
        fragments.add(LimitGoodListFragment.getGoodListFragment(keyword));
        fragments.add(AuctionGoodListFragment.getGoodListFragment(keyword));
        fragments.add(DynamicListFragment.getDiscoverListFragment(1, null, keyword));
        fragments.add(RaiseListFragment.getRaiseListFragment(keyword));


        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        mTabLayout.setupWithViewPager(mViewpager);
        mEditText.setText(keyword);
        // A ViewPager starts on page 0, so the first event uses the first title until the user
        // scrolls.
        searchInfoEvent = new SearchInfoEvent(titles[0], getKeyword());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Reuses the current event object and only overwrites its keyword, so subscribers get the
        // latest typed text with the title of the page last scrolled to.
        findViewById(R.id.txt_search).setOnClickListener(v -> {
            searchInfoEvent.setKeyword(getKeyword());
            BusProvider.getInstance().post(searchInfoEvent);
        });

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // This fires repeatedly while dragging. Here i is the leftmost visible page, which
                // is not always the page that ends up selected, so the pager's current item is used.
                searchInfoEvent = new SearchInfoEvent(titles[mViewpager.getCurrentItem()], getKeyword());
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    protected void initData() {
    }

    /**
     * Reads the edit box live, so the result can differ from the keyword field once the user edits
     * the text.
     */
    private String getKeyword() {
        return mEditText.getText().toString();
    }

}
