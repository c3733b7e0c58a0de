/*
 * Checked exception carrying an error code and a message; getMessage returns only what setMessage
 * stored, which is null until then, not the wrapped cause's text.
 */
package com.lt.wujishou.net.exception;

/**
 * 说明：统一的接口异常，code 为 ExceptionHandle.ERROR 中的值或服务器返回的 result
 */
public class ApiException extends Exception {
    private int code;
    private String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
