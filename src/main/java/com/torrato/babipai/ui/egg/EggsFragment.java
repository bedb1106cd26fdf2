/*
 * Shows the egg levels as tabs above an image of the selected level, and opens the detail screen
 * for that level. initData requests the level list. initTab adds one tab per level and shows the
 * first level's image, then keeps levelModel and the image in step with tab selection. Tapping the
 * image passes the current levelModel to EggsDetailFragment, which preselects the matching tab.
 */
package com.torrato.babipai.ui.egg;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseFragment;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpEggLevelModel;
import com.torrato.babipai.model.method.EggModel;
import com.torrato.babipai.widget.carousel.CarouselLayoutManager;
import com.torrato.babipai.widget.carousel.CarouselZoomPostLayoutListener;
import com.torrato.babipai.widget.carousel.CenterScrollListener;
import com.torrato.babipai.widget.carousel.DefaultChildSelectionListener;
import com.torrato.foundation.glide.ImageLoader;

import java.util.ArrayList;

public class EggsFragment extends BaseFragment<EggModel> {
    @BindView(R.id.tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.iv_egg_image)
    ImageView mIvEggs;

    /**
     * The level whose image is shown and which an image tap hands on; null until the list arrives,
     * or when the list is empty.
     */
    DpEggLevelModel levelModel;

    @Override
    public int getLayoutId() {
        return R.layout.eggs_fragment_layout;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        getEggsList();
    }

    @Override
    protected EggModel createModel() {
        return new EggModel();
    }

    private void initTab(ArrayList<DpEggLevelModel> detailModels) {

        for (int i = 0; i < detailModels.size(); i++) {
            XTabLayout.Tab tab = mTabLayout.newTab();
            tab.setTag(detailModels.get(i));
            tab.setText(detailModels.get(i).name);
            mTabLayout.addTab(tab);
        }

        // The first level is taken as current directly, because the selection listener is attached
        // only afterwards. An empty list leaves levelModel null and the image unset.
        if (detailModels.size() > 0) {
            levelModel = detailModels.get(0);
            ImageLoader.loadImage(getActivity(), mIvEggs, detailModels.get(0).image);
        }
        mTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                levelModel = (DpEggLevelModel) tab.getTag();
                // The tag stored when building the tab carries the level, so its image loads
                // without a lookup.
                ImageLoader.loadImage(getActivity(), mIvEggs, levelModel.image);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        // The handler is attached only once the list has arrived, so earlier taps do nothing. It
        // reads levelModel at tap time, so it opens the level selected at that moment.
        mIvEggs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.startActivity(getActivity(), EggsDetailFragment.class, levelModel);
            }
        });
    }

    /**
     * Failure is ignored, which leaves the tab bar empty and the image without a click handler.
     */
    private void getEggsList() {
        new EggModel().egg_list(new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                ArrayList<DpEggLevelModel> detailModels = (ArrayList<DpEggLevelModel>) data;
                initTab(detailModels);
            }

            @Override
            public void failed(ResultsModel resultsModel) {

            }
        });
    }

    private void initRecyclerView(RecyclerView recyclerView, CarouselLayoutManager layoutManager) {
        final CarouselZoomPostLayoutListener postLayoutListener = new CarouselZoomPostLayoutListener();
        layoutManager.setPostLayoutListener(postLayoutListener);
        layoutManager.setMaxVisibleItems(2);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new CenterScrollListener());
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(@NonNull final RecyclerView recyclerView,
                                            @NonNull final CarouselLayoutManager carouselLayoutManager,
                                            @NonNull final View v) {
                final int position = recyclerView.getChildLayoutPosition(v);
            }
        }, recyclerView, layoutManager);
    }
}
