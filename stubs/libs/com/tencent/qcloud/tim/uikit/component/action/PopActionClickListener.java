/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, the app-customised source module of Tencent IM's UI kit),
 * which the registry does not serve. The IM service behind it cannot be reached here. Only the members called.
 */
package com.tencent.qcloud.tim.uikit.component.action;

/**
 * 弹出菜单项的点击回调：列表位置和该项对应的数据。
 */
public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}
