/*
 * Shows toasts from any thread by sending every call through runOnMain. The single shared sToast
 * is cancelled before a new one is made, so quick calls replace each other instead of queueing.
 * sToast is only read or written on the main thread.
 */
package com.lt.wujishou.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 全局 Toast：新提示替换上一条；其他线程调用时切到主线程显示
 */
public class ToastUtils {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        show(Utils.getApp().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    /**
     * 取消正在显示的提示
     */
    public static void cancel() {
        runOnMain(() -> {
            if (sToast != null) {
                sToast.cancel();
                sToast = null;
            }
        });
    }

    private static void show(CharSequence text, int duration) {
        runOnMain(() -> {
            if (sToast != null) {
                sToast.cancel();
            }
            // The application context is used so the toast keeps no activity alive.
            sToast = Toast.makeText(Utils.getApp(), text, duration);
            sToast.show();
        });
    }

    private static void runOnMain(Runnable runnable) {
        // On the main thread the work runs at once and the call stays synchronous; from other
        // threads it is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sHandler.post(runnable);
        }
    }
}
