/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, the app-customised source module of Tencent IM's UI kit),
 * which the registry does not serve. It runs on the in-process IM of the com.tencent.imsdk stand-in. Only the
 * members called.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * 会话界面：包含会话列表，提供置顶和删除。
 */
public class ConversationLayout extends LinearLayout {
    private final ConversationListLayout conversationList;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Sets up the list with its layout manager and an empty adapter; data comes from ConversationManagerKit.
     */
    public void initDefault() {
        conversationList.setLayoutManager(new LinearLayoutManager(getContext()));
        conversationList.setAdapter(new ConversationListAdapter(conversationList));
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    /**
     * 置顶或取消置顶。
     */
    public void setConversationTop(int position, ConversationInfo conversation) {
        ConversationListAdapter adapter = conversationList.getAdapter();
        if (adapter != null) {
            ConversationManagerKit.getInstance().setConversationTop(adapter.getDataProvider(), conversation);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 从列表中删除会话。
     */
    public void deleteConversation(int position, ConversationInfo conversation) {
        ConversationListAdapter adapter = conversationList.getAdapter();
        if (adapter != null) {
            ConversationManagerKit.getInstance().deleteConversation(adapter.getDataProvider(), conversation);
            adapter.notifyDataSetChanged();
        }
    }
}
