/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, the app-customised source module of Tencent IM's UI kit),
 * which the registry does not serve. It runs on the in-process IM of the com.tencent.imsdk stand-in. Only the
 * members called.
 */
package com.tencent.qcloud.tim.uikit.config;

/**
 * TUIKit 的配置（默认配置，应用未作修改）。
 */
public class TUIKitConfigs {
}
