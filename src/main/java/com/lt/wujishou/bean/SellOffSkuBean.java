/*
 * Carries one SKU's id with its current and cost price, all kept as Strings, so any arithmetic on
 * the prices needs parsing by the caller. It has the same three fields as SkuBeans.
 */
package com.lt.wujishou.bean;

public class SellOffSkuBean {

    /**
     * goodSkuId :
     * curprice :
     * costprice :
     */

    private String goodSkuId;
    private String curprice;
    private String costprice;

    public String getGoodSkuId() {
        return goodSkuId;
    }

    public void setGoodSkuId(String goodSkuId) {
        this.goodSkuId = goodSkuId;
    }

    public String getCurprice() {
        return curprice;
    }

    public void setCurprice(String curprice) {
        this.curprice = curprice;
    }

    public String getCostprice() {
        return costprice;
    }

    public void setCostprice(String costprice) {
        this.costprice = costprice;
    }
}
