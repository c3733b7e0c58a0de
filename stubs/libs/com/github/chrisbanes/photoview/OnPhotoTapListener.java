/*
 * Stand-in for PhotoView 2.x (com.github.chrisbanes:PhotoView), which the registry does not serve.
 * Only the members the app calls.
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * 点中图片的回调，x、y 是点击处在图片内的相对位置（0~1）。
 */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
