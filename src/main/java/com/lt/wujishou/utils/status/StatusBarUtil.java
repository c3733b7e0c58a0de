/*
 * Sets the status bar look through window flags and system UI visibility. transparencyBar makes
 * the bar transparent on API 21 and later. setLightStatusBar, on API 23 and later, switches to
 * dark icons and sets whether the page root pads itself below the bar. Each call replaces the
 * decor view's whole visibility flag set, so when both are called only the later set remains.
 */
package com.lt.wujishou.utils.status;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：透明状态栏、深色状态栏图标
 */
public class StatusBarUtil {
    /**
     * 状态栏透明，内容可铺到状态栏下（API 21 起）
     */
    public static void transparencyBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // setStatusBarColor only takes effect with FLAG_TRANSLUCENT_STATUS cleared and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, hence the flags around it.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 状态栏图标改为深色（浅色背景用，API 23 起）。
     *
     * @param fullscreen      true 时布局延伸到状态栏下
     * @param fitSystemWindow true 时页面根布局留出状态栏高度的内边距
     */
    public static void setLightStatusBar(Activity activity, boolean fullscreen, boolean fitSystemWindow) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (fullscreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        // Without fullscreen the flags hold only the light-icon bit, which also drops any
        // layout-fullscreen bits set earlier.
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(fitSystemWindow);
            // requestApplyInsets makes the new fitsSystemWindows value take effect on a root that
            // is already laid out.
            root.requestApplyInsets();
        }
    }
}
