/*
 * Holds the Application passed to init for the other utilities; getApp returns null until init has
 * run. Also compares dotted version strings segment by segment.
 */
package com.lt.wujishou.utils;

import android.app.Application;

/**
 * 保存应用上下文（BaseApplication 启动时 init），供各工具类取资源、偏好设置；另有版本号比较
 */
public class Utils {
    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }

    /**
     * 按 "." 分段逐段比较数字版本号，缺的段当 0，如 "1.2.5" 比 "1.3" 小
     *
     * @return -1 表示 version1 较旧，0 相同，1 较新
     */
    public static int compareVersion(String version1, String version2) {
        String[] v1 = version1.split("\\.");
        String[] v2 = version2.split("\\.");
        int n = Math.max(v1.length, v2.length);
        for (int i = 0; i < n; i++) {
            // A missing segment counts as 0, so "1.2" and "1.2.0" compare equal.
            long a = i < v1.length ? parse(v1[i]) : 0;
            long b = i < v2.length ? parse(v2[i]) : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    /** 只取段首的数字，如 "5beta" 取 5，没有数字取 0 */
    private static long parse(String part) {
        int end = 0;
        part = part.trim();
        // At most 18 leading digits are read, which always fits a long; e.g. " 12rc " trims to
        // "12rc" and yields 12.
        while (end < part.length() && end < 18 && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Long.parseLong(part.substring(0, end));
    }
}
