/*
 * Bundles one selected order for the ship-all flow, set field by field. It implements
 * Serializable, so every field, including the sku list and its elements, must serialize for the
 * object to be passed on whole.
 */
package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.SkuListBean;

import java.io.Serializable;
import java.util.List;

/**
 * 一键发货时选中的订单：订单类型、订单号、首个商品的图片和名称、金额（分）及其规格，经 Bundle 传给发货页和清单页
 */
public class ALLOrderBean implements Serializable {
    /**
     * orderType is 0 until set, and its values are not named in this class.
     */
    private int orderType;
    /*订单号*/
    private String otderNo;
    private String goodsImg;
    private String goodsName;
    /**
     * The amount is fen text; e.g. "2590" shows as 25.90.
     */
    private String price;
    private List<SkuListBean> sku;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOtderNo() {
        return otderNo;
    }

    public void setOtderNo(String otderNo) {
        this.otderNo = otderNo;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<SkuListBean> getSku() {
        return sku;
    }

    public void setSku(List<SkuListBean> sku) {
        this.sku = sku;
    }
}
