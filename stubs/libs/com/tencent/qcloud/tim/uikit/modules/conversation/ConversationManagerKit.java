/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, the app-customised source module of Tencent IM's UI kit),
 * which the registry does not serve. The IM service behind it cannot be reached here. Only the members called.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 会话管理：从 IM SDK 读取会话列表，处理置顶和删除。Pinned conversations are kept in memory and listed first.
 */
public class ConversationManagerKit {
    private static final ConversationManagerKit instance = new ConversationManagerKit();

    private final Set<String> topIds = new HashSet<>();
    /** 客服账号的 IM id（应用定制），由应用在加载前设置 */
    private String id;

    private ConversationManagerKit() {
    }

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Builds a new provider from the SDK's conversation list (pinned ones first) and hands it to callBack.
     */
    public void loadConversation(IUIKitCallBack callBack) {
        List<ConversationInfo> infos = new ArrayList<>();
        List<TIMConversation> conversations = TIMManager.getInstance().getConversationList();
        if (conversations != null) {
            for (TIMConversation conversation : conversations) {
                ConversationInfo info = new ConversationInfo();
                info.setId(conversation.getPeer());
                info.setTitle(conversation.getPeer());
                info.setGroup(conversation.getType() == TIMConversationType.Group);
                info.setUnRead((int) conversation.getUnreadMessageNum());
                info.setTop(topIds.contains(conversation.getPeer()));
                infos.add(info);
            }
        }
        ConversationProvider provider = new ConversationProvider(infos);
        sortTopFirst(provider);
        if (callBack != null) {
            callBack.onSuccess(provider);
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

    void deleteConversation(ConversationProvider provider, ConversationInfo conversation) {
        topIds.remove(conversation.getId());
        if (provider != null) {
            provider.getDataSource().remove(conversation);
        }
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
