/*
 * Converts dp to pixels with the system display density, so no Context is needed; e.g. 10dp at
 * density 2.75 is 27.5, rounded to 28.
 */
package com.lt.wujishou.utils;

import android.content.res.Resources;

/**
 * 不需要 Context 的 dp 转像素（按系统屏幕密度）
 */
public class SizeUtils {
    /**
     * dp 转像素，四舍五入（负值同样换算，如 -50dp）
     */
    public static int dp2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return Math.round(dpValue * density);
    }
}
