/*
 * Event holding a single login flag, fixed at construction since no setter exists, and read
 * through isLogin.
 */
package com.lt.wujishou.bean.event;

/**
 * 登录状态变化：false 为已退出或登录失效（需重新登录），true 为已登录
 */
public class LoginStateEvent {
    private boolean isLogin;

    public LoginStateEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isLogin() {
        return isLogin;
    }
}
