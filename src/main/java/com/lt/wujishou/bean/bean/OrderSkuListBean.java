/*
 * Holds one ordered sku as read-only text: spec name, unit price in fen, count, on-sale and
 * off-sale numbers, and stock. The numbers must be parsed before any arithmetic; e.g. goodsPrice
 * "1200" is 12.00 each.
 */
package com.lt.wujishou.bean.bean;

/**
 * 订单商品的一个规格：规格名、单价（分）、数量、上下架数和库存
 */
public class OrderSkuListBean {
    private String goodSkuvalue1;
    private String goodsPrice;
    private String goodsNum;
    private String onsales;
    private String offsales;
    private String surplusNum;

    public String getGoodSkuvalue1() {
        return goodSkuvalue1;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getOnsales() {
        return onsales;
    }

    public String getOffsales() {
        return offsales;
    }

    public String getSurplusNum() {
        return surplusNum;
    }
}
