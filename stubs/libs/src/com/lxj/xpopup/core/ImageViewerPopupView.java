// Stands in for XPopup's ImageViewerPopupView (com.lxj.xpopup), not served by any registry: full-screen pages
// of images loaded through the given loader; paging reports the position, a tap dismisses.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class ImageViewerPopupView extends BasePopupView {

    private final List<?> urls;
    private final int startPosition;
    private final OnSrcViewUpdateListener srcViewUpdateListener;
    private final XPopupImageLoader imageLoader;
    /**
     * srcView is kept, but unlike XPopup no open or close animation runs from the source view or
     * back to it.
     */
    private ImageView srcView;
    private ViewPager pager;
    private TextView indicator;

    public ImageViewerPopupView(Context context, ImageView srcView, int position, List<?> urls,
                                OnSrcViewUpdateListener srcViewUpdateListener, XPopupImageLoader imageLoader) {
        super(context);
        this.srcView = srcView;
        this.startPosition = position;
        this.urls = urls;
        this.srcViewUpdateListener = srcViewUpdateListener;
        this.imageLoader = imageLoader;
    }

    /** The view that the viewer returns to when it closes. */
    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Only the pager and the position text are built, with no save button, so the loader's
     * getImageFile is never called; XPopup's viewer saves the current image through it.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        setBackgroundColor(Color.BLACK);
        pager = new ViewPager(getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dismiss());
                if (imageLoader != null) imageLoader.loadImage(position, urls.get(position), image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + urls.size());
                if (srcViewUpdateListener != null) srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, position);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(getContext());
        indicator.setTextColor(Color.WHITE);
        indicator.setPadding(0, 0, 0, 40);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.setCurrentItem(startPosition, false);
        indicator.setText((startPosition + 1) + "/" + urls.size());
    }
}
