/*
 * Builds Glide RequestOptions for image loads: a center crop, a circle crop, or a center crop
 * followed by GlideRoundTransform with the given context and radius, each call returning a new
 * options object.
 */
package com.lt.wujishou.utils;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

public class OptionsUtils {
    public static RequestOptions defaultOptions() {
        return new RequestOptions().centerCrop();
    }

    public static RequestOptions circleCrop() {
        return new RequestOptions().fitCenter().centerCrop().circleCrop();
    }

    public static RequestOptions transform(Context context, int radius){
        return new RequestOptions().fitCenter().centerCrop().transform(new GlideRoundTransform(context, radius));
    }
}
