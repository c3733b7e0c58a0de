/*
 * Static helpers that fetch colours, drawables and strings through the application context from
 * Utils.getApp. They also format prices, build list dividers and check whether the package in
 * WEIXIN_PACKAGE is installed.
 */
package com.lt.wujishou.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

/**
 * 用应用上下文取资源，价格显示格式，列表分割线，微信是否安装
 */
public class GlobalUtils {
    private static final String WEIXIN_PACKAGE = "com.tencent.mm";

    public static int getColor(int colorId) {
        return ContextCompat.getColor(Utils.getApp(), colorId);
    }

    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(Utils.getApp(), drawableId);
    }

    public static String getString(int stringId) {
        return Utils.getApp().getString(stringId);
    }

    /**
     * 加人民币符号，如 "19.9" 得 "¥ 19.9"
     */
    public static String getPrice(String price) {
        // No number formatting is done: the string is prefixed as given, and null yields "¥ null".
        return "¥ " + price;
    }

    /**
     * 竖向列表的默认分割线
     */
    public static RecyclerView.ItemDecoration getVerticalItemDecoration(Context context) {
        return new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
    }

    /**
     * 手机上是否装有微信
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that is
            // turned into false.
            context.getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
