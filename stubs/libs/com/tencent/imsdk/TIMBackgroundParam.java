/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk:5.1.62). The registry serves that AAR, but its
 * TIMManager calls go into libImSDK.so, which is built for Android only: on a JVM (Robolectric) getLoginUser,
 * logout, doForeground/doBackground and getConversation throw UnsatisfiedLinkError. This stand-in is an
 * in-process replacement for the IM service: the users logged in through TIMManager in this process share one
 * in-memory message hub (see TIMManager). Only the members called by the app and the TUIKit stand-in.
 */
package com.tencent.imsdk;

/**
 * 进入后台时上报的参数：单聊未读数。
 */
public class TIMBackgroundParam {
    private int c2cUnread;

    public void setC2cUnread(int c2cUnread) {
        this.c2cUnread = c2cUnread;
    }
}
