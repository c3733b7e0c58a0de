/*
 * Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent). The served builds can't run on
 * a JVM here: common 9.5.6's MobclickAgent is class version 51 without stack map frames and fails
 * the verifier, and analytics 8.0.0 needs that same common SDK. Page statistics go to an analytics
 * service that is not reachable from here, so this only keeps the pages' resume/pause pairing.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + context);
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + context);
    }
}
