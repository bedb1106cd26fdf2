/*
 * Shows a tabbed screen of goods grouped by class, with a countdown to a stored end time and a
 * batch mode for acting on several goods at once. initView starts a one-second timer that redraws
 * the countdown, subscribes to "re_intentData", and asks CkdModle for the class list, from which
 * setClassFyTitleName builds one RestrictedFragment per tab. Taps handled in onViewClicked flip
 * local flags and broadcast keys through NotificationCenter. The fragments react to those keys and
 * post their goods list back, which onNotification keeps in reListBeans. startQuHao sends the
 * selected ids from that list and then broadcasts "re_refreshList", and onDestroy unsubscribes and
 * cancels the timer.
 */
package com.torrato.babipai.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.help.RxTimer;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.ReTitleBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.utils.notification.NotificationCenter;
import com.torrato.babipai.utils.notification.NotificationListener;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.adapter.FragmentPagerAdapter;
import com.torrato.foundation.utils.ArrayUtils;
import com.torrato.foundation.utils.DateUtils;
import com.torrato.foundation.utils.StringUtil;

import java.util.ArrayList;

public class RestrictedActivity extends BaseActivity implements NotificationListener {

    ImageView imgBack;
    TextView tvYaoHao;
    XTabLayout tabLayout;
    ViewPager viewpager;
    TextView mTxtTimeTitle;
    TextView tvTime;
    RelativeLayout llTime;
    ImageView imgSelectAll;
    TextView tvSelectAll;
    TextView tvQuHao;
    LinearLayout llBottom;

    /**
     * Created in initView, ticks once a second to redraw the countdown, and is cancelled in
     * onDestroy.
     */
    RxTimer rxTimer;
    /**
     * Set in initView and again in onResume, but only initView compares it with the end time.
     */
    private long timeMillisNow;
    private Boolean isPiLiang = false;//当期批量模式
    private Boolean isSelectAll = false;//是否选择全部  默认否
    private CkdModle ckdModle = null;
    private ArrayList<Fragment> restrictedListFragments = new ArrayList<>();
    /**
     * Null until a fragment posts "re_intentData"; each post replaces it with the posting page's
     * whole list, so it holds the list of whichever page posted last.
     */
    private ArrayList<DpGoodsModel> reListBeans = null;
    /**
     * Rebuilt from scratch on each startQuHao call.
     */
    private StringBuilder stringBuilder = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_restricted;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.app_color;
    }


    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        timeMillisNow = System.currentTimeMillis();
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {
        //设置时间
        timeMillisNow = System.currentTimeMillis();
        // bk_end_time is multiplied by 1000 to compare with System.currentTimeMillis, so it is
        // taken as seconds: a stored 90 becomes 90000 ms.
        long end = DatasStore.getSystemModel().bk_end_time;
        long endTime = end * 1000;

        // Once the end has passed, both countdown views are hidden. Otherwise the text is set here
        // at once, so it does not wait a second for the first tick.
        if (endTime < timeMillisNow) {
            llTime.setVisibility(View.GONE);
            mTxtTimeTitle.setVisibility(View.GONE);
        } else {
            mTxtTimeTitle.setVisibility(View.VISIBLE);
            tvTime.setText(DateUtils.getTime_difference(endTime));
        }
        rxTimer = new RxTimer();
        // The lambda captures endTime as fixed here, and the timer starts in both branches above,
        // so it keeps writing to tvTime even when its row is hidden.
        rxTimer.interval(1000, number -> tvTime.setText(DateUtils.getTime_difference(endTime)));
        // Registered before the class list is requested, so lists posted by the fragments are
        // received.
        NotificationCenter.defaultCenter.addListener("re_intentData", this);
        //分类列表
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        // On failure the screen closes after the toast, because no tabs can be built without the
        // class list.
        ckdModle.class_list(new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                // Unchecked cast: the callback's Object is taken to be the list of ReTitleBean.
                ArrayList<ReTitleBean> re = (ArrayList<ReTitleBean>) object;
                setClassFyTitleName(re);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
                finish();
            }
        });
    }

    /**
     * Builds titles and fragments side by side, so index i names page i. Classes A (id 5) and B
     * (id 9) give titles "全部", A, B and fragments for ids 0, 5 and 9. A null or empty list adds
     * neither, leaving the pager with no pages.
     */
    private void setClassFyTitleName(ArrayList<ReTitleBean> re) {

        ArrayList<String> list = new ArrayList<>();
        if (re != null && re.size() != 0) {
            list.add("全部");
            restrictedListFragments.add(RestrictedFragment.newInstance(0));
            for (int i = 0; i < re.size(); i++) {
                list.add(re.get(i).getName());
                restrictedListFragments.add(RestrictedFragment.newInstance(re.get(i).getId()));
            }
        }
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), ArrayUtils.getStringArray(list), restrictedListFragments));
        // Called after setAdapter, so the tabs are created from the adapter's titles.
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    protected void initData() {

    }


    /**
     * Click handler that RestrictedActivity_ViewBinding attaches to five views; each case only
     * changes local state and posts a notification, and the fragments do the list work.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_selectAll:
            case R.id.tv_selectAll:
                // Select-all is acted on only by the page on screen, while cancelling it clears
                // the selection on every page, as RestrictedFragment.onNotification shows.
                if (isSelectAll) {
                    isSelectAll = false;
                    imgSelectAll.setImageResource(R.mipmap.ic_circle_unselect);
                    //全选状态切换。
                    NotificationCenter.defaultCenter.postNotification("re_piLiang_selectAll_cancle");
                } else {
                    isSelectAll = true;
                    imgSelectAll.setImageResource(R.mipmap.ic_circle_select);
                    //全选状态切换。
                    NotificationCenter.defaultCenter.postNotification("re_piLiang_selectAll");
                }
                break;

            case R.id.tv_yaoHao:
                // Entering batch mode shows the bottom bar, and the fragments show their select
                // circles and turn off pull-to-refresh. Leaving it hides the bar and reverses
                // both.
                if (isPiLiang) {
                    isPiLiang = false;
                    tvYaoHao.setText("批量摇号");
                    llBottom.setVisibility(View.GONE);
                    NotificationCenter.defaultCenter.postNotification("re_piLiang_cancle");
                } else {
                    isPiLiang = true;
                    tvYaoHao.setText("取消");
                    llBottom.setVisibility(View.VISIBLE);
                    NotificationCenter.defaultCenter.postNotification("re_piLiang");
                }
                break;
            case R.id.tv_quHao:
                /**
                 * 取号操作
                 */
                startQuHao();
                break;
        }
    }

    /**
     * Joins the ids of selected goods with commas, e.g. selected ids 12 and 40 give "12,40". If
     * the list is non-empty but nothing is selected, the user is asked to select goods first.
     */
    private void startQuHao() {

        // A null list means no page has posted yet, that is, no circle was tapped and select-all
        // was never applied.
        if (reListBeans != null && reListBeans.size() != 0) {
            stringBuilder = new StringBuilder();
            for (int i = 0; i < reListBeans.size(); i++) {
                if (reListBeans.get(i).getSelect()) {
                    // An empty builder marks the first selected id, which is appended without a
                    // comma; every later id gets one.
                    if (StringUtil.isEmpty(stringBuilder.toString())) {
                        stringBuilder.append("" + reListBeans.get(i).id);
                    } else {
                        stringBuilder.append("," + reListBeans.get(i).id);
                    }
                }
            }
            if (StringUtil.isEmpty(stringBuilder.toString())) {
                ToastUtils.show("请先选择商品!");
                return;
            }
            if (ckdModle == null) {
                ckdModle = new CkdModle();
            }

            // On success every page is told to reload through "re_refreshList". On failure only
            // the error is shown and the selection stays as it was.
            ckdModle.get_lot_num(stringBuilder.toString(), new BaseModel.BaseModelIB() {
                @Override
                public void successful(Object object) {
                    ToastUtils.show("摇号成功");
                    NotificationCenter.defaultCenter.postNotification("re_refreshList");
                }

                @Override
                public void failed(ResultsModel resultsModel) {
                    ToastUtils.show(resultsModel.getErrorMsg());
                }
            });
        } else {
            ToastUtils.show("请先选择商品!");
        }
    }

    /**
     * Handles only "re_intentData", storing the posted object as the goods list without checking
     * its type; every other key returns false.
     */
    @Override
    public boolean onNotification(Notification notification) {
        if (notification == null) return false;
        if (notification.key.equals("re_intentData")) {
            reListBeans = (ArrayList<DpGoodsModel>) notification.object;
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops fragment posts from reaching this destroyed activity, and
        // cancelling the timer stops ticks that write to tvTime.
        NotificationCenter.defaultCenter.removeListener(this);
        if (rxTimer != null) {
            rxTimer.cancel();
        }
    }
}
