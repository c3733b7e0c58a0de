/*
 * The unread count is an int, so it reads 0 when never set.
 */
package com.lt.wujishou.bean;

/**
 * 未读消息数：data 大于 0 时有未读通知
 */
public class MsgStateBean extends BaseBean {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
