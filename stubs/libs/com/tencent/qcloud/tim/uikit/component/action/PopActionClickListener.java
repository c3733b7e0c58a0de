/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, the app-customised source module of Tencent IM's UI kit),
 * which the registry does not serve. It runs on the in-process IM of the com.tencent.imsdk stand-in. Only the
 * members called.
 */
package com.tencent.qcloud.tim.uikit.component.action;

/**
 * 弹出菜单项的点击回调：列表位置和该项对应的数据。
 */
public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}
