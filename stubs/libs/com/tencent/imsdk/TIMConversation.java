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
 * 会话：一个用户与一个用户（C2C）或一个群（Group）的对话，保存其消息和未读数（见 TIMManager）。
 */
public class TIMConversation {
    /** the user whose conversation this is */
    final String owner;
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private long unread;

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public synchronized long getUnreadMessageNum() {
        return unread;
    }

    /** 最后一条消息，没有消息时为 null */
    public synchronized TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * 发送消息：keeps it here and puts it into the peer's conversation; fails when nobody was logged in.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        if (owner.isEmpty()) {
            TIMManager.post(() -> callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        synchronized (this) {
            msg.keep(this, true);
            messages.add(msg);
        }
        TIMManager.getInstance().deliver(this, msg);
        TIMManager.post(() -> callBack.onSuccess(msg));
    }

    /**
     * 本地消息：up to count messages before lastMsg (from the latest when null), the latest first.
     */
    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        List<TIMMessage> list = new ArrayList<>();
        synchronized (this) {
            int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
            for (int i = end - 1; i >= 0 && list.size() < count; i--) {
                list.add(messages.get(i));
            }
        }
        TIMManager.post(() -> callBack.onSuccess(list));
    }

    /**
     * 已读上报：marks every message read, so the unread count drops to 0.
     */
    public void setReadMessage(TIMMessage lastRead, TIMCallBack callBack) {
        // lastRead is ignored in this stub; in the SDK a non-null lastRead marks messages read
        // only up to that message.
        synchronized (this) {
            unread = 0;
        }
        if (callBack != null) {
            TIMManager.post(callBack::onSuccess);
        }
    }

    /** Keeps a copy of a message the peer sent; one more unread. */
    synchronized TIMMessage receive(TIMMessage sent) {
        TIMMessage copy = sent.copy();
        copy.keep(this, false);
        messages.add(copy);
        unread++;
        return copy;
    }

    synchronized boolean remove(TIMMessage msg) {
        return messages.remove(msg);
    }
}
