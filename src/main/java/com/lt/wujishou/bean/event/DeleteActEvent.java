/*
 * Event object carrying one flag that is fixed at construction and read back through isDelete by
 * subscribers.
 */
package com.lt.wujishou.bean.event;

/**
 * 活动停用/删除成功后发出，商品页收到后重新加载活动列表
 */
public class DeleteActEvent {
    private boolean isDelete;

    public DeleteActEvent(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public boolean isDelete() {
        return isDelete;
    }
}
