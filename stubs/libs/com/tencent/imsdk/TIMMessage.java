/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk:5.1.62). The registry serves that AAR, but its
 * TIMManager calls go into libImSDK.so, which is built for Android only: on a JVM (Robolectric) getLoginUser,
 * logout, doForeground/doBackground and getConversation throw UnsatisfiedLinkError. This stand-in behaves as an
 * IM client with no server reachable. Only the members called by the app and the TUIKit stand-in.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条消息：所属会话和若干元素。Messages come only from the IM server, which is not reachable here.
 */
public class TIMMessage {
    private TIMConversation conversation;
    private final List<TIMElem> elems = new ArrayList<>();

    public TIMConversation getConversation() {
        return conversation;
    }

    /**
     * The element at index i, or null when there is none.
     */
    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }
}
