/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, the app-customised source module of Tencent IM's UI kit),
 * which the registry does not serve. It runs on the in-process IM of the com.tencent.imsdk stand-in. Only the
 * members called.
 */
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

/**
 * IM 事件监听：被踢下线、连接状态、新消息。Subclasses override what they need; every method does nothing here.
 */
public class IMEventListener {

    /** 被其他终端踢下线 */
    public void onForceOffline() {
    }

    /** 与服务器连接成功 */
    public void onConnected() {
    }

    /** 与服务器断开 */
    public void onDisconnected(int code, String desc) {
    }

    /** 当前 WIFI 需要认证 */
    public void onWifiNeedAuth(String name) {
    }

    /** 收到新消息 */
    public void onNewMessages(List<TIMMessage> msgs) {
    }
}
