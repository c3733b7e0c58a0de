/*
 * Converts dp values to pixels using the display density.
 */
package com.lt.wujishou.utils;

import android.content.Context;

/**
 * dp 与像素换算
 */
public class DisplayUtil {
    /**
     * dp 转像素，四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result: 10dp at density 2.75 is 27.5, which
        // gives 28.
        return (int) (dpValue * density + 0.5f);
    }
}
