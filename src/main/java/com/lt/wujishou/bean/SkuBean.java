/*
 * Describes one SKU with its spec value, a count (goodSkunum), an image reference, three prices
 * (current, cost and original), a limit price and three sales or order figures, all stored as
 * Strings. Implementing Serializable lets instances pass through Java object serialization. Every
 * field is a String, so the whole object serializes without further work. No field is validated or
 * converted here.
 */
package com.lt.wujishou.bean;

import java.io.Serializable;

public class SkuBean implements Serializable {
    /**
     * goodSkuId : 100
     * goodSkuvalue1 : 100g
     * goodSkunum : 100
     * goodSkuimgFile : 100
     * curprice : 100
     * costprice : 100
     * origprice : 100
     */

    private String goodSkuId;
    private String goodSkuvalue1;
    private String goodSkunum;
    private String goodSkuimgFile;
    private String curprice;
    private String costprice;
    private String origprice;
    /**
     * goodsSales, limitprice, saleNum and orderNum do not appear in the sample above and are null
     * until set.
     */
    private String goodsSales;
    private String limitprice;
    private String saleNum;
    private String orderNum;


    public String getGoodsSales() {
        return goodsSales;
    }

    public void setGoodsSales(String goodsSales) {
        this.goodsSales = goodsSales;
    }

    public String getLimitprice() {
        return limitprice;
    }

    public void setLimitprice(String limitprice) {
        this.limitprice = limitprice;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getGoodSkuId() {
        return goodSkuId;
    }

    public void setGoodSkuId(String goodSkuId) {
        this.goodSkuId = goodSkuId;
    }

    public String getGoodSkuvalue1() {
        return goodSkuvalue1;
    }

    public void setGoodSkuvalue1(String goodSkuvalue1) {
        this.goodSkuvalue1 = goodSkuvalue1;
    }

    public String getGoodSkunum() {
        return goodSkunum;
    }

    public void setGoodSkunum(String goodSkunum) {
        this.goodSkunum = goodSkunum;
    }

    public String getGoodSkuimgFile() {
        return goodSkuimgFile;
    }

    public void setGoodSkuimgFile(String goodSkuimgFile) {
        this.goodSkuimgFile = goodSkuimgFile;
    }

    /**
     * Prices come back as the raw Strings stored, so a caller comparing curprice with origprice
     * must parse both first. A null or empty value would fail that parsing.
     */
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

    public String getOrigprice() {
        return origprice;
    }

    public void setOrigprice(String origprice) {
        this.origprice = origprice;
    }
}
