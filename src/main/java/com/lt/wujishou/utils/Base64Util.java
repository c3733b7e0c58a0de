/*
 * Encodes text as single-line Base64 of its UTF-8 bytes; a null argument throws
 * NullPointerException.
 */
package com.lt.wujishou.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 密码等文字按 UTF-8 做 Base64 编码后再提交
 */
public class Base64Util {
    /**
     * 单行 Base64（不换行），如 "123456" 得 "MTIzNDU2"
     */
    public static String encodeData(String data) {
        return Base64.encodeToString(data.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
