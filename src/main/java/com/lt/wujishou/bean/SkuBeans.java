/*
 * Carries a SKU id with its current and cost price as Strings. The fields match SellOffSkuBean's,
 * but the two classes are separate types and are not interchangeable without copying.
 */
package com.lt.wujishou.bean;

public class SkuBeans {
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
