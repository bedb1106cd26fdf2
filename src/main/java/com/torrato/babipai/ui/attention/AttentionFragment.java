/*
 * Hosts a two-page pager: page 0 lists merchants and page 1 lists followed stores. The radio group
 * and the pager keep each other in step, with the attention button tied to page 1 and every other
 * choice to page 0. The same mapping is applied when a ChangeAttentionTabEvent arrives on the
 * event bus. The search button opens the search screen in merchant-search mode, and the
 * user-attention text opens the follow list of the current member.
 */
package com.torrato.babipai.ui.attention;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseFragment;
import com.torrato.babipai.enums.SearchType;
import com.torrato.babipai.even.ChangeAttentionTabEvent;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.bean.DpMemberModel;
import com.torrato.babipai.model.method.GoodsModel;
import com.torrato.babipai.ui.mine.activity.FollowAndFansListActivity;
import com.torrato.babipai.ui.search.SearchActivity;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.foundation.adapter.BaseFragmentAdapter;
import com.torrato.foundation.widget.CustomRadioGroup;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;

/**
 * 注意 这里查找的用户  其实是 商家 ，不是用户
 */
public class AttentionFragment extends BaseFragment<GoodsModel> {
    @BindView(R.id.radio_attention)
    RadioButton mRadioAttention;
    @BindView(R.id.radio_business)
    RadioButton mRadioBusiness;
    @BindView(R.id.radio_group)
    CustomRadioGroup mRadioGroup;
    @BindView(R.id.txt_search)
    SuperShapeTextView mTxtSearch;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.txt_user_attention)
    TextView mTxtUserAttention;

    @Override
    public int getLayoutId() {

        return R.layout.fragment_attention_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mViewPager.setCurrentItem(1);
        mTxtUserAttention.setOnClickListener(v -> {
            DpMemberModel dpMemberModel = DatasStore.getCurMember();
            // Uses the member currently held in DatasStore, so the follow list opened is the
            // signed-in member's own.
            FollowAndFansListActivity.showFollowListActivity(mContext, dpMemberModel.id);
        });
        // Any checked id other than the attention button maps to page 0, the merchant list.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_attention) {
                mViewPager.setCurrentItem(1);
            } else {
                mViewPager.setCurrentItem(0);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors the radio-group mapping in reverse, so that swiping the pager also moves
                // the radio selection.
                if (position == 1) {
                    mRadioGroup.check(R.id.radio_attention);
                } else {
                    mRadioGroup.check(R.id.radio_business);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The order of adds fixes the page indexes used by both listeners and by refreshTab: the
        // merchant list is page 0 and the attention list is page 1.
        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new MainMerchantListFragment());
        mFragments.add(new AttentionListFragment());
        mViewPager.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(), mFragments));
    }

    @Override
    protected boolean needRegisterEvent() {
        // Returning true asks BaseFragment to register this fragment for events; refreshTab is
        // reached only while that registration is in place.
        return true;
    }

    @Override
    protected GoodsModel createModel() {
        return new GoodsModel();
    }

    @OnClick(R.id.txt_search)
    public void onClick(View view) {
        // Butter Knife routes only txt_search here, but the id is still checked before opening
        // SearchActivity with the merchant search type.
        if (view.getId() == R.id.txt_search) {
            IntentHelper.startActivity(getActivity(), SearchActivity.class, SearchType.商户搜索);
        }
    }

    @Subscribe
    public void refreshTab(ChangeAttentionTabEvent changeAttentionTabEvent) {
        // The event position is used directly as the page index. For example, position 1 selects
        // the attention page and checks its button, while 0 or any other value checks the business
        // button.
        int position = changeAttentionTabEvent.getPosition();
        mViewPager.setCurrentItem(position);
        if (position == 1) {
            mRadioGroup.check(R.id.radio_attention);
        } else {
            mRadioGroup.check(R.id.radio_business);
        }
    }
}
