/*
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout), which the registry does not
 * serve. Only the members the app calls.
 */
package com.scwang.smartrefresh.layout.listener;

/**
 * 刷新和加载更多合在一起的监听。
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
