/*
 * Swaps the default typeface for one loaded from assets by writing Typeface's static fields
 * through reflection. The font is loaded first, and nothing is changed if that fails. Each of the
 * three replacements then succeeds or fails on its own and only logs on failure, so a partial swap
 * is possible.
 */
package com.lt.wujishou.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 全局字体：用 assets 里的字体替换系统默认字体
 */
public class TypefaceUtil {
    private static final String TAG = "TypefaceUtil";

    /**
     * 从 assets 加载字体（如 "fonts/xxx.otf"），替换 Typeface 的 DEFAULT、SANS_SERIF 和系统字体表里的
     * sans-serif，之后未指定字体的文字都用它。替换失败只记日志，沿用系统字体。
     */
    public static void replaceSystemDefaultFont(Context context, String fontPath) {
        Typeface typeface;
        try {
            // createFromAsset throws a RuntimeException for a missing or unreadable file, which
            // ends the method before any field is written.
            typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
        } catch (RuntimeException e) {
            Log.e(TAG, "font not found: " + fontPath, e);
            return;
        }
        replaceField("DEFAULT", typeface);
        replaceField("SANS_SERIF", typeface);
        replaceSystemFontMap(typeface);
    }

    private static void replaceField(String name, Typeface typeface) {
        try {
            Field field = Typeface.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (Exception e) {
            Log.w(TAG, "cannot replace Typeface." + name, e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void replaceSystemFontMap(Typeface typeface) {
        try {
            Field field = Typeface.class.getDeclaredField("sSystemFontMap");
            field.setAccessible(true);
            // The current map is copied and the copy is stored back, so the original map object
            // stays as it was and only the sans-serif entry changes.
            Map<String, Typeface> map = new HashMap<>((Map<String, Typeface>) field.get(null));
            map.put("sans-serif", typeface);
            field.set(null, map);
        } catch (Exception e) {
            Log.w(TAG, "cannot replace sSystemFontMap", e);
        }
    }
}
