/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk:5.1.62). The registry serves that AAR, but its
 * TIMManager calls go into libImSDK.so, which is built for Android only: on a JVM (Robolectric) getLoginUser,
 * logout, doForeground/doBackground and getConversation throw UnsatisfiedLinkError. This stand-in is an
 * in-process replacement for the IM service: the users logged in through TIMManager in this process share one
 * in-memory message hub (see TIMManager). Only the members called by the app and the TUIKit stand-in.
 */
package com.tencent.imsdk;

/**
 * 通用回调：操作成功或失败（错误码 + 描述）。
 */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
