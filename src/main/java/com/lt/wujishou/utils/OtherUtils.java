/*
 * Static helpers for throttling clicks across the whole app and checking mainland mobile numbers.
 */
package com.lt.wujishou.utils;

import android.os.SystemClock;

import java.util.regex.Pattern;

/**
 * 防重复点击与手机号校验
 */
public class OtherUtils {
    /** 两次点击的最短间隔（毫秒） */
    private static final long MIN_CLICK_INTERVAL = 1000;
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Shared by every caller, so a click anywhere blocks clicks everywhere for a second; 0 means
     * no click yet. Example: after a click passes at 5000 ms, a click at 5600 is rejected without
     * updating this, and one at 6100 passes.
     */
    private static long sLastClickTime;

    /**
     * 距上一次被放行的点击不足 1 秒时为 true（本次应忽略）；放行时记下本次时间
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (sLastClickTime != 0 && now - sLastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    /**
     * 中国大陆 11 位手机号：1 开头，第二位 3-9
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
