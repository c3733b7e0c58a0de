/*
 * Converts between time strings and epoch milliseconds with a caller-given pattern, in the device
 * locale and time zone. A new formatter is made on every call.
 */
package com.lt.wujishou.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间字符串与毫秒时间戳互转（按给定格式）
 */
public class TimeUtils {
    /**
     * 按 pattern 解析成毫秒时间戳，解析不了时为 0
     */
    public static long formatTimeToTimestamp(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // A failed parse returns 0, which callers cannot tell apart from the epoch instant;
            // e.g. "2020/05/07" against "yyyy-MM-dd" gives 0.
            return 0;
        }
    }

    /**
     * 毫秒时间戳按 pattern 格式化，如 "yyyy-MM-dd"
     */
    public static String timestampToFormatTime(long timestamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timestamp));
    }
}
