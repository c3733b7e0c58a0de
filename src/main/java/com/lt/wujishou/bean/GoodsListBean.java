/*
 * Holds one goods list entry: text fields for the name, id, image, two price strings, a
 * description, a ratio and a time, an int type, two lists of SkuListBean and two boolean flags.
 * Every value is stored and returned unchanged by plain accessors, and no field is derived from or
 * tied to another.
 */
package com.lt.wujishou.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsListBean implements Serializable {
    /**
     *商品名
     */
    private String goodsname ;

    /**
     * 商品ID
     */
    private String goodsid ;

    /**
     *商品图片
     */
    private String goodsimg ;
    private String fullprice ;
    private String freeprice ;
    /**
     *描述
     */
    private String actdesc ;
    private String agtratio ;
    /**
     * Reads 0 until setGoodsType runs, because int fields default to zero.
     */
    private int goodsType ;
    /**
     * This field and skuList below are separate fields of the same type with their own accessors;
     * setting one leaves the other as it was, null if never set.
     */
    private List<SkuListBean> skuBeans;
    private String acctetime ;

    /**
     * Both flags start false and change only through their setters; their getters use the is
     * prefix, giving bean properties selectedImageView and goodsSelect.
     */
    private boolean selectedImageView ;
    private boolean goodsSelect ;
    private List<SkuListBean> skuList;

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }

    public void setSelectedImageView(boolean selectedImageView) {
        this.selectedImageView = selectedImageView;
    }

    public void setGoodsSelect(boolean goodsSelect) {
        this.goodsSelect = goodsSelect;
    }

    public String getAcctetime() {
        return acctetime;
    }

    public void setAcctetime(String acctetime) {
        this.acctetime = acctetime;
    }

    /**
     * The accessors are named getGoodsId and setGoodsId while the field is goodsid, so tools
     * reading bean properties see goodsId and tools reading fields see goodsid.
     */
    public String getGoodsId() {
        return goodsid;
    }

    public void setGoodsId(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodsimg() {
        return goodsimg;
    }

    public void setGoodsimg(String goodsimg) {
        this.goodsimg = goodsimg;
    }

    public String getFullprice() {
        return fullprice;
    }

    public void setFullprice(String fullprice) {
        this.fullprice = fullprice;
    }

    public String getFreeprice() {
        return freeprice;
    }

    public void setFreeprice(String freeprice) {
        this.freeprice = freeprice;
    }

    public String getActdesc() {
        return actdesc;
    }

    public void setActdesc(String actdesc) {
        this.actdesc = actdesc;
    }

    public String getAgtratio() {
        return agtratio;
    }

    public void setAgtratio(String agtratio) {
        this.agtratio = agtratio;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public List<SkuListBean> getSkuBeans() {
        return skuBeans;
    }

    public void setSkuBeans(List<SkuListBean> skuBeans) {
        this.skuBeans = skuBeans;
    }

    public boolean isSelectedImageView() {
        return selectedImageView;
    }

    public boolean isGoodsSelect() {
        return goodsSelect;
    }
}
