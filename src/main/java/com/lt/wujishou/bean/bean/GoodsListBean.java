/*
 * Holds one goods entry as mutable data extending BaseBean: product text fields, a list of
 * OrderSkuListBean, three int type fields and two boolean selection flags. Every accessor reads or
 * writes a single field.
 */
package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;

import java.util.List;

public class GoodsListBean extends BaseBean {

    private String acctetime;
    private String goodsid;
    private String goodsname;
    private String goodsimg;
    private String fullprice;
    private String freeprice;
    private String actdesc;
    private String agtratio;
    /**
     * goodsType, type and wstype are ints defaulting to 0; type has a getter but no setter in this
     * class.
     */
    private int goodsType;
    /**
     * Exposed as getSkuBeans and setSkuBeans rather than getSkuList, and stored and returned by
     * reference, so edits through the returned list change this entry.
     */
    private List<OrderSkuListBean> skuList;
    private int type;
    /**
     * Both flags default to false and are independent of each other; setting one never changes the
     * other.
     */
    private boolean selectedImageView;
    private boolean goodsSelect;
    private int wstype;

    public int getWstype() {
        return wstype;
    }

    public void setWstype(int wstype) {
        this.wstype = wstype;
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
     * getGoodsId maps to the lowercase field goodsid, so the accessor and field names differ in
     * case.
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

    public int getType() {
        return type;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public List<OrderSkuListBean> getSkuBeans() {
        return skuList;
    }

    public void setSkuBeans(List<OrderSkuListBean> skuBeans) {
        this.skuList = skuBeans;
    }

    public boolean isSelectedImageView() {
        return selectedImageView;
    }

    public boolean isGoodsSelect() {
        return goodsSelect;
    }
}
