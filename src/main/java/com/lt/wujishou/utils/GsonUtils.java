/*
 * Routes all JSON serialisation and parsing through one shared Gson instance with default
 * settings.
 */
package com.lt.wujishou.utils;

import com.google.gson.Gson;

/**
 * 全局共用一个 Gson 做 JSON 转换
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
