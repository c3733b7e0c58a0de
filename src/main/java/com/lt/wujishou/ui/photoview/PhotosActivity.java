/*
 * Shows a full-screen, swipeable viewer for a list of image strings passed in the intent extras
 * under "images". Each ViewPager page inflates a PhotoView, and Glide loads the string for that
 * position into it. Tapping a photo closes the screen. The selected page index is kept in
 * mPosition and shown in the indicator as "n / total". The adapter is attached only after the list
 * is found to be non-empty.
 */
package com.lt.wujishou.ui.photoview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.lt.wujishou.R;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.BarUtils;
import com.lt.wujishou.utils.ListUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PhotosActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, OnPhotoTapListener {
    public WeakReference<Activity> weakReference;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    /**
     * Each page that is built replaces this with a new identity Matrix, so it holds only the
     * matrix of the last page created.
     */
    private Matrix mCurrentDisplayMatrix = null;
    /**
     * Zero-based index of the selected page. The indicator shows it plus one, and onPageSelected
     * keeps it current.
     */
    private int mPosition = 0;
    /**
     * Stays null when the intent has no extras or no "images" entry. onCreate then returns before
     * the adapter that reads it is attached.
     */
    private ArrayList<String> mList;
    private PhotoViewAttacher mAttacher;

    /**
     * Builds each page on demand and removes it in destroyItem, so only the pages the ViewPager
     * keeps are attached to the container.
     */
    PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent because the container adds the view itself below.
            View view = LayoutInflater.from(PhotosActivity.this).inflate(R.layout.vp_item_photo, null, false);
            PhotoView photoView = view.findViewById(R.id.photoView);
            initPhotoView(photoView);
            // Glide loads the image asynchronously, so the page appears before its image does.
            Glide.with(PhotosActivity.this).load(mList.get(position)).into(photoView);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view as its key, so identity comparison is enough.
            return view == o;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.BLACK);
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_photos);
        weakReference = new WeakReference<>(this);
        ActivityUtils.add(weakReference);
        // Must run after setContentView so the bound views already exist.
        ButterKnife.bind(this);
        if (getIntent().getExtras() != null) {
            mList = getIntent().getExtras().getStringArrayList("images");
        }
        // With no images the screen stays empty: no adapter, no listener, and no indicator text.
        if (ListUtil.isEmpty(mList)) return;
        // One image gets a visible indicator without text from here. Several images get text, e.g.
        // 3 images at position 0 give "1 / 3".
        if (mList.size() == 1) {
            tvIndicator.setVisibility(View.VISIBLE);
        } else {
            setIndicator();
        }
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(mPagerAdapter);
        // mPosition is still 0 at this point, so the first image is shown.
        viewPager.setCurrentItem(mPosition);

    }

    private void setIndicator() {
        tvIndicator.setText((mPosition + 1) + " / " + mList.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        mPosition = i;
        setIndicator();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //单击Activity 关闭预览
    @Override
    public void onPhotoTap(ImageView view, float x, float y) {
        finish();
    }

    private void initPhotoView(PhotoView photoView) {
        (photoView).isZoomEnabled();
        // Each page starts from an identity matrix, which means no zoom or pan applied.
        mCurrentDisplayMatrix = new Matrix();
        (photoView).setDisplayMatrix(mCurrentDisplayMatrix);
        (photoView).setOnPhotoTapListener(this);
    }

}
