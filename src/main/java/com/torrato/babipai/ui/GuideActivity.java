/*
 * On first launch, shows a three-page image guide with a dot indicator and an enter button that
 * appears only on the last page, and an agreement popup when the stored hint flag is set. On later
 * launches it forwards straight to WelcomeActivity. Leaving the guide goes through
 * goToMainActivity, from the enter button or from a tap on the last image. That method clears the
 * first-launch flag and routes to LoginActivity or MainActivity depending on login state.
 */
package com.torrato.babipai.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.torrato.babipai.R;
import com.torrato.babipai.custom.AgreementPop;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.foundation.callback.ICallback1;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.widget.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity {
    /**
     * Filled once in initView, one view per entry in imageIds. The adapter holds this same list,
     * and onPageSelected uses its size to detect the last page.
     */
    private List<ImageView> imageViews = new ArrayList();
    private int[] imageIds = new int[]{R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3};
    private Button mBtEnter;
    private ViewPager pager;
    private CircleIndicator circleIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //非首次启动时直接跳转到欢迎页面
        if (DatasStore.getFirstLaunch() == false) {
            IntentHelper.startActivity(this, WelcomeActivity.class);
            finish();
        } else {
            // Lets content draw behind the status and navigation bars. On API 21+ initView
            // replaces this whole flag set with its own value.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            setContentView(R.layout.activity_guide);
            initView();
        }
    }

    /**
     * The popup cannot be cancelled, so the user must choose. Callback value 0 closes the guide
     * and saves nothing, so the popup appears again on the next launch. Any other value dismisses
     * it and stores showHint as false.
     */
    private void showAgreementPop() {
        AgreementPop agreementPop = new AgreementPop(this);
        agreementPop.setCancelable(false);
        agreementPop.setICallback(new ICallback1<Integer>() {
            @Override
            public void callback(Integer obj) {
                if (obj == 0) {
                    finish();
                } else {
                    agreementPop.cancel();
                    DatasStore.setShowHint(false);
                }
            }
        });
        agreementPop.show();
    }

    protected void initView() {
        pager = (ViewPager) findViewById(R.id.pager);
        mBtEnter = (Button) findViewById(R.id.bt_enter);
        circleIndicator = (CircleIndicator) findViewById(R.id.indicator);
        mBtEnter.setOnClickListener(view -> {
            goToMainActivity();
        });
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Setting a transparent status bar color here supersedes the translucent flag added for
        // API 19+ just above.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        ImageView iimageView;
        // With three ids this builds three ImageViews. FIT_XY stretches each image to fill its
        // page.
        for (int i = 0; i < imageIds.length; i++) {
            iimageView = new ImageView(this);
            ImageLoader.loadImage(this, iimageView, imageIds[i]);
            iimageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViews.add(iimageView);
        }
        WelcomePagerAdapter adapter = new WelcomePagerAdapter(imageViews);
        pager.setAdapter(adapter);
        circleIndicator.setViewPager(pager);
        // On the last page (index 2 of 3) the enter button shows and the dots hide. Any earlier
        // page reverses both.
        circleIndicator.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (i == imageViews.size() - 1) {
                    mBtEnter.setVisibility(View.VISIBLE);
                    circleIndicator.setVisibility(View.GONE);
                } else {
                    mBtEnter.setVisibility(View.GONE);
                    circleIndicator.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Runs after the pager is set up, so the popup opens over the first guide page.
        if (DatasStore.getShowHint()) {
            showAgreementPop();
        }
    }

    /**
     * The pages are the prebuilt ImageViews themselves, so isViewFromObject can compare by
     * identity.
     */
    private class WelcomePagerAdapter extends PagerAdapter {
        List<ImageView> imageViews;

        public WelcomePagerAdapter(List<ImageView> imageViews) {
            this.imageViews = imageViews;
        }

        @Override
        public int getCount() {
            return imageViews != null ? imageViews.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The same ImageView instance is added again if its page is re-created, so it must be
            // detached here first.
            container.removeView((View) object);
        }

        /**
         * leaving is shared by the adapter, so repeated taps on the last image start only one
         * delayed navigation.
         */
        ImageView imageView;
        boolean leaving;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            imageView = imageViews.get(position);
            // Only the last page's image gets a click listener. Earlier pages ignore taps.
            if (position == getCount() - 1) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (leaving) {
                            return;
                        }
                        leaving = true;
                        // Waits 800 ms on a new thread, then navigates. An interrupt only prints
                        // the trace and still navigates.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(800);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                //跳转到主页面
                                goToMainActivity();
                            }
                        }).start();
                    }
                });
            }

            container.addView(imageView);

            return imageView;
        }
    }


    /**
     * 跳转到主页面
     */
    private void goToMainActivity() {
        // Clears the flag first so that the next launch skips the guide. finish() keeps back
        // navigation from returning here.
        DatasStore.setFirstLaunch(false);
        if (!DatasStore.isLogin()) {
            IntentHelper.startActivity(this, LoginActivity.class);
        } else {
            IntentHelper.startActivity(this, MainActivity.class);
        }
        finish();
    }
}
