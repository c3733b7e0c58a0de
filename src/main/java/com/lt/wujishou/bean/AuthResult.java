/*
 * Parses the map returned by AuthTask.authV2 once, in the constructor. It keeps resultStatus and
 * the raw result, and pulls result_code and auth_code out of the &-joined key=value string. Any
 * field the map does not supply stays null. For example,
 * "success=true&auth_code=A1&result_code=200" gives authCode "A1" and resultCode "200".
 */
package com.lt.wujishou.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝 AuthTask.authV2 的授权结果：resultStatus 为状态码（9000 成功），
 * result 为 "success=true&auth_code=...&result_code=200..." 形式的串，从中取出 result_code 和 auth_code
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets 为 true 时去掉 result 里各个值两端的双引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            // The pair is split at the first '=', so "k=a=b" gives key "k" and value "a=b". Pairs
            // with no '=' are skipped.
            int index = pair.indexOf('=');
            if (index < 0) {
                continue;
            }
            String key = pair.substring(0, index);
            String value = pair.substring(index + 1);
            // With removeBrackets set, "\"200\"" becomes "200"; a single quote character on its
            // own is kept as it is.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // If a key appears more than once, the later value wins.
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
