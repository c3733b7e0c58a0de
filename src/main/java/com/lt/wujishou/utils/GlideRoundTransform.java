/*
 * A Glide bitmap transformation that centre-crops to the requested size and then rounds the
 * corners, using a radius converted once from dp to pixels. equals, hashCode and
 * updateDiskCacheKey all depend on ID and radiusPx. This keeps Glide's memory and disk caches
 * separate for different radii and lets them reuse results for equal radii.
 */
package com.lt.wujishou.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：先居中裁剪到目标大小，再切圆角（半径单位 dp）
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.lt.wujishou.utils.GlideRoundTransform";
    private final int radiusPx;

    public GlideRoundTransform(Context context, int radiusDp) {
        radiusPx = DisplayUtil.dip2px(context, radiusDp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corners are cut on the final size rather than on the source
        // bitmap.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // The radius is added as four big-endian bytes, so the key changes with every pixel value.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusPx).array());
    }
}
