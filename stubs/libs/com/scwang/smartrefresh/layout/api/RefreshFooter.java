/*
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout), which the registry does not
 * serve. Only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * 加载更多的底部。A footer that is a View is shown at the bottom while loading more.
 */
public interface RefreshFooter {
}
