/*
 * Stand-in for Banner 1.4.x (com.youth.banner:banner), which the registry does not serve.
 * Only the members the app calls.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 以 ImageView 为页的加载器，子类只需实现 displayImage。
 */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
