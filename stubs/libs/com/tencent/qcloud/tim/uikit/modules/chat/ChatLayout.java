/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, the app-customised source module of Tencent IM's UI kit),
 * which the registry does not serve. It runs on the in-process IM of the com.tencent.imsdk stand-in. Only the
 * members called.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.Collections;
import java.util.List;

/**
 * 聊天界面：上方消息列表，下方输入区。显示与聊天对象的会话消息，收到的新消息随到随显示并记为已读，输入区发出的消息发给对方。
 */
public class ChatLayout extends LinearLayout {
    /** messages loaded when a chat opens */
    private static final int HISTORY = 100;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private TIMConversation conversation;
    private final TIMMessageListener messageListener = this::onNewMessages;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(context);
        inputLayout.setMessageHandler(this::sendMessage);
        addView(inputLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    /**
     * 设置聊天对象：shows the conversation's latest messages and marks them read.
     */
    public void setChatInfo(ChatInfo chatInfo) {
        conversation = TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
        TIMManager.getInstance().addMessageListener(messageListener);
        conversation.getLocalMessage(HISTORY, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                if (conversation == null) {
                    return;
                }
                Collections.reverse(msgs);
                for (TIMMessage msg : msgs) {
                    messageLayout.addMessage(new MessageInfo(msg));
                }
                setRead();
            }
        });
    }

    /**
     * 发送消息给聊天对象，发出后显示在消息列表中；失败时提示原因。
     */
    public void sendMessage(MessageInfo msg) {
        if (conversation == null) {
            return;
        }
        conversation.sendMessage(msg.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), "发送失败：" + desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                messageLayout.addMessage(msg);
                ConversationManagerKit.getInstance().onRefreshConversation();
            }
        });
    }

    /** A new message of this chat shows at once and counts as read. */
    private boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            if (msg.getConversation() == conversation) {
                messageLayout.addMessage(new MessageInfo(msg));
                setRead();
            }
        }
        return false;
    }

    private void setRead() {
        conversation.setReadMessage(null, null);
        ConversationManagerKit.getInstance().onRefreshConversation();
    }

    /**
     * 退出聊天（界面销毁时调用）：stops showing new messages.
     */
    public void exitChat() {
        TIMManager.getInstance().removeMessageListener(messageListener);
        conversation = null;
    }
}
