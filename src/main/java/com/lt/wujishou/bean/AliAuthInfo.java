/*
 * Server response whose data field is the signed auth string; BaseBean adds the result code.
 */
package com.lt.wujishou.bean;

/**
 * 支付宝授权参数：data 为服务端签好的授权信息串，直接交给 AuthTask.authV2
 */
public class AliAuthInfo extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
