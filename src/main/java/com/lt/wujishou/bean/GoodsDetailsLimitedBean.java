/*
 * Holds one goods detail record with an attached ActBean and both a minimum and a maximum purchase
 * number, all as plain mutable fields behind getters and setters with no checks. Quantities and
 * freight values are Strings that callers must parse before comparing or adding them. Serializing
 * an instance also serializes the ActBean, SkuBean, map and list objects it references, so each
 * must be of a serializable class.
 */
package com.lt.wujishou.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 *
 *限时详情
 */
public class GoodsDetailsLimitedBean extends BaseBean implements Serializable{

    private String goodsId;
    private String goodsName;
    private String goodsCoverImg;
    private String goodsDesc;
    private String goodsSales;
    private String goodsUnit;
    /**
     * Reads 0 until setState runs, because int fields default to zero.
     */
    private int state;
    private String pfgId1;
    private String pfgName1;
    private String pfgId2;
    private String pfgName2;
    private String typeId;
    private String typeName;
    /**
     * The setter keeps the given map object itself, and because Map is not Serializable as a type,
     * serialization depends on the runtime class of that map.
     */
    private Map<String,String> salesArea;
    private String uptime;
    private String startFreight;
    private String incFreight;
    /**
     * Null until setActBean runs; getActBean hands back the same object, so edits a caller makes
     * to it are visible through this bean.
     */
    private ActBean actBean;
    private String minbuynum;
    /**
     * Stored independently of minbuynum, so the two values are whatever their setters were given;
     * to test a quantity against both, a caller parses each, for example "1" and "10" yield 1 and
     * 10.
     */
    private String maxbuynum;
    private List<String> goodsImg;
    /**
     * Both lists start null and are returned as the same objects that were set, so a caller
     * changing the returned list changes this bean's contents.
     */
    private List<SkuBean> goodSkuList;

    public  String getMaxbuynum() {
        return maxbuynum;
    }

    public void setMaxbuynum(String maxbuynum) {
        this.maxbuynum = maxbuynum;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getPfgId1() {
        return pfgId1;
    }

    public void setPfgId1(String pfgId1) {
        this.pfgId1 = pfgId1;
    }

    public String getPfgName1() {
        return pfgName1;
    }

    public void setPfgName1(String pfgName1) {
        this.pfgName1 = pfgName1;
    }

    public String getPfgId2() {
        return pfgId2;
    }

    public void setPfgId2(String pfgId2) {
        this.pfgId2 = pfgId2;
    }

    public String getPfgName2() {
        return pfgName2;
    }

    public void setPfgName2(String pfgName2) {
        this.pfgName2 = pfgName2;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getMinbuynum() {
        return minbuynum;
    }

    public void setMinbuynum(String minbuynum) {
        this.minbuynum = minbuynum;
    }

    /**
     * Declared after the getUnitId and setUnitId methods that use it, which Java allows; it starts
     * null like the other reference fields.
     */
    private String unitId;
    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsCoverImg() {
        return goodsCoverImg;
    }

    public void setGoodsCoverImg(String goodsCoverImg) {
        this.goodsCoverImg = goodsCoverImg;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsSales() {
        return goodsSales;
    }

    public void setGoodsSales(String goodsSales) {
        this.goodsSales = goodsSales;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Map<String, String> getSalesArea() {
        return salesArea;
    }

    public void setSalesArea(Map<String, String> salesArea) {
        this.salesArea = salesArea;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public String getStartFreight() {
        return startFreight;
    }

    public void setStartFreight(String startFreight) {
        this.startFreight = startFreight;
    }

    public String getIncFreight() {
        return incFreight;
    }

    public void setIncFreight(String incFreight) {
        this.incFreight = incFreight;
    }

    public ActBean getActBean() {
        return actBean;
    }

    public void setActBean(ActBean actBean) {
        this.actBean = actBean;
    }

    public List<String> getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(List<String> goodsImg) {
        this.goodsImg = goodsImg;
    }

    public List<SkuBean> getGoodSkuList() {
        return goodSkuList;
    }

    public void setGoodSkuList(List<SkuBean> goodSkuList) {
        this.goodSkuList = goodSkuList;
    }
}
