/*
 * Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core), which the registry does not serve.
 * Only the members the app calls.
 */
package com.umeng.socialize.bean;

/**
 * 第三方平台。
 */
public enum SHARE_MEDIA {
    WEIXIN
}
