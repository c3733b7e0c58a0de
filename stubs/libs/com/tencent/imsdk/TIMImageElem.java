/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk:5.1.62). The registry serves that AAR, but its
 * TIMManager calls go into libImSDK.so, which is built for Android only: on a JVM (Robolectric) getLoginUser,
 * logout, doForeground/doBackground and getConversation throw UnsatisfiedLinkError. This stand-in behaves as an
 * IM client with no server reachable. Only the members called by the app and the TUIKit stand-in.
 */
package com.tencent.imsdk;

/**
 * 图片消息元素。
 */
public class TIMImageElem extends TIMElem {
}
