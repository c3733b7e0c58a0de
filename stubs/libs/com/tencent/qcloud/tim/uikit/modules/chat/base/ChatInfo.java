/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, the app-customised source module of Tencent IM's UI kit),
 * which the registry does not serve. It runs on the in-process IM of the com.tencent.imsdk stand-in. Only the
 * members called.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMConversationType;

import java.io.Serializable;

/**
 * 聊天对象：会话 id（对方 IM id 或群 id）、显示名和会话类型。
 */
public class ChatInfo implements Serializable {
    private String id;
    private String chatName;
    private TIMConversationType type = TIMConversationType.C2C;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public TIMConversationType getType() {
        return type;
    }

    public void setType(TIMConversationType type) {
        this.type = type;
    }
}
