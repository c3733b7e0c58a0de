/*
 * Holds only a goods id String, with a getter and setter.
 */
package com.lt.wujishou.bean;

/**
 * 代销商品：只带商品 id，与 SellOffSkuBean（各规格价格）一起描述续代销的商品
 */
public class SellOffGoodsBean {

    private String goodsId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
