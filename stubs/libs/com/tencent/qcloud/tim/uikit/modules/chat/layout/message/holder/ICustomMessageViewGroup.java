/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, the app-customised source module of Tencent IM's UI kit),
 * which the registry does not serve. It runs on the in-process IM of the com.tencent.imsdk stand-in. Only the
 * members called.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * 自定义消息的容器：把应用画出的内容放进消息气泡。
 */
public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
