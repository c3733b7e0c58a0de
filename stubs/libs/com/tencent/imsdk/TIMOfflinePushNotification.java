/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk:5.1.62). The registry serves that AAR, but its
 * TIMManager calls go into libImSDK.so, which is built for Android only: on a JVM (Robolectric) getLoginUser,
 * logout, doForeground/doBackground and getConversation throw UnsatisfiedLinkError. This stand-in is an
 * in-process replacement for the IM service: the users logged in through TIMManager in this process share one
 * in-memory message hub (see TIMManager). Only the members called by the app and the TUIKit stand-in.
 */
package com.tencent.imsdk;

import android.content.Context;
import android.util.Log;

/**
 * 离线推送通知：为一条新消息发系统通知。Offline push goes through the phone makers' push channels, which this
 * in-process IM has none of, so doNotify only logs; the app's own IM listener still notifies of new messages.
 */
public class TIMOfflinePushNotification {
    private static final String TAG = "TIMOfflinePush";

    /**
     * The constructor body is empty in this stub, so the message is ignored; the SDK builds the
     * notification's content from it.
     */
    public TIMOfflinePushNotification(Context context, TIMMessage message) {
    }

    public void doNotify(Context context, int iconId) {
        Log.i(TAG, "doNotify: no offline push channel in the in-process IM");
    }
}
