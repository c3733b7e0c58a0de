/*
 * Measures and empties cache directories recursively. getCacheSize walks the tree, sums the file
 * lengths and formats the total. The clean methods delete everything below the given directory but
 * leave the directory itself in place.
 */
package com.lt.wujishou.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小统计与清理
 */
public class CacheClear {
    /**
     * 清除应用内部缓存目录（/data/data/包名/cache）下的内容
     */
    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    /**
     * 清除自定义缓存目录下的内容，目录本身保留
     */
    public static void cleanCustomCache(String filePath) {
        deleteContents(new File(filePath));
    }

    /**
     * 目录（或文件）的总大小，带单位，如 "1.25MB"；不存在时为 "0K"
     */
    public static String getCacheSize(File file) {
        return getFormatSize(getFolderSize(file));
    }

    private static long getFolderSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, which then counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // Subdirectories are emptied first because File.delete cannot remove a non-empty
        // directory; a failed delete is ignored and leaves that entry behind.
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * 字节数换成 K/MB/GB，保留两位小数；不足 1K 时为 "0K"
     */
    private static String getFormatSize(double size) {
        // Example: 1,310,720 bytes is 1280 KB, which is 1.25 MB, so the result is "1.25MB"; 1,536
        // bytes gives "1.50KB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
