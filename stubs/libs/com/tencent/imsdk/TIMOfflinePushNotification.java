/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk:5.1.62). The registry serves that AAR, but its
 * TIMManager calls go into libImSDK.so, which is built for Android only: on a JVM (Robolectric) getLoginUser,
 * logout, doForeground/doBackground and getConversation throw UnsatisfiedLinkError. This stand-in behaves as an
 * IM client with no server reachable. Only the members called by the app and the TUIKit stand-in.
 */
package com.tencent.imsdk;

import android.content.Context;
import android.util.Log;

/**
 * 离线推送通知：为一条新消息发系统通知。With no IM server there is nothing to notify about, so doNotify only
 * logs.
 */
public class TIMOfflinePushNotification {
    private static final String TAG = "TIMOfflinePush";

    public TIMOfflinePushNotification(Context context, TIMMessage message) {
    }

    public void doNotify(Context context, int iconId) {
        Log.i(TAG, "doNotify: IM service not reachable here, no notification");
    }
}
