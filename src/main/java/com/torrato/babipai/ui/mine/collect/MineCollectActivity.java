/*
 * Hosts the three collection tabs (goods, dynamic and crowdfunding) in a ViewPager, with an
 * edit/done button and a bottom bar for select-all and delete. It talks to the tab fragments only
 * through NotificationCenter string keys. It posts edit-mode and select-all flags to the current
 * tab's fragment and receives each fragment's item list in return. It then builds a
 * comma-separated id list from the selected items for del_my_col and, on success, posts the
 * matching refresh key. Switching pages resets edit and select state in all three fragments.
 */
package com.torrato.babipai.ui.mine.collect;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.CollectDynamicBean;
import com.torrato.babipai.model.bean.CollectGoodsBean;
import com.torrato.babipai.model.bean.CollectRaiseBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.ui.dynamic.DynamicListFragment;
import com.torrato.babipai.utils.notification.NotificationCenter;
import com.torrato.babipai.utils.notification.NotificationListener;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.adapter.FragmentPagerAdapter;
import com.torrato.foundation.utils.StringUtil;

import java.util.ArrayList;

public class MineCollectActivity extends BaseActivity implements NotificationListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.colloge_tabLayout)
    XTabLayout collogeTabLayout;
    @BindView(R.id.tv_colloge_update)
    TextView tvCollogeUpdate;
    @BindView(R.id.colloge_viewpager)
    ViewPager collogeViewpager;
    @BindView(R.id.img_selectAll)
    ImageView imgSelectAll;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Tab titles in the same order as the fragments added in initView. Each title's index becomes
     * the collogeType value for that page.
     */
    private String[] titles = new String[]{"商品", "动态", "众筹"};
    private ArrayList<Fragment> collogeListFragments = new ArrayList<>();

    private int collogeType;//0--收藏商品；1--收藏动态；2--收藏众筹项目

    /**
     * Payload of the select-all keys. It is flipped only by select() and reset to 0 on a page
     * change.
     */
    private int isSeleceAll;//0--未全选  1--全选

    private int isUpdate = 0;//0--编辑按钮  1--完成按钮

    private CkdModle ckdModle = null;

    /**
     * Drives the select-all icon. onViewClicked flips it right before select() flips isSeleceAll,
     * so the two change together.
     */
    private boolean isSelectAll = false;//是否全选

    /**
     * Latest list posted by each fragment. Each stays null until that fragment posts, and
     * deleteColloge then shows an error toast instead of sending a request.
     */
    private ArrayList<CollectGoodsBean> collogeGoodsList = null;
    private ArrayList<CollectDynamicBean> collogeActiveList = null;
    private ArrayList<CollectRaiseBean> collogeRaiseList = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycolloge;
    }

    @Override
    protected void initView() {

        // The two back keys end edit mode on this screen, and the other three deliver each
        // fragment's current list.
        NotificationCenter.defaultCenter.addListener("colloge_goods_back", this);
        NotificationCenter.defaultCenter.addListener("colloge_raise_back", this);
        NotificationCenter.defaultCenter.addListener("goods_select_all_data", this);
        NotificationCenter.defaultCenter.addListener("active_select_all_data", this);
        NotificationCenter.defaultCenter.addListener("colloge_raise_intent", this);


        // The order must match titles, because the selected page index is used as collogeType.
        collogeListFragments.add(CollectGoodsFragment.newInstance());
        collogeListFragments.add(CollectDynamicFragment.newInstance());
        collogeListFragments.add(CollectRaiseFragment.newInstance());
        collogeViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), titles, collogeListFragments));
        collogeTabLayout.setxTabDisplayNum(titles.length);
        collogeTabLayout.setupWithViewPager(collogeViewpager);
        collogeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching tabs clears select-all and ends edit mode. Both resets are posted to
                // all three fragments, not just the new one, so no tab is left in edit or selected
                // state.
                collogeType = position;
                isSeleceAll = 0;
                imgSelectAll.setImageResource(R.mipmap.ic_circle_unselect);
                isSelectAll = false;
                NotificationCenter.defaultCenter.postNotification("goods_select_all", isSeleceAll);
                NotificationCenter.defaultCenter.postNotification("active_select_all", isSeleceAll);
                NotificationCenter.defaultCenter.postNotification("colloge_raise_selectAll", isSeleceAll);
                tvCollogeUpdate.setText("编辑");
                llBottom.setVisibility(View.GONE);
                isUpdate = 0;
                NotificationCenter.defaultCenter.postNotification("goods_select_uptada", isUpdate);
                NotificationCenter.defaultCenter.postNotification("colloge_active_updata", isUpdate);
                NotificationCenter.defaultCenter.postNotification("colloge_raise_updata", isUpdate);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    /**
     * The select-all icon and its label share one branch, so tapping either toggles the same
     * state.
     */
    @OnClick({R.id.img_back, R.id.tv_colloge_update, R.id.img_selectAll, R.id.img_delete, R.id.tv_selectAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_colloge_update:
                toUpdata();
                break;
            case R.id.img_selectAll:
            case R.id.tv_selectAll:
                // The icon is flipped here, and select() then flips the matching int flag and
                // notifies the current tab.
                if (isSelectAll) {
                    imgSelectAll.setImageResource(R.mipmap.ic_circle_unselect);
                    isSelectAll = false;
                } else {
                    imgSelectAll.setImageResource(R.mipmap.ic_circle_select);
                    isSelectAll = true;
                }
                select();
                break;
            case R.id.img_delete:
                deleteColloge();
                break;
        }
    }

    /**
     * 编辑
     */
    private void toUpdata() {
        // Toggles between edit (1, bottom bar shown, button reads done) and done (0). Only the
        // current tab's fragment is told, chosen by collogeType, and any value above 1 goes to the
        // crowdfunding tab.
        if (isUpdate == 0) {
            isUpdate = 1;
            llBottom.setVisibility(View.VISIBLE);
            tvCollogeUpdate.setText("完成");
        } else {
            isUpdate = 0;
            llBottom.setVisibility(View.GONE);
            tvCollogeUpdate.setText("编辑");
        }

        if (collogeType == 0) {
            NotificationCenter.defaultCenter.postNotification("goods_select_uptada", isUpdate);
        } else if (collogeType == 1) {
            NotificationCenter.defaultCenter.postNotification("colloge_active_updata", isUpdate);
        } else {
            NotificationCenter.defaultCenter.postNotification("colloge_raise_updata", isUpdate);
        }
    }

    /**
     * 删除收藏
     */
    private void deleteColloge() {
        // Created on the first delete and reused after that.
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        if (collogeType == 0) {//商品
            if (collogeGoodsList != null && collogeGoodsList.size() != 0) {
                // Joins the ids of the selected items with commas, so selected ids 5 and 9 give
                // "5,9". The emptiness check decides whether a separator comes before the next id.
                StringBuilder idsBuilder = new StringBuilder();
                for (int i = 0; i < collogeGoodsList.size(); i++) {
                    if (collogeGoodsList.get(i).isSelect()) {
                        if (StringUtil.isEmpty(idsBuilder.toString())) {
                            idsBuilder.append("" + collogeGoodsList.get(i).getId());
                        } else {
                            idsBuilder.append("," + collogeGoodsList.get(i).getId());
                        }
                    }
                }
                // When nothing is selected, a toast is shown and no request is made.
                if (StringUtil.isEmpty(idsBuilder.toString())) {
                    ToastUtils.show("您还未选择哦！");
                    return;
                }
                // On success the goods fragment is asked to reload, and on failure the server's
                // message is shown. Edit mode and select-all are left as they are.
                ckdModle.del_my_col(idsBuilder.toString(), new BaseModel.BaseModelIB() {
                    @Override
                    public void successful(Object data) {
                        ToastUtils.show("操作成功");
                        NotificationCenter.defaultCenter.postNotification("colloge_goods_refresh");
                    }

                    @Override
                    public void failed(ResultsModel model) {
                        ToastUtils.show(model.getErrorMsg());
                    }
                });
            } else {
                // Reached when the goods fragment has not posted its list yet or posted an empty
                // one.
                ToastUtils.show("参数错误，请退出重试或联系客服!");
            }
        } else if (collogeType == 1) {//动态
            // Same steps as the goods branch, using the dynamic list and the dynamic refresh key.
            if (collogeActiveList != null && collogeActiveList.size() != 0) {
                StringBuilder idsBuilder = new StringBuilder();
                for (int i = 0; i < collogeActiveList.size(); i++) {
                    if (collogeActiveList.get(i).isSelect()) {
                        if (StringUtil.isEmpty(idsBuilder.toString())) {
                            idsBuilder.append("" + collogeActiveList.get(i).getId());
                        } else {
                            idsBuilder.append("," + collogeActiveList.get(i).getId());
                        }
                    }
                }
                if (StringUtil.isEmpty(idsBuilder.toString())) {
                    ToastUtils.show("您还未选择哦！");
                    return;
                }
                ckdModle.del_my_col(idsBuilder.toString(), new BaseModel.BaseModelIB() {
                    @Override
                    public void successful(Object data) {
                        ToastUtils.show("操作成功");
                        NotificationCenter.defaultCenter.postNotification("colloge_active_refresh");
                    }

                    @Override
                    public void failed(ResultsModel model) {
                        ToastUtils.show(model.getErrorMsg());
                    }
                });
            } else {
                ToastUtils.show("参数错误，请退出重试或联系客服!");
            }
        } else {//众筹
            // Crowdfunding items are identified by the id inside crowd_info, not by an id on the
            // bean itself.
            if (collogeRaiseList != null && collogeRaiseList.size() != 0) {
                StringBuilder idsBuilder = new StringBuilder();
                for (int i = 0; i < collogeRaiseList.size(); i++) {
                    if (collogeRaiseList.get(i).isSelect()) {
                        if (StringUtil.isEmpty(idsBuilder.toString())) {
                            idsBuilder.append("" + collogeRaiseList.get(i).getCrowd_info().getId());
                        } else {
                            idsBuilder.append("," + collogeRaiseList.get(i).getCrowd_info().getId());
                        }
                    }
                }
                if (StringUtil.isEmpty(idsBuilder.toString())) {
                    ToastUtils.show("您还未选择哦！");
                    return;
                }
                ckdModle.del_my_col(idsBuilder.toString(), new BaseModel.BaseModelIB() {
                    @Override
                    public void successful(Object data) {
                        ToastUtils.show("操作成功");
                        // CollectRaiseFragment handles this key by calling onRefresh.
                        NotificationCenter.defaultCenter.postNotification("colloge_raise_refresh");
                    }

                    @Override
                    public void failed(ResultsModel model) {
                        ToastUtils.show(model.getErrorMsg());
                    }
                });
            } else {
                ToastUtils.show("参数错误，请退出重试或联系客服!");
            }
        }
    }

    /**
     * 全选
     */
    private void select() {
        // Flips the flag and posts it only to the current tab's fragment. For the crowdfunding
        // tab, 1 selects every item and any other value clears them all.
        if (isSeleceAll == 0) {
            isSeleceAll = 1;
        } else {
            isSeleceAll = 0;
        }
        if (collogeType == 0) {
            NotificationCenter.defaultCenter.postNotification("goods_select_all", isSeleceAll);
        } else if (collogeType == 1) {
            NotificationCenter.defaultCenter.postNotification("active_select_all", isSeleceAll);
        } else {
            NotificationCenter.defaultCenter.postNotification("colloge_raise_selectAll", isSeleceAll);
        }
    }

    @Override
    public boolean onNotification(Notification notification) {
        // Each data key replaces the stored list for its tab, and deleteColloge later reads the
        // select flags of the items in that list.
        if (notification != null && notification.key.equals("goods_select_all_data")) {
            this.collogeGoodsList = (ArrayList<CollectGoodsBean>) notification.object;
        } else if (notification != null && notification.key.equals("active_select_all_data")) {
            this.collogeActiveList = (ArrayList<CollectDynamicBean>) notification.object;
        } else if (notification != null && notification.key.equals("colloge_raise_intent")) {
            this.collogeRaiseList = (ArrayList<CollectRaiseBean>) notification.object;
        } else if (notification.key.equals("colloge_goods_back") || notification.key.equals("colloge_raise_back")) {
            isUpdate = 0;
            llBottom.setVisibility(View.GONE);
            tvCollogeUpdate.setText("编辑");
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes this activity from the notification center so no more keys are delivered to
        // it.
        NotificationCenter.defaultCenter.removeListener(this);
    }
}
