/*
 * Static reads and writes on one private preferences file named by SP_NAME, reached through the
 * application held by Utils, so Utils.init must have run before any call. Every write goes through
 * apply, so memory changes at once and the disk write happens later.
 */
package com.lt.wujishou.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 默认偏好设置文件（登录信息、店铺信息、绑定账户缓存等）的静态读写
 */
public class SPStaticUtils {
    private static final String SP_NAME = "wujishou";

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * 以字符串取值：按 int 等类型存的值转成文字（如店铺状态 2 取出为 "2"），没有时为 ""
     */
    public static String getString(String key) {
        // Reads the raw map instead of calling getString, so a value stored with put(key, int)
        // comes back as its text instead of failing the type check.
        Object value = sp().getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * 没有时为 false
     */
    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    public static void clear() {
        sp().edit().clear().apply();
    }
}
