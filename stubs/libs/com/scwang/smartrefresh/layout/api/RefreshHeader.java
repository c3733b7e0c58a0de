/*
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout), which the registry does not
 * serve. Only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * 刷新头。A header that is a View is shown at the top while refreshing.
 */
public interface RefreshHeader {
}
