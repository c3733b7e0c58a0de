/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk:5.1.62). The registry serves that AAR, but its
 * TIMManager calls go into libImSDK.so, which is built for Android only: on a JVM (Robolectric) getLoginUser,
 * logout, doForeground/doBackground and getConversation throw UnsatisfiedLinkError. This stand-in behaves as an
 * IM client with no server reachable. Only the members called by the app and the TUIKit stand-in.
 */
package com.tencent.imsdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * IM 管理入口：登录、登出、前后台切换和会话。The IM server cannot be reached here, so login, logout and the
 * foreground/background reports fail with {@link #ERR_NET_UNREACH}, nobody is ever logged in and the
 * conversation list is empty.
 */
public class TIMManager {
    private static final String TAG = "TIMManager";
    /** Same code as the SDK's BaseConstants.ERR_SDK_NET_NET_UNREACH. */
    private static final int ERR_NET_UNREACH = 9512;
    private static final String NOT_REACHABLE = "IM service not reachable here";
    private static final TIMManager INSTANCE = new TIMManager();

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        fail("login " + identifier, callBack);
    }

    public void logout(TIMCallBack callBack) {
        fail("logout", callBack);
    }

    public void doForeground(TIMCallBack callBack) {
        fail("doForeground", callBack);
    }

    public void doBackground(TIMBackgroundParam param, TIMCallBack callBack) {
        fail("doBackground", callBack);
    }

    /**
     * 当前登录的用户 id；never logged in, so always "".
     */
    public String getLoginUser() {
        return "";
    }

    public List<TIMConversation> getConversationList() {
        return new ArrayList<>();
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    private void fail(String what, TIMCallBack callBack) {
        Log.w(TAG, what + ": " + NOT_REACHABLE);
        if (callBack != null) {
            callBack.onError(ERR_NET_UNREACH, NOT_REACHABLE);
        }
    }
}
