/*
 * Opens a one-to-one chat for the conversation in the "chat_info" extra and sets up the ChatLayout
 * through ChatLayoutHelper before giving it that conversation. The same extra supplies the title.
 * On first creation only, a "chatGoods" extra is turned into JSON and sent as a custom message.
 * Every close reports RESULT_OK, and onDestroy leaves the chat through exitChat.
 */
package com.lt.wujishou.ui.chat;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.helper.ChatLayoutHelper;
import com.tencent.qcloud.tim.uikit.bean.ChatGoods;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * 会话聊天页，消息页点会话进入。extras: "chat_info"（会话），可选 "chatGoods"（从商品详情分享给客户的商品，进入后作为商品卡片发给对方）。
 * 关闭时回传结果，消息页收到请求码 601 后清掉待分享的商品。
 */
public class ChatActivity extends BaseActivity {
    private ChatLayout chatLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_chat;
    }

    @Override
    protected CharSequence getTitleContent() {
        return getChatInfo().getChatName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up only after super.onCreate, so the layout from getLayout() must already be
        // inflated by then, or the helper gets null.
        chatLayout = findViewById(R.id.chat_layout);
        ChatLayoutHelper.customizeChatLayout(this, chatLayout);
        chatLayout.setChatInfo(getChatInfo());
        ChatGoods goods = (ChatGoods) getIntent().getSerializableExtra("chatGoods");
        // A null savedInstanceState means first creation. On a rotation or restore the intent
        // still carries the goods, and this check keeps them from being sent again.
        if (goods != null && savedInstanceState == null) {
            chatLayout.sendMessage(MessageInfoUtil.buildCustomMessage(new Gson().toJson(goods)));
        }
    }

    private ChatInfo getChatInfo() {
        // Reads the intent on every call and keeps nothing. A missing extra gives null, and
        // getChatName in the title then throws a NullPointerException.
        return (ChatInfo) getIntent().getSerializableExtra("chat_info");
    }

    @Override
    public void finish() {
        // The result is set inside finish(), so every way of closing that goes through finish()
        // reports it, the back key included.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        chatLayout.exitChat();
        super.onDestroy();
    }
}
