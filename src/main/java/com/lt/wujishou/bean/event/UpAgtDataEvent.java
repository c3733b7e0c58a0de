/*
 * Event with one reload flag, fixed at construction and read through isLoadData by subscribers.
 */
package com.lt.wujishou.bean.event;

/**
 * 代销商品修改、续代销或限时设置成功后发出，代销商品详情页收到 true 时重新加载
 */
public class UpAgtDataEvent {
    private boolean loadData;

    public UpAgtDataEvent(boolean loadData) {
        this.loadData = loadData;
    }

    public boolean isLoadData() {
        return loadData;
    }
}
