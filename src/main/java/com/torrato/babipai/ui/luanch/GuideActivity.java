/*
 * Shows the first-launch guide as a full-screen pager of three images. initView builds one
 * ImageView per image resource, and the adapter adds and removes those same instances as pages. A
 * tap on the last page waits briefly on a background thread, then clears the first-launch flag,
 * opens MainActivity and finishes the guide. The leaving flag lets only one such exit run.
 */
package com.torrato.babipai.ui.luanch;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.torrato.babipai.R;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.ui.MainActivity;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.foundation.glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends FragmentActivity {
    /**
     * Each resource becomes one page, in array order, so the last entry is the page that exits the
     * guide.
     */
    private int imageIds[] = {R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3};

    private ViewPager pager;
    private List<ImageView> imageViews = new ArrayList<>();

    /**
     * Set by the first tap on the last page. Later taps return early, so only one exit thread is
     * started.
     */
    private boolean leaving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays the content out behind the navigation bar and the status bar, so the guide images
        // fill the whole screen.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_guide);
        initView();
    }

    protected void initView() {
        pager = (ViewPager) findViewById(R.id.pager);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Each page's ImageView is created once here and then reused by the adapter for the life
        // of the activity.
        for (int i : imageIds) {
            ImageView imageView = new ImageView(this);
            ImageLoader.loadImage(this, imageView, i);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViews.add(imageView);
        }
        WelcomePagerAdapter mAdapter = new WelcomePagerAdapter(imageViews);
        pager.setAdapter(mAdapter);
    }


    private class WelcomePagerAdapter extends PagerAdapter {
        List<ImageView> imageViews;

        public WelcomePagerAdapter(List<ImageView> imageViews) {
            this.imageViews = imageViews;
        }

        @Override
        public int getCount() {
            if (imageViews != null) {
                return imageViews.size();
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page object is its view, so identity is the test for a match.
            return arg0 == arg1;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = imageViews.get(position);
            // Only the last page reacts to clicks. Earlier pages are reached by swiping.
            if (position == getCount() - 1) {
                imageView.setOnClickListener(view -> {
                    if (leaving) {
                        return;
                    }
                    leaving = true;
                    // Sleeps 800 ms before leaving. If the sleep is interrupted, the trace is
                    // printed and the exit goes ahead at once.
                    new Thread(() -> {
                        try {
                            Thread.sleep(800);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        DatasStore.setFirstLaunch(false);
                        IntentHelper.startActivity(GuideActivity.this, MainActivity.class);
                        GuideActivity.this.finish();
                    }).start();
                });
            }
            // The same ImageView taken out in destroyItem is added back here when its page is
            // shown again.
            container.addView(imageView);
            return imageView;
        }
    }

}
