/*
 * Shows one egg level in detail and lets the user water it. initData requests the level list, and
 * initTab builds one tab per level, preselects the level passed in the fragment arguments and
 * fetches its detail; each later tab selection fetches detail again. Detail replies fill the
 * points, progress bar, level text and images through initEggDetail. The watering button calls
 * make_egg_in for the current level and then refetches its detail. The levelModel field is shared
 * by all these steps and holds the level whose detail the screen should show.
 */
package com.torrato.babipai.ui.egg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseFragment;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpEggLevelModel;
import com.torrato.babipai.model.method.EggModel;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.widget.HorProgressView;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;

public class EggsDetailFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.head_image)
    RoundedImageView mHeadImage;
    @BindView(R.id.txt_integral)
    SuperShapeTextView mTxtIntegral;
    @BindView(R.id.progress)
    HorProgressView mProgress;
    @BindView(R.id.iv_egg_image)
    ImageView mImage;
    @BindView(R.id.txt_water)
    SuperShapeTextView mTxtWater;
    @BindView(R.id.txt_progress)
    TextView mTxtProgress;
    @BindView(R.id.txt_level)
    TextView mTxtLevel;
    @BindView(R.id.tabLayout)
    XTabLayout mTabLayout;

    /**
     * Set by initTab, by tab selection and by each accepted detail reply; it stays null until the
     * level list arrives, which is why make_egg_in checks it.
     */
    private DpEggLevelModel levelModel;

    @Override
    public int getLayoutId() {
        return R.layout.eggs_detail_layout;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        getEggsList();
    }

    /**
     * The listener is attached only after all tabs are added, so selections made while adding
     * cannot reach it. The level EggsFragment hands over as "data" is loaded explicitly instead.
     */
    private void initTab(ArrayList<DpEggLevelModel> detailModels) {
        // May be null, in which case index stays 0 and the first tab is preselected.
        DpEggLevelModel data = (DpEggLevelModel) getArguments().getSerializable("data");
        int index = 0;
        for (int i = 0; i < detailModels.size(); i++) {
            XTabLayout.Tab tab = mTabLayout.newTab();
            tab.setTag(detailModels.get(i));
            tab.setText(detailModels.get(i).name);
            mTabLayout.addTab(tab);
            // If several levels share the passed egg_id, the last one wins because index is
            // overwritten on each match. Example: ids 4, 7 and 9 with a passed id of 7 give index
            // 1.
            if (data != null && detailModels.get(i).egg_id == data.egg_id) {
                index = i;
            }
        }

        // An empty list leaves levelModel null and selects no tab, so no detail is fetched.
        if (detailModels.size() > 0) {
            levelModel = detailModels.get(index);
            mTabLayout.getTabAt(index).select();
            getEggDetail(levelModel);
            // The list entry's image shows at once, before the detail reply loads its own image.
            ImageLoader.loadImage(getActivity(), mImage, levelModel.image);
        }
        mTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The tag set while building the tab carries the level model, so no lookup by
                // position is needed.
                levelModel = (DpEggLevelModel) tab.getTag();
                getEggDetail(levelModel);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    private void getEggsList() {
        new EggModel().egg_list(new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                ArrayList<DpEggLevelModel> detailModels = (ArrayList<DpEggLevelModel>) data;
                // views may already be unbound when the response arrives
                if (mTabLayout != null) {
                    initTab(detailModels);
                }
            }

            @Override
            public void failed(ResultsModel resultsModel) {

            }
        });
    }

    /**
     * Fails silently, so the screen keeps the previous level's values. A success for the level
     * still selected replaces the levelModel field through initEggDetail.
     */
    private void getEggDetail(DpEggLevelModel levelModel) {
        // Captured as text so the callback can tell whether this reply still matches the selected
        // level.
        final String eggId = levelModel.egg_id + "";
        new EggModel().egg_detail(eggId, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                DpEggLevelModel current = EggsDetailFragment.this.levelModel;
                // Stale replies are dropped. Example: select level 3, then level 5 before 3
                // answers; the reply for 3 compares "3" with "5" and returns, so older values
                // never overwrite the newer level.
                if (current == null || !eggId.equals(current.egg_id + "")) {
                    return;
                }
                DpEggLevelModel levelModel = (DpEggLevelModel) data;
                initEggDetail(levelModel);
            }

            @Override
            public void failed(ResultsModel resultsModel) {

            }
        });
    }

    /**
     * Waters the selected level on the server. On success it shows a toast and refetches detail
     * for whichever level is selected when the reply arrives, which refreshes points and progress.
     * On failure it shows the server's error message.
     */
    private void make_egg_in() {
        // There is nothing to water before the level list has loaded, or when the list is empty.
        if (levelModel == null) {
            return;
        }
        new EggModel().make_egg_in(levelModel.egg_id + "", new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                ToastUtils.show("浇灌成功");
                getEggDetail(EggsDetailFragment.this.levelModel);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    /**
     * Checking mTxtIntegral alone is enough, because unbind clears every bound field together.
     */
    private void initEggDetail(DpEggLevelModel detailModel) {
        // views may already be unbound when the response arrives
        if (detailModel != null && mTxtIntegral != null) {
            // Adopting the detail model keeps the same egg_id for the stale-reply check and for
            // make_egg_in, while holding the server's fresher fields.
            levelModel = detailModel;
            mTxtIntegral.setText(detailModel.member_integral + "积分");
            mProgress.setMaxValue(detailModel.next_integral);
            // Example: integral 30 and next_integral 100 fill the bar to 30 of 100 and show
            // "30/100".
            mProgress.setCurrentValue(detailModel.integral);
            mTxtProgress.setText(detailModel.integral + "/" + detailModel.next_integral);
            mTxtLevel.setText("Level:" + detailModel.level);
            int iconRes = detailModel.level;
            ImageLoader.loadImage(getActivity(), mHeadImage, detailModel.member_avatar);
            ImageLoader.loadImage(getActivity(), mImage, detailModel.image);

        }
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }


    @OnClick({R.id.iv_back, R.id.txt_water})
    public void onClick(View view) {
        // Only the two bound views reach here, so any id other than the watering button is the
        // back arrow, which closes the host activity.
        if (view.getId() == R.id.txt_water) {
            make_egg_in();
        } else {
            getActivity().finish();
        }
    }
}
