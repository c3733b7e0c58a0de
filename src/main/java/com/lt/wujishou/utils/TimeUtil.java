/*
 * Parses a server time in the fixed PATTERN into epoch milliseconds using the device time zone. A
 * new formatter is made per call because SimpleDateFormat is not thread safe.
 */
package com.lt.wujishou.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 服务器时间字符串（yyyy-MM-dd HH:mm:ss）转毫秒，用于倒计时
 */
public class TimeUtil {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 格式不符时抛出 ParseException
     */
    public static long string2Millis(String time) throws ParseException {
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(time).getTime();
    }
}
