/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, the app-customised source module of Tencent IM's UI kit),
 * which the registry does not serve. It runs on the in-process IM of the com.tencent.imsdk stand-in. Only the
 * members called.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 会话管理：从 IM SDK 读取会话列表（置顶的在前），处理置顶和删除，会话变化时刷新列表并把未读总数告诉监听者。
 */
public class ConversationManagerKit {
    private static final ConversationManagerKit instance = new ConversationManagerKit();

    private final Set<String> topIds = new HashSet<>();
    private final List<MessageUnreadWatcher> unreadWatchers = new ArrayList<>();
    /** the provider last handed out by loadConversation; refreshed in place */
    private ConversationProvider provider;
    /** 客服账号的 IM id（应用定制），由应用在加载前设置 */
    private String id;

    private ConversationManagerKit() {
    }

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    /**
     * 初始化（TUIKit.init 调用）：no provider, watchers or pinned conversations yet.
     */
    public void init() {
        provider = null;
        unreadWatchers.clear();
        topIds.clear();
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Builds a new provider from the SDK's conversation list (pinned ones first) and hands it to callBack.
     */
    public void loadConversation(IUIKitCallBack callBack) {
        List<TIMConversation> conversations = TIMManager.getInstance().getConversationList();
        List<ConversationInfo> infos = new ArrayList<>();
        for (TIMConversation conversation : conversations) {
            infos.add(fill(new ConversationInfo(), conversation));
        }
        provider = new ConversationProvider(infos);
        sortTopFirst(provider);
        updateUnreadTotal(conversations);
        if (callBack != null) {
            callBack.onSuccess(provider);
        }
    }

    /**
     * A conversation changed (a new message, messages read): updates the provider in place, keeping the title and
     * icon the app gave each conversation, and tells the watchers the unread total.
     */
    public void onRefreshConversation() {
        List<TIMConversation> conversations = TIMManager.getInstance().getConversationList();
        if (provider != null) {
            List<ConversationInfo> infos = new ArrayList<>();
            for (TIMConversation conversation : conversations) {
                ConversationInfo info = null;
                for (ConversationInfo old : provider.getDataSource()) {
                    if (old.getId().equals(conversation.getPeer())) {
                        info = old;
                    }
                }
                infos.add(fill(info == null ? new ConversationInfo() : info, conversation));
            }
            provider.getDataSource().clear();
            provider.getDataSource().addAll(infos);
            sortTopFirst(provider);
            provider.notifyDataChanged();
        }
        updateUnreadTotal(conversations);
    }

    /** 添加未读总数的监听 */
    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!unreadWatchers.contains(watcher)) {
            unreadWatchers.add(watcher);
        }
    }

    private ConversationInfo fill(ConversationInfo info, TIMConversation conversation) {
        if (info.getId() == null) {
            info.setId(conversation.getPeer());
            info.setTitle(conversation.getPeer());
        }
        info.setGroup(conversation.getType() == TIMConversationType.Group);
        info.setUnRead((int) conversation.getUnreadMessageNum());
        info.setTop(topIds.contains(conversation.getPeer()));
        info.setLastMessage(summary(conversation.getLastMsg()));
        return info;
    }

    /** The last message as the list shows it: its text, or what kind of message it is. */
    private static String summary(TIMMessage message) {
        TIMElem elem = message == null ? null : message.getElement(0);
        if (elem instanceof TIMTextElem) {
            return ((TIMTextElem) elem).getText();
        } else if (elem instanceof TIMImageElem) {
            return "[图片]";
        } else if (elem instanceof TIMCustomElem) {
            return "[自定义消息]";
        }
        return "";
    }

    private void updateUnreadTotal(List<TIMConversation> conversations) {
        int total = 0;
        for (TIMConversation conversation : conversations) {
            total += conversation.getUnreadMessageNum();
        }
        for (MessageUnreadWatcher watcher : new ArrayList<>(unreadWatchers)) {
            watcher.updateUnread(total);
        }
    }

    /**
     * Pins or unpins the conversation and moves it accordingly in provider.
     */
    void setConversationTop(ConversationProvider provider, ConversationInfo conversation) {
        conversation.setTop(!conversation.isTop());
        if (conversation.isTop()) {
            topIds.add(conversation.getId());
        } else {
            topIds.remove(conversation.getId());
        }
        sortTopFirst(provider);
    }

    /**
     * Deletes the conversation and its messages in the SDK and takes it out of provider.
     */
    void deleteConversation(ConversationProvider provider, ConversationInfo conversation) {
        topIds.remove(conversation.getId());
        TIMManager.getInstance().deleteConversation(
                conversation.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C, conversation.getId());
        if (provider != null) {
            provider.getDataSource().remove(conversation);
        }
        updateUnreadTotal(TIMManager.getInstance().getConversationList());
    }

    private void sortTopFirst(ConversationProvider provider) {
        if (provider == null) {
            return;
        }
        List<ConversationInfo> top = new ArrayList<>();
        List<ConversationInfo> rest = new ArrayList<>();
        for (ConversationInfo info : provider.getDataSource()) {
            (info.isTop() ? top : rest).add(info);
        }
        provider.getDataSource().clear();
        provider.getDataSource().addAll(top);
        provider.getDataSource().addAll(rest);
    }

    /**
     * 未读消息数变化的监听。
     */
    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }
}
