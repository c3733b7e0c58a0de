/*
 * Stand-in for Banner 1.4.x (com.youth.banner:banner), which the registry does not serve.
 * Only the members the app calls.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * 轮播图片加载器：建一页的 View，再把图片加载进去。
 */
public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
