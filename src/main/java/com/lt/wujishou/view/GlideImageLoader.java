/*
 * Banner calls displayImage for each slide. The path object is handed unchanged to Glide, whose
 * request follows the lifecycle of the given context.
 */
package com.lt.wujishou.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 的图片加载器：用 Glide 把图片地址（或资源）加载进轮播的 ImageView。
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
