/*
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout), which the registry does not
 * serve. Only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * 全局默认底部的构建器。
 */
public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
