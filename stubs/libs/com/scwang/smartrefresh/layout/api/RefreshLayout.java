/*
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout), which the registry does not
 * serve. Only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * 刷新布局：监听器拿到的就是它。
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setNoMoreData(boolean noMoreData);
}
