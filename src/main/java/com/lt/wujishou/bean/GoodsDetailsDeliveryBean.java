/*
 * Carries the detail of one product with delivery terms: descriptive text, two grouping levels, a
 * sales-area map, an image list and an SKU list, plus freight and free-quantity settings. Unlike
 * GoodsDetailsConsignmentBean, it has no agtState, agtratio or nested activity. Amounts and counts
 * are strings that callers must parse. Each setter simply stores the given value or reference.
 */
package com.lt.wujishou.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GoodsDetailsDeliveryBean extends BaseBean implements Serializable {


    /**
     * salesArea : {"高城":"高城","斜泾":"斜泾"}
     * goodsId : da3a2a01b1ce4bcfa26c5df531e8919a-118
     * goodsName : 黄桦斋酒
     * goodsCoverImg : 1a834d5340d54e3b9409c58f933ff722-1037.png
     * goodsDesc : 好酒
     * goodsSales : 2
     * goodsUnit : 件
     * unitId : ed14f8ec142e419298716b6a6456b5a9-3
     * pfgId1 : 407d0384df0b4a96a9730d1066efa92d-1
     * pfgName1 : 白酒
     * pfgId2 : 56ca5064d84d4377be1a771480d8e334-6
     * pfgName2 : 二两白酒
     * typeId : da3a2a01b1ce4bcfa26c5df531e8919a-1
     * typeName : 可走量配送
     * state : 1
     * startFreight : 1
     * minbuynum : 1
     * incFreight : 1
     * fullNum : 21
     * freeNum : 11
     * uptime : 1547022678467
     * goodsImg : ["1a834d5340d54e3b9409c58f933ff722-1047.png"]   图片
     * goodSkuList : [{"stockNum":2213,"goodsRates":111,"id":"da3a2a01b1ce4bcfa26c5df531e8919a-1804","orderNum":3,"goodsPrace":3234}]
     */

    private String goodsId;
    private String goodsName;
    private String goodsCoverImg;
    private String goodsDesc;
    private String goodsSales;
    private String goodsUnit;
    private String unitId;
    /**
     * Group id and name are set by separate calls, so nothing keeps a pfgId value matched with its
     * pfgName.
     */
    private String pfgId1; //分组一
    private String pfgName1;
    private String pfgId2; //分组二
    private String pfgName2;
    private String typeId;
    private String typeName;
    /**
     * Any int is accepted; an unset state stays 0.
     */
    private int state;
    /**
     * startFreight, incFreight, fullNum and freeNum are separate strings. Nothing here ties them
     * together or checks that they are numeric.
     */
    private String startFreight; //起送金额
    private String minbuynum; //最小采购量
    private String incFreight; //增加金额
    /**
     * Comparing an ordered quantity with fullNum needs Integer.parseInt on each side. Comparing
     * the strings directly puts "9" after "21", because '9' sorts above '2'.
     */
    private String fullNum; //满送数量
    private String freeNum; //增送数量
    private String uptime;
    /**
     * getSalesArea returns this map itself, so edits through it change the bean. A null map must
     * be checked before iterating.
     */
    private Map<String, String> salesArea;
    private List<String> goodsImg;
    /**
     * Returned by reference like goodsImg. Java serialization of this bean needs the SkuBean
     * elements and the runtime List and Map implementations to be serializable, or writeObject
     * throws NotSerializableException.
     */
    private List<SkuBean> goodSkuList;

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

    public String getFullNum() {
        return fullNum;
    }

    public void setFullNum(String fullNum) {
        this.fullNum = fullNum;
    }

    public String getFreeNum() {
        return freeNum;
    }

    public void setFreeNum(String freeNum) {
        this.freeNum = freeNum;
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

    public String getMinbuynum() {
        return minbuynum;
    }

    public void setMinbuynum(String minbuynum) {
        this.minbuynum = minbuynum;
    }
}
