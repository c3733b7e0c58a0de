/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, the app-customised source module of Tencent IM's UI kit),
 * which the registry does not serve. It runs on the in-process IM of the com.tencent.imsdk stand-in. Only the
 * members called.
 */
package com.tencent.qcloud.tim.uikit.base;

/**
 * UIKit 异步操作的回调：成功时带数据，失败时带模块名、错误码和描述。
 */
public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
