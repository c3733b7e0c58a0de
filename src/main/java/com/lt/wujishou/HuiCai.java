/*
 * Keeps the application context and a main-looper Handler in static fields, separate from the ones
 * in GlobalFun; getHandler returns null until initialize has run.
 */
package com.lt.wujishou;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 说明：主线程 Handler，用于从回调线程切回主线程
 */
public class HuiCai {
    private static Context sContext;
    private static Handler sHandler;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
        sHandler = new Handler(Looper.getMainLooper());
    }

    public static Handler getHandler() {
        return sHandler;
    }
}
