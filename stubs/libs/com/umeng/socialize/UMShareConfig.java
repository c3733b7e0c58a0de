/*
 * Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core), which the registry does not serve.
 * Only the members the app calls.
 */
package com.umeng.socialize;

/**
 * 分享/授权配置。
 */
public class UMShareConfig {
    /** Accepted for the caller; the stand-in never authorizes, so there is nothing to configure. */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
