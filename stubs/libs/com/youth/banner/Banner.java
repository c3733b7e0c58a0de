/*
 * Stand-in for Banner 1.4.x (com.youth.banner:banner), which the registry does not serve.
 * Only the members the app calls.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：每张图一页（ViewPager），由 ImageLoader 加载；NUM_INDICATOR 样式时右下角显示 "当前/总数"。
 * Pages are swiped by hand; this stand-in does not auto-play (the app always turns it off).
 */
public class Banner extends FrameLayout {
    private final ViewPager mViewPager;
    private final TextView mNumIndicator;
    private final List<Object> mImages = new ArrayList<>();
    private ImageLoaderInterface mImageLoader;
    private int mBannerStyle;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float density = getResources().getDisplayMetrics().density;
        mNumIndicator = new TextView(context);
        mNumIndicator.setTextColor(Color.WHITE);
        mNumIndicator.setBackgroundColor(Color.parseColor("#66000000"));
        mNumIndicator.setPadding((int) (8 * density), (int) (2 * density), (int) (8 * density), (int) (2 * density));
        mNumIndicator.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT);
        params.setMargins(0, 0, (int) (10 * density), (int) (10 * density));
        addView(mNumIndicator, params);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages.clear();
        if (images != null) mImages.addAll(images);
        return this;
    }

    /** Accepted; pages never turn by themselves here. */
    public Banner isAutoPlay(boolean isAutoPlay) {
        return this;
    }

    /** As in the library, the number indicator always sits bottom-right; the gravity places other styles only. */
    public Banner setIndicatorGravity(int type) {
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    /** Builds the pages from the images set so far. */
    public Banner start() {
        final List<Object> images = new ArrayList<>(mImages);
        // Pages run from the first image to the last with no wrap-around, unlike the library,
        // which pads both ends so that swiping past the last image comes back to the first.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = mImageLoader == null ? new ImageView(getContext())
                        : mImageLoader.createImageView(getContext());
                if (page instanceof ImageView) {
                    ((ImageView) page).setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                if (mImageLoader != null) {
                    mImageLoader.displayImage(getContext(), images.get(position), page);
                }
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        updateIndicator(0);
        return this;
    }

    private void updateIndicator(int position) {
        int count = mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
        mNumIndicator.setVisibility(mBannerStyle == BannerConfig.NUM_INDICATOR && count > 1 ? VISIBLE : GONE);
        mNumIndicator.setText((position + 1) + "/" + count);
    }
}
