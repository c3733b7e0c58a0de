/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, the app-customised source module of Tencent IM's UI kit),
 * which the registry does not serve. It runs on the in-process IM of the com.tencent.imsdk stand-in. Only the
 * members called.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * 会话列表：一个 RecyclerView，保存条目样式（字号、圆形头像、未读红点）和点击监听，由 ConversationListAdapter 使用。
 */
public class ConversationListLayout extends RecyclerView {
    int itemTopTextSize = 14;
    int itemBottomTextSize = 12;
    int itemDateTextSize = 10;
    boolean itemRoundIcon;
    boolean itemUnreadDotDisabled;
    OnItemClickListener onItemClickListener;
    OnItemLongClickListener onItemLongClickListener;

    public ConversationListLayout(Context context) {
        super(context);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 标题字号（sp） */
    public void setItemTopTextSize(int size) {
        itemTopTextSize = size;
    }

    /** 最后一条消息的字号（sp） */
    public void setItemBottomTextSize(int size) {
        itemBottomTextSize = size;
    }

    /** 时间的字号（sp）；the rows show no time */
    public void setItemDateTextSize(int size) {
        itemDateTextSize = size;
    }

    public void enableItemRoundIcon(boolean flag) {
        itemRoundIcon = flag;
    }

    public void disableItemUnreadDot(boolean flag) {
        itemUnreadDotDisabled = flag;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    /**
     * The adapter installed by ConversationLayout.initDefault, or null before that.
     */
    @Override
    public ConversationListAdapter getAdapter() {
        return (ConversationListAdapter) super.getAdapter();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversation);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo conversation);
    }
}
