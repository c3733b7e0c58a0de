/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk:5.1.62). The registry serves that AAR, but its
 * TIMManager calls go into libImSDK.so, which is built for Android only: on a JVM (Robolectric) getLoginUser,
 * logout, doForeground/doBackground and getConversation throw UnsatisfiedLinkError. This stand-in is an
 * in-process replacement for the IM service: the users logged in through TIMManager in this process share one
 * in-memory message hub (see TIMManager). Only the members called by the app and the TUIKit stand-in.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条消息：若干元素，发出后属于一个会话。
 */
public class TIMMessage {
    private TIMConversation conversation;
    private boolean self;
    private final List<TIMElem> elems = new ArrayList<>();

    public int addElement(TIMElem elem) {
        elems.add(elem);
        return 0;
    }

    /**
     * The element at index i, or null when there is none.
     */
    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    /** 所属会话；未发送时为 null */
    public TIMConversation getConversation() {
        return conversation;
    }

    /** 是否自己发出的消息 */
    public boolean isSelf() {
        return self;
    }

    /** 从所属会话中删除 */
    public boolean remove() {
        return conversation != null && conversation.remove(this);
    }

    void keep(TIMConversation conversation, boolean self) {
        this.conversation = conversation;
        this.self = self;
    }

    TIMMessage copy() {
        TIMMessage copy = new TIMMessage();
        copy.elems.addAll(elems);
        return copy;
    }
}
