/*
 * Unlike the other replies, it extends nothing and holds only access_token.
 */
package com.lt.wujishou.bean.bean;

/**
 * 刷新 token 接口的返回
 */
public class RefreshTokenBean {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
