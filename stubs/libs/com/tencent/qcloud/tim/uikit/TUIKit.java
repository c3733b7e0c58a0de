/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, the app-customised source module of Tencent IM's UI kit),
 * which the registry does not serve. It runs on the in-process IM of the com.tencent.imsdk stand-in. Only the
 * members called.
 */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.ArrayList;
import java.util.List;

/**
 * TUIKit 入口：初始化 IM 和会话管理，管理 IM 事件监听；新消息刷新会话列表并交给各监听。
 */
public class TUIKit {
    private static Context sAppContext;
    private static int sSdkAppId;
    private static TUIKitConfigs sConfigs;
    private static final List<IMEventListener> sIMEventListeners = new ArrayList<>();

    /**
     * Starts the IM and the conversation manager afresh; listeners of an earlier init are dropped.
     */
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        sAppContext = context.getApplicationContext();
        // In this stub the app id is stored but never read, while TUIKit passes it to the IM SDK
        // when it initialises.
        sSdkAppId = sdkAppID;
        sConfigs = configs;
        sIMEventListeners.clear();
        TIMManager.getInstance().init(sAppContext);
        ConversationManagerKit.getInstance().init();
        // In this stub only new messages ever reach IMEventListener; TUIKit also forwards
        // force-offline and connection events to it.
        TIMManager.getInstance().addMessageListener(msgs -> {
            ConversationManagerKit.getInstance().onRefreshConversation();
            for (IMEventListener listener : new ArrayList<>(sIMEventListeners)) {
                listener.onNewMessages(msgs);
            }
            return false;
        });
    }

    /**
     * The configs given to init, or the defaults before that.
     */
    public static TUIKitConfigs getConfigs() {
        if (sConfigs == null) {
            sConfigs = new TUIKitConfigs();
        }
        return sConfigs;
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !sIMEventListeners.contains(listener)) {
            sIMEventListeners.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        sIMEventListeners.remove(listener);
    }
}
