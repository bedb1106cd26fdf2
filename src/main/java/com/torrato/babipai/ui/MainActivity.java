/*
 * Shows one of five tab fragments in fl_content through the RadioGroup: selectTab checks a radio
 * button, its change listener maps the id to an index, and showTab swaps fragments. Fragments are
 * created lazily, tagged "tab" plus the index and kept in mFragments, with mCurrent remembering
 * the visible one. A MessageEvent with code 9 finishes the screen.
 */
package com.torrato.babipai.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.squareup.otto.Subscribe;
import com.torrato.babipai.R;
import com.torrato.babipai.even.ChangeTabEvent;
import com.torrato.babipai.even.MessageEvent;
import com.torrato.babipai.base.UiActivity;
import com.torrato.babipai.ui.attention.AttentionFragment;
import com.torrato.babipai.ui.dynamic.DynamicFragment;
import com.torrato.babipai.ui.egg.EggsFragment;
import com.torrato.babipai.ui.home.HomeFragment;
import com.torrato.babipai.ui.mine.MineFragment;
import com.torrato.babipai.utils.versionmanager.VersionManager;

/**
 * 主页面：首页、关注、动态、彩蛋、我的五个标签。标签序号由 "data" 或 ChangeTabEvent 给出。
 */
public class MainActivity extends UiActivity {
    private static final int[] TAB_IDS = {R.id.rb_home, R.id.rb_attention, R.id.rb_dynamic, R.id.rb_eggs, R.id.rb_mine};
    private final Fragment[] mFragments = new Fragment[TAB_IDS.length];
    private RadioGroup mRgTab;
    /**
     * Starts at -1 so the first showTab call never returns early.
     */
    private int mCurrent = -1;

    public static void forward(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setTitleBar() {
    }

    @Override
    protected void initView() {
        mRgTab = findViewById(R.id.rg_tab);
        mRgTab.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == checkedId) {
                    showTab(i);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, the first tab; selectTab needs mRgTab, which initView sets.
        selectTab(getIntent().getIntExtra("data", 0));
        VersionManager.getInstance().checkVersion(VersionManager.VersionType.DEFAULT9);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent keeps getIntent in step with the latest extras.
        setIntent(intent);
        selectTab(intent.getIntExtra("data", 0));
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    @Subscribe
    public void changeTab(ChangeTabEvent event) {
        selectTab(event.getPosition());
    }

    @Subscribe
    public void close(MessageEvent event) {
        if (event.code == 9) {
            finish();
        }
    }

    private void selectTab(int index) {
        // Out-of-range indexes such as 7 are ignored; checking an already-checked id fires no
        // change event, so the tab stays as it is.
        if (index >= 0 && index < TAB_IDS.length) {
            mRgTab.check(TAB_IDS[index]);
        }
    }

    private void showTab(int index) {
        if (index == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (mFragments[i] == null) {
                // Recovers fragments the FragmentManager restored after recreation by their tag,
                // so a new copy is not added on top of the old one.
                mFragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            if (i != index && mFragments[i] != null) {
                transaction.hide(mFragments[i]);
            }
        }
        if (mFragments[index] == null) {
            mFragments[index] = createFragment(index);
            transaction.add(R.id.fl_content, mFragments[index], "tab" + index);
        } else {
            transaction.show(mFragments[index]);
        }
        // Allows committing after state has been saved, so a tab change that arrives late, for
        // example from an event, does not throw; such a change may be lost on restore.
        transaction.commitAllowingStateLoss();
        mCurrent = index;
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 1:
                return new AttentionFragment();
            case 2:
                return new DynamicFragment();
            case 3:
                return new EggsFragment();
            case 4:
                return new MineFragment();
            // Index 0 and any unmatched value give the home fragment; for example index 3 adds an
            // EggsFragment tagged "tab3".
            default:
                return new HomeFragment();
        }
    }
}
