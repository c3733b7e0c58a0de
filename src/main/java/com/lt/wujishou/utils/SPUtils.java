/*
 * Keeps one wrapper per preferences file name. Each wrapper is created on first request, reused
 * afterwards, and opens a private file through Utils.getApp.
 */
package com.lt.wujishou.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * 按文件名分开的偏好设置（省市区列表缓存、会话头像昵称等），每个文件一个实例
 */
public class SPUtils {
    private static final Map<String, SPUtils> sInstances = new HashMap<>();
    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * synchronized so two threads asking for the same new name cannot both create and register an
     * instance; the plain HashMap is only touched here.
     */
    public static synchronized SPUtils getInstance(String name) {
        SPUtils instance = sInstances.get(name);
        if (instance == null) {
            instance = new SPUtils(name);
            sInstances.put(name, instance);
        }
        return instance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * 没有时为 ""
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }
}
