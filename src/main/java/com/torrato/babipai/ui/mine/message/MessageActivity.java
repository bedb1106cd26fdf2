/*
 * Hosts the message centre: three MessageFragment pages, one per MessageType (notice, comment,
 * like), shown in a ViewPager under an XTabLayout, plus a title-bar action that marks messages
 * read. initView needs messageTabLayout and messageViewpager to be filled by
 * MessageActivity_ViewBinding before it runs. The all-read request reports success through
 * BusProvider as an UpdateMessageCountEvent. Each MessageFragment on the same bus uses that event
 * to clear its unread dots locally. initData posts a RefreshPageEvent when the screen opens.
 */
package com.torrato.babipai.ui.mine.message;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.example.dependencies.BusProvider;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.enums.MessageType;
import com.torrato.babipai.even.RefreshPageEvent;
import com.torrato.babipai.even.UpdateMessageCountEvent;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.adapter.FragmentPagerAdapter;
import com.torrato.foundation.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class MessageActivity extends BaseActivity<BaseModel> {

    XTabLayout messageTabLayout;
    ViewPager messageViewpager;
    /**
     * Tab titles are matched to fragments by index, so their order must follow the three add calls
     * in initView.
     */
    private String[] titles = new String[]{"通知", "评论", "赞"};
    /**
     * Pages handed to the pager adapter; filled only in initView.
     */
    private ArrayList<Fragment> messageListFragments = new ArrayList<>();
    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        // The right-hand text action runs makeAllMessageRead, and the whole bar uses app_color as
        // its background.
        NavigationBar.getInstance(this).setTitle("消息").setRightText("全部已读").setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               makeAllMessageRead();
            }
        }).setBackgroundColor(R.color.app_color).builder();
    }

    @Override
    protected void initData() {
        BusProvider.getInstance().post(new RefreshPageEvent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.colorPrimary;
    }

    @Override
    protected void initView() {
        // The order of these adds fixes the tab order: index 0 is the notice page, 1 comments, 2
        // likes, matching titles.
        messageListFragments.add(MessageFragment.newInstance(MessageType.通知.getCode()));
        messageListFragments.add(MessageFragment.newInstance(MessageType.评论.getCode()));
        messageListFragments.add(MessageFragment.newInstance(MessageType.赞.getCode()));
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), titles, messageListFragments);
        messageViewpager.setAdapter(adapter);
        // Three tabs are shown at once, one per page.
        messageTabLayout.setxTabDisplayNum(3);
        // Linked after setAdapter so the tabs can be built from the adapter's pages.
        messageTabLayout.setupWithViewPager(messageViewpager);
    }

    private void makeAllMessageRead() {
        CkdModle ckdModle = new CkdModle();
        // Passes the index of the visible page (0, 1 or 2), so what the request covers depends on
        // the tab order set in initView.
        ckdModle.make_all_msg_read(messageViewpager.getCurrentItem(), new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                // On success, posts an update built with true; the fragments then mark their
                // loaded items read without reloading.
                BusProvider.getInstance().post(new UpdateMessageCountEvent(true));
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                // Failure only shows the server's error text and leaves the lists as they were.
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    @Override
    protected boolean needRegisterEvent() {
        // Returns true to the base class's event-registration hook.
        return true;
    }

}
