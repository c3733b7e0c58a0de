/*
 * Holds app-wide state in static fields that initialize sets once: the Application context, a
 * Handler on the main looper and the cache path. Login state, tokens and shop data live in
 * SPStaticUtils under Constants keys, so they survive a restart. The payment-code flag lives only
 * in memory. initialize must run before any getter that reads these static fields, or they return
 * null.
 */
package com.lt.wujishou;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.utils.SPStaticUtils;

/**
 * 说明：全局的上下文、主线程 Handler 和登录状态（保存在 SPStaticUtils 中）
 */
public class GlobalFun {
    private static Application sContext;
    private static Handler sHandler;
    /** 0 未设置支付密码，1 已设置，2 刚设置完成 */
    private static int isPaymentCode;
    /** 应用缓存目录，以 "/" 结尾（导出的报表、下载的安装包） */
    public static String sCachePath;

    /**
     * Builds the Handler from Looper.getMainLooper(), so posted work runs on the main thread
     * whichever thread calls this.
     */
    public static void initialize(Application application) {
        sContext = application;
        sHandler = new Handler(Looper.getMainLooper());
        sCachePath = application.getCacheDir().getAbsolutePath() + "/";
    }

    public static Context getContext() {
        return sContext;
    }

    public static Handler getHandler() {
        return sHandler;
    }

    /**
     * 是否已同意隐私政策（首次进入时同意后记录）
     */
    public static boolean isFirstLogin() {
        return SPStaticUtils.getBoolean(Constants.isFirstLogin);
    }

    /**
     * 记录为已登录
     */
    public static void refreshLoginState() {
        SPStaticUtils.put(Constants.IS_LOGIN, true);
    }

    /**
     * 清除登录状态，隐私政策的同意记录保留
     */
    public static void logout() {
        // Only the login keys are cleared; Constants.isFirstLogin, SHOP_ID, USER_ID and SHOP_STATE
        // stay in place.
        SPStaticUtils.put(Constants.IS_LOGIN, false);
        SPStaticUtils.remove(Constants.token);
        SPStaticUtils.remove(Constants.refreshToken);
        SPStaticUtils.remove(Constants.USER_SIG);
        SPStaticUtils.remove(Constants.CHECK_STATE);
    }

    public static String getShopId() {
        return SPStaticUtils.getString(Constants.SHOP_ID);
    }

    public static String getUserId() {
        return SPStaticUtils.getString(Constants.USER_ID);
    }

    public static String getRcToken() {
        return SPStaticUtils.getString(Constants.RC_TOKEN);
    }

    /**
     * 店铺状态，未保存时为 -1
     */
    public static int returnShopState() {
        String state = SPStaticUtils.getString(Constants.SHOP_STATE);
        // A saved "2" gives 2; saved text that is not an integer makes parseInt throw
        // NumberFormatException.
        return TextUtils.isEmpty(state) ? -1 : Integer.parseInt(state);
    }

    public static int getIsPaymentCode() {
        // This value is not persisted, so it is 0 again after the process restarts until
        // setIsPaymentCode runs.
        return isPaymentCode;
    }

    public static void setIsPaymentCode(int code) {
        isPaymentCode = code;
    }
}
