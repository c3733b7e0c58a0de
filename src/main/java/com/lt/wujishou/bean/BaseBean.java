/*
 * Common envelope that every response class extends, holding result, resultNote and zjstate. Being
 * Serializable lets subclasses be put into a Bundle.
 */
package com.lt.wujishou.bean;

import java.io.Serializable;

/**
 * 说明：接口返回的基础bean，result 为 0 时成功，resultNote 为提示消息，zjstate 为 1 时账号在别处登录
 */
public class BaseBean implements Serializable {
    private int result;
    private String resultNote;
    private int zjstate;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getResultNote() {
        return resultNote;
    }

    public void setResultNote(String resultNote) {
        this.resultNote = resultNote;
    }

    public int getZjstate() {
        return zjstate;
    }

    /**
     * Only result 0 counts as success; any other code, positive or negative, is a failure.
     */
    public boolean isSuccess() {
        return result == 0;
    }
}
