/*
 * Hosts two tabbed pages of dynamic lists and two header actions: picking images to start
 * publishing, and opening search. initView builds both list fragments and hands them, with the tab
 * titles, to a pager adapter, then links the tab layout to the pager. The view fields are assigned
 * by the companion binding class, whose listeners call onClick. The add action asks for camera and
 * storage permissions and opens the image picker, and onActivityResult passes the chosen paths to
 * PublishActivity.
 */
package com.torrato.babipai.ui.dynamic;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.androidkun.xtablayout.XTabLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseFragment;
import com.torrato.babipai.enums.SearchType;
import com.torrato.babipai.help.ImagePickerHelper;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.ui.publish.PublishActivity;
import com.torrato.babipai.ui.publish.enums.PubishType;
import com.torrato.babipai.ui.search.SearchActivity;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.adapter.FragmentPagerAdapter;
import com.torrato.foundation.utils.ArrayUtils;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragment extends BaseFragment<BaseModel> {


    ImageView mIvAdd;

    SuperShapeTextView mTxtSearch;
    XTabLayout mTabLayout;
    ViewPager mViewPager;

    /**
     * Tab titles, in the same order as the fragments added in initView; both must have the same
     * count.
     */
    private String[] titles = {"热门", "关注"};

    public static DynamicFragment getInStance() {
        return new DynamicFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.discover_fragment_layout;
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void initView() {
        ArrayList<Fragment> fragmentLists = new ArrayList<>();
        // The first page uses list mode 2 with no be_id. The second uses mode 1 with the current
        // member's id, so DatasStore.getCurMember() must return a member by the time the view is
        // built.
        fragmentLists.add(DynamicListFragment.getDiscoverListFragment(2, null,""));
        fragmentLists.add(DynamicListFragment.getDiscoverListFragment(1, DatasStore.getCurMember().id + "",""));
        //viewpager加载adapter
        FragmentPagerAdapter tabAdapter = new FragmentPagerAdapter(getChildFragmentManager(), titles, fragmentLists);
        mViewPager.setAdapter(tabAdapter);
        // Called after setAdapter so the tab layout has the adapter's pages to mirror.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initData() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                chooseImage();
                break;

            case R.id.txt_search:
                IntentHelper.startActivity(getActivity(), SearchActivity.class, SearchType.动态搜索);
                break;
        }
    }


    private void chooseImage() {
        // RxPermissions emits a single true only when all three permissions are granted; refusing
        // any one shows the toast and skips the picker.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(b -> {
                    if (b) {
                        ImagePickerHelper.getInstance().selectImage(this, 9);
                    } else {
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 1 is handled; a cancelled picker or any other
        // request does nothing beyond the super call.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            // showPublishActivity takes an ArrayList, while Matisse returns a List, so the paths
            // go through ArrayUtils.getCloneList first.
            ArrayList<String> uri = ArrayUtils.getCloneList(mSelected);
            PublishActivity.showPublishActivity(getActivity(), uri, PubishType.IMAGE);

        }
    }
}
