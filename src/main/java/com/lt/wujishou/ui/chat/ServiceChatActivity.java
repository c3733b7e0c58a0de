/*
 * Opens the platform customer-service chat for the "chat_info" extra. It customizes the bound
 * ChatLayout and gives it the conversation. Unlike ChatActivity it sends no goods card and sets no
 * result.
 */
package com.lt.wujishou.ui.chat;

import android.os.Bundle;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.helper.ChatLayoutHelper;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 平台在线客服聊天，我的客服页进入，extra "chat_info" 为客服会话。chatLayout 由 ServiceChatActivity_ViewBinding 绑定。
 */
public class ServiceChatActivity extends BaseActivity {
    ChatLayout chatLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_service_chat;
    }

    @Override
    protected CharSequence getTitleContent() {
        return getChatInfo().getChatName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on super.onCreate having bound chatLayout. Any use before that call would see
        // null.
        ChatLayoutHelper.customizeChatLayout(this, chatLayout);
        chatLayout.setChatInfo(getChatInfo());
    }

    private ChatInfo getChatInfo() {
        // Same lookup as the title uses. A missing extra makes getChatName throw.
        return (ChatInfo) getIntent().getSerializableExtra("chat_info");
    }

    @Override
    protected void onDestroy() {
        // 先于 super：super 解绑后 chatLayout 为 null
        chatLayout.exitChat();
        super.onDestroy();
    }
}
