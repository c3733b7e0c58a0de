/*
 * Keeps a process-wide list of activities as weak references, in the order they were added, and
 * starts new screens from the newest one. Activities add themselves in onCreate and remove the
 * same reference in onDestroy. getTopActivity and finishAll skip references whose activity was
 * collected or is finishing.
 */
package com.lt.wujishou.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈（弱引用，onCreate 时 add、onDestroy 时 remove）与页面跳转
 */
public class ActivityUtils {
    /**
     * Oldest first; the last element is the most recently added activity.
     */
    private static final List<WeakReference<Activity>> sActivities = new ArrayList<>();

    public static void add(WeakReference<Activity> activity) {
        sActivities.add(activity);
    }

    public static void remove(WeakReference<Activity> activity) {
        // Removes by equals, which for WeakReference is identity, so the caller must pass the
        // instance it added.
        sActivities.remove(activity);
    }

    /**
     * 结束栈内所有页面并清空栈
     */
    public static void finishAll() {
        // finish only schedules destruction, so the onDestroy removals run after this loop and do
        // not change the list while it is being iterated.
        for (WeakReference<Activity> reference : sActivities) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared here so that references to activities already told to finish do not linger.
        sActivities.clear();
    }

    /**
     * 栈顶（最后加入）且未结束的页面，没有时为 null
     */
    public static Activity getTopActivity() {
        // Walks back from the newest entry, so when the top activity is finishing the one beneath
        // it is used.
        for (int i = sActivities.size() - 1; i >= 0; i--) {
            Activity activity = sActivities.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public static void startActivity(Class<? extends Activity> clz) {
        startActivity(clz, null);
    }

    /**
     * 从栈顶页面启动；没有可用页面时用应用上下文加 FLAG_ACTIVITY_NEW_TASK 启动
     */
    public static void startActivity(Class<? extends Activity> clz, Bundle bundle) {
        Activity top = getTopActivity();
        startActivity(top != null ? top : Utils.getApp(), clz, bundle);
    }

    public static void startActivity(Context context, Class<? extends Activity> clz) {
        startActivity(context, clz, null);
    }

    public static void startActivity(Context context, Class<? extends Activity> clz, Bundle bundle) {
        Intent intent = new Intent(context, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Class<? extends Activity> clz, int requestCode) {
        startActivityForResult(activity, clz, requestCode, null);
    }

    public static void startActivityForResult(Activity activity, Class<? extends Activity> clz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
