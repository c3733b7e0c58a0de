/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk:5.1.62). The registry serves that AAR, but its
 * TIMManager calls go into libImSDK.so, which is built for Android only: on a JVM (Robolectric) getLoginUser,
 * logout, doForeground/doBackground and getConversation throw UnsatisfiedLinkError. This stand-in is an
 * in-process replacement for the IM service: the users logged in through TIMManager in this process share one
 * in-memory message hub (see TIMManager). Only the members called by the app and the TUIKit stand-in.
 */
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * IM 管理入口：登录、登出、前后台切换、会话和新消息监听。
 * <p>
 * In-process replacement for the IM service: there is no server. The hub kept here holds every user's
 * conversations, keyed by user id. Logging in needs a user id and a user sig (the sig is not checked, as there is
 * no server to check it) and makes that user the current one. A message sent on a conversation is kept there
 * and put into the peer's conversation with the sender (unread + 1); when the peer is the current user, the
 * message listeners hear of it. Callbacks come on the main thread, as the SDK's do. init starts an empty hub.
 */
public class TIMManager {
    /** Same codes as the SDK's BaseConstants.ERR_INVALID_PARAMETERS and ERR_SDK_NOT_LOGGED_IN. */
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_LOGGED_IN = 6014;
    private static final TIMManager INSTANCE = new TIMManager();

    /** user id -> that user's conversations, the one with the latest message first */
    private final Map<String, List<TIMConversation>> hub = new HashMap<>();
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private String loginUser = "";

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化：an empty hub, no listeners, nobody logged in.
     */
    public synchronized void init(Context context) {
        // The context is not used in this stub; the SDK's init starts the native IM with it.
        hub.clear();
        messageListeners.clear();
        loginUser = "";
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            post(() -> callBack.onError(ERR_INVALID_PARAMETERS, "identifier and userSig are required"));
            return;
        }
        synchronized (this) {
            loginUser = identifier;
        }
        succeed(callBack);
    }

    public void logout(TIMCallBack callBack) {
        synchronized (this) {
            loginUser = "";
        }
        succeed(callBack);
    }

    /** 进入前台：nothing to report to, so it just succeeds. */
    public void doForeground(TIMCallBack callBack) {
        succeed(callBack);
    }

    /** 进入后台：nothing to report to, so it just succeeds. */
    public void doBackground(TIMBackgroundParam param, TIMCallBack callBack) {
        succeed(callBack);
    }

    /**
     * 当前登录的用户 id，未登录时为 ""。
     */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    /**
     * The current user's conversations that hold messages, the one with the latest message first.
     */
    public synchronized List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        for (TIMConversation conversation : conversations(loginUser)) {
            if (conversation.getLastMsg() != null) {
                list.add(conversation);
            }
        }
        return list;
    }

    /**
     * The current user's conversation with peer, made when there is none yet. Messages sent on it go as the user
     * who was logged in when it was got.
     */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        return conversation(loginUser, type, peer);
    }

    /** 删除当前用户与 peer 的会话及其消息 */
    public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
        return conversations(loginUser).remove(find(loginUser, type, peer));
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    private List<TIMConversation> conversations(String user) {
        List<TIMConversation> list = hub.get(user);
        if (list == null) {
            list = new ArrayList<>();
            hub.put(user, list);
        }
        return list;
    }

    private TIMConversation find(String owner, TIMConversationType type, String peer) {
        for (TIMConversation conversation : conversations(owner)) {
            if (conversation.getType() == type && conversation.getPeer().equals(peer)) {
                return conversation;
            }
        }
        return null;
    }

    private TIMConversation conversation(String owner, TIMConversationType type, String peer) {
        TIMConversation conversation = find(owner, type, peer);
        if (conversation == null) {
            conversation = new TIMConversation(owner, type, peer);
            conversations(owner).add(conversation);
        }
        return conversation;
    }

    /**
     * Called once a message is kept in the sender's conversation: puts a copy into the peer's conversation, moves
     * both conversations to the top of their lists, and tells the listeners when the peer is the current user.
     */
    void deliver(TIMConversation from, TIMMessage message) {
        final TIMMessage received;
        boolean toCurrentUser;
        synchronized (this) {
            TIMConversation to = conversation(from.getPeer(), from.getType(), from.owner);
            received = to.receive(message);
            toTop(from);
            toTop(to);
            toCurrentUser = from.getPeer().equals(loginUser);
        }
        if (toCurrentUser) {
            post(() -> {
                for (TIMMessageListener listener : messageListeners) {
                    if (listener.onNewMessages(Collections.singletonList(received))) {
                        break;
                    }
                }
            });
        }
    }

    private void toTop(TIMConversation conversation) {
        List<TIMConversation> list = conversations(conversation.owner);
        list.remove(conversation);
        list.add(0, conversation);
    }

    private void succeed(TIMCallBack callBack) {
        if (callBack != null) {
            post(callBack::onSuccess);
        }
    }

    /** Runs r on the main thread, after the caller's work. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
