/*
 * Pairs a SKU id with a limit price, kept as a String.
 */
package com.lt.wujishou.bean;

public class SkuLimitBean {
    private String goodSkuId;
    private String limitPrice;

    public String getGoodSkuId() {
        return goodSkuId;
    }

    public void setGoodSkuId(String goodSkuId) {
        this.goodSkuId = goodSkuId;
    }

    /**
     * The accessors spell it limitprice while the field is limitPrice.
     */
    public String getLimitprice() {
        return limitPrice;
    }

    public void setLimitprice(String limitPrice) {
        this.limitPrice = limitPrice;
    }
}
