/*
 * Holds one SKU line with its spec value, unit, two prices, a quantity, on-sale and off-sale
 * values, a buy count, a description and a surplus figure, all as Strings. It implements
 * Serializable so instances can go through Java object serialization. Each field is independent,
 * with no checks and no derived values.
 */
package com.lt.wujishou.bean;

import java.io.Serializable;

public class SkuListBean  implements Serializable{
    private String goodSkuId;
    private String goodSkuvalue1;
    private String goodsUnit;
    private String curprice;
    private String goodsPrice;
    private String goodsNum;
    private String onsales;
    private String offsales;
    private String goodsbuynum;

    public String getSkudesc() {
        return skudesc;
    }

    public void setSkudesc(String skudesc) {
        this.skudesc = skudesc;
    }

    /**
     * Declared among the accessors rather than with the other fields, which has no effect on
     * behaviour. Like the rest, it is null until set.
     */
    private String skudesc;

    public String getGoodsbuynum() {
        return goodsbuynum;
    }

    public void setGoodsbuynum(String goodsbuynum) {
        this.goodsbuynum = goodsbuynum;
    }

    public String getOffsales() {
        return offsales;
    }

    public void setOffsales(String offsales) {
        this.offsales = offsales;
    }

    public String getOnsales() {
        return onsales;
    }

    public void setOnsales(String onsales) {
        this.onsales = onsales;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    /**
     * surplusNum is not computed from goodsNum or goodsbuynum here and holds only what is set.
     */
    private String surplusNum;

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

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    /**
     * curprice and goodsPrice are two separate price fields, and neither is derived from the
     * other.
     */
    public String getCurprice() {
        return curprice;
    }

    public void setCurprice(String curprice) {
        this.curprice = curprice;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }
}
