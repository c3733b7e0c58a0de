/*
 * Checks each edit by building the text it would produce. If that text breaks the money format,
 * the whole edit is refused by returning an empty string; returning null keeps the edit as typed.
 */
package com.lt.wujishou.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤：只允许数字和一个小数点，最多两位小数；开头输入 "." 补成 "0."，"0" 后面只能跟小数点。
 */
public class MoneyInputFilter implements InputFilter {
    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            // Deleting is always allowed, e.g. the "." of "0.5".
            return null;
        }
        String input = source.subSequence(start, end).toString();
        // Typing "5" at the end of "12.3" gives "12.35", which passes; a further "6" gives
        // "12.356", which the decimal check refuses.
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        if (result.startsWith(".")) {
            // A lone "." typed first becomes "0.".
            if (dstart == 0 && input.equals(".") && result.indexOf('.', 1) < 0) {
                return "0.";
            }
            return "";
        }
        int dot = result.indexOf('.');
        for (int i = 0; i < result.length(); i++) {
            char c = result.charAt(i);
            // A dot is allowed only at the first dot's index, so a second dot or any non-digit
            // fails.
            if (c == '.' ? i != dot : (c < '0' || c > '9')) {
                return "";
            }
        }
        if (dot >= 0 && result.length() - dot - 1 > DECIMAL_DIGITS) {
            return "";
        }
        // "05" is refused; "0.5" is fine.
        if (result.length() > 1 && result.charAt(0) == '0' && result.charAt(1) != '.') {
            return "";
        }
        return null;
    }
}
