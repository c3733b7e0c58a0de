/*
 * Unchecked exception carrying the server's result code and note; the note also becomes the
 * standard exception message through the superclass constructor.
 */
package com.lt.wujishou.net.exception;

/**
 * 说明：服务器返回 result 不为 0 时的异常
 */
public class ServerException extends RuntimeException {
    private int result;
    private String resultNote;

    public ServerException(int result, String resultNote) {
        super(resultNote);
        this.result = result;
        this.resultNote = resultNote;
    }

    public int getResult() {
        return result;
    }

    public String getResultNote() {
        return resultNote;
    }
}
