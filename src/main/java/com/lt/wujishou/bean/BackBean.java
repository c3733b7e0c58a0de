/*
 * Reply to the card check: whether the number validated and the bank code, both read-only.
 */
package com.lt.wujishou.bean;

/**
 * 支付宝银行卡校验接口（validateAndCacheCardInfo）的返回：validated 为卡号是否有效，bank 为银行编码
 */
public class BackBean extends BaseBean {

    private String bank;
    private boolean validated;

    public String getBank() {
        return bank;
    }

    public boolean isValidated() {
        return validated;
    }
}
