/*
 * Screen with a collapsing app bar, four title tabs and a vertical list whose four entries are the
 * values 1 to 4. Tapping a tab colors it red, greys the others and scrolls the list so the
 * matching entry sits at the top. When the list's scroll state changes, the tab for the first
 * visible entry is highlighted instead. As the app bar collapses it fades toward opaque white.
 * TestActivity_ViewBinding fills the view fields and routes tab clicks to onViewClicked, and
 * initView reads those fields, so they must be bound before it runs.
 */
package com.torrato.babipai.ui.raise;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.model.base.BaseModel;

import java.util.ArrayList;

import butterknife.BindView;

public class TestActivity extends BaseActivity {
    @BindView(R.id.tv_titleProject)
    TextView tvTitleProject;
    @BindView(R.id.tv_titleDetail)
    TextView tvTitleDetail;
    @BindView(R.id.tv_titleUpdata)
    TextView tvTitleUpdata;
    @BindView(R.id.tv_titleElv)
    TextView tvTitleElv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Tabs in list order, so titles[i] matches adapter position i; it is filled in initView and
     * must be set before setBackground is first called.
     */
    private TextView[] titles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void initData() {

    }
    /**
     * One-based entry numbers; subtracting one gives the adapter position, e.g. MOVETOTHREE 3 maps
     * to position 2 and to titles[2].
     */
    private  final  int  MOVETOFIRST = 1;
    private  final  int  MOVETOSECOND = 2;
    private  final  int  MOVETOTHREE = 3;
    private  final  int  MOVETOFOUR = 4;
    /**
     * Null until initView runs; onViewClicked scrolls through this manager.
     */
    private LinearLayoutManager linearLayoutManager = null;
    @Override
    protected void initView() {
        appBar.addOnOffsetChangedListener(onOffsetChangedListener);
        titles = new TextView[]{tvTitleProject, tvTitleDetail, tvTitleUpdata, tvTitleElv};
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // These four values are the adapter's items, one per tab.
        ArrayList<Integer> integers = new ArrayList<>();
        integers.add(MOVETOFIRST);
        integers.add(MOVETOSECOND);
        integers.add(MOVETOTHREE);
        integers.add(MOVETOFOUR);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new RaiseDetailAdapter(this,integers));
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a LinearLayoutManager is handled; any other manager type leaves the
                // highlight unchanged.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    //最后一个可见项的位置
                    int lastVisibleItem = linearManager.findLastVisibleItemPosition();
                    //第一个可见项的位置
                    int firstVisibleItem = linearManager.findFirstVisibleItemPosition();
                    // firstVisibleItem is RecyclerView.NO_POSITION (-1) on an empty list, and then
                    // no tab matches, so all four turn grey.
                    setBackground(firstVisibleItem);
                }
            }
        });

    }

    /**
     * Each tab highlights itself before scrolling; the scroll listener may then repaint from
     * whichever entry ends up first visible.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_titleDetail:
                setBackground(MOVETOSECOND - 1);
                MoveToPosition(linearLayoutManager,MOVETOSECOND - 1);
                break;
            case R.id.tv_titleElv:
                setBackground(MOVETOFOUR - 1);
                MoveToPosition(linearLayoutManager,MOVETOFOUR - 1);
                break;
            case R.id.tv_titleProject:
                setBackground(MOVETOFIRST - 1);
                MoveToPosition(linearLayoutManager,MOVETOFIRST - 1);
                break;
            case R.id.tv_titleUpdata:
                setBackground(MOVETOTHREE - 1);
                MoveToPosition(linearLayoutManager,MOVETOTHREE - 1);
                break;
        }
    }

    /**
     * Only the tab at index turns red and the rest take color_333; an index outside 0 to 3 leaves
     * all four grey. The loop bound 4 matches the length of titles.
     */
    private void setBackground(int index) {
        for (int i = 0; i < 4; i++) {
            if (index == i) {
                titles[i].setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                titles[i].setTextColor(mContext.getResources().getColor(R.color.color_333));
            }
        }
    }
    /**
     * Offset i is 0 when fully expanded and grows negative as the bar collapses, down to minus the
     * total scroll range. Example: range 300 and offset -150 give percentage 0.5, newalpha 127 and
     * a view alpha of about 0.498, over a white background with alpha 127.
     */
    AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            //处理alpha渐变
            int absI = Math.abs(i);
            int maxScroll = appBarLayout.getTotalScrollRange();
            float percentage = (float) absI / (float) maxScroll;
            // The cast truncates, so a nearly expanded bar rounds down to alpha 0.
            int newalpha = (int) (percentage * 255);
            appBarLayout.setAlpha(newalpha / 255f);
            appBarLayout.setBackgroundColor(Color.argb(newalpha, 255, 255, 255));
        }
    };
    /**
     * Places entry n at the top edge with zero offset, then turns on stacking from the end on the
     * same manager.
     */
    public static void MoveToPosition(LinearLayoutManager manager, int n) {
        manager.scrollToPositionWithOffset(n, 0);
        manager.setStackFromEnd(true);
    }
}
