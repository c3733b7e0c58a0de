/*
 * Event wrapping a batch of received IM messages; the list reference passed in is stored directly.
 */
package com.lt.wujishou.bean.event;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

/**
 * 收到新的 IM 消息时发出，带上这批消息
 */
public class TIMMessageEvent {
    private List<TIMMessage> list;

    public TIMMessageEvent(List<TIMMessage> list) {
        this.list = list;
    }
}
