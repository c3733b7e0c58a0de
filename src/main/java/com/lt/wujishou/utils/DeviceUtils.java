/*
 * Reads the current display width in pixels from the context's resources.
 */
package com.lt.wujishou.utils;

import android.content.Context;

/**
 * 设备屏幕信息
 */
public class DeviceUtils {
    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
