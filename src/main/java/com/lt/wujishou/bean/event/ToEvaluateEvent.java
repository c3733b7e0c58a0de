/*
 * Event with one boolean, fixed at construction and read through isaBoolean by subscribers.
 */
package com.lt.wujishou.bean.event;

/**
 * 评价提交成功后发出，订单详情页收到 true 时刷新
 */
public class ToEvaluateEvent {
    private boolean aBoolean;

    public ToEvaluateEvent(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }

    public boolean isaBoolean() {
        return aBoolean;
    }
}
