/*
 * Carries the detail of one product. The outer bean holds descriptive text, grouping, sales area,
 * images and a list of SkuBean entries. The nested ActBean holds the activity attached to the
 * product. A caller reads scalar fields directly, iterates goodSkuList for per-entry data, and
 * checks act for null before reading activity times and limits. No method computes or validates:
 * setters store the given value or reference, and the list and map getters return that same
 * reference.
 */
package com.lt.wujishou.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GoodsDetailsConsignmentBean extends BaseBean implements Serializable {


    /**
     * goodsId : 07e3601d01d14ee19031afcf0aa9e8e3-2029
     * goodsName : 云南作家高端香烟1
     * goodsCoverImg : png/2019/04/11/c2Tn63WakCSJzCsEi4XzdYawkQPn6aWc.png
     * goodsDesc : 包装方式和规格:约5000千克/件
     * 1.合格证（检疫）1份  2.发货清单1份  3.安全食品明细1份
     * 4.国检报告单1份 5.营养检测报告1份
     * 注：以上所列证件，均提供原件！
     * goodsSales : 0
     * goodsUnit : 件
     * typeId : ef96b17fadfe4e0a8d7abcedfd967c42-4
     * typeName : 可走量统销
     * state : 0
     * uptime : 1553132342804
     * act : {"endTtime":"1560402140999","saleeTime":"1560405744"}
     * goodsImg : ["png/2019/04/11/c2Tn63WakCSJzCsEi4XzdYawkQPn6aWc.png"]
     * goodSkuList : [{"stockNum":560,"goodsRates":10000,"id":"07e3601d01d14ee19031afcf0aa9e8e3-4593","orderNum":1320,"goodsPrace":7}]
     */



    private String goodsId;
    private String goodsName;
    private String goodsCoverImg;
    private String goodsDesc;
    private String goodsSales;
    private String goodsUnit;
    private String unitId;
    /**
     * Each group id has a matching name field. The setters update them separately, so changing
     * pfgId1 leaves pfgName1 as it was.
     */
    private String pfgId1; //分组一
    private String pfgName1;
    private String pfgId2; //分组二
    private String pfgName2;
    private String typeId;
    private String typeName;
    /**
     * Plain int with no code list here; any value is stored, and an unset state stays 0.
     */
    private int state;
    /**
     * Values outside the three listed codes are stored unchanged. An unset field stays 0, so a
     * missing value reads as the first code.
     */
    private int agtState; //0不是代销商品 1是统销 2是联营
    /**
     * Kept as a String, so parse it before comparing it with an order quantity.
     */
    private String minbuynum;
    /**
     * Both keys and values are strings. getSalesArea returns the stored map itself, so adding or
     * removing entries through it changes this bean. A null map must be checked before iterating.
     */
    private Map<String, String> salesArea;
    private String uptime;
    private String agtratio; //lianying
    /**
     * Null when never set. Read getAct() once and check it for null before calling its getters.
     */
    private ActBean act;
    /**
     * goodsImg and goodSkuList are returned by reference. A caller taking index 0 must first
     * handle both null and an empty list, or get NullPointerException or
     * IndexOutOfBoundsException.
     */
    private List<String> goodsImg;
    /**
     * Java serialization of this bean also needs the SkuBean elements and the runtime List and Map
     * implementations to be serializable; otherwise writeObject throws NotSerializableException.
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

    public String getMinbuynum() {
        return minbuynum;
    }

    public void setMinbuynum(String minbuynum) {
        this.minbuynum = minbuynum;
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

    public int getAgtState() {
        return agtState;
    }

    public void setAgtState(int agtState) {
        this.agtState = agtState;
    }

    public Map<String, String> getSalesArea() {
        return salesArea;
    }

    public void setSalesArea(Map<String, String> salesArea) {
        this.salesArea = salesArea;
    }

    public String getAgtratio() {
        return agtratio;
    }

    public void setAgtratio(String agtratio) {
        this.agtratio = agtratio;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public ActBean getAct() {
        return act;
    }

    public void setAct(ActBean act) {
        this.act = act;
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

    /**
     * Static nested and Serializable on its own, so it can be passed around without the outer
     * bean. The outer class stores it by reference, so changes made through getAct() are seen by
     * every holder.
     */
    public static class ActBean implements Serializable {
        /**
         * endTtime : 1560402140999
         * saleeTime : 1560405744
         */

        private String actId;
        private String endTtime; //活动结束时间
        private String saleeTime; //单品购买截止时间
        /**
         * No range check on this code. An unset value stays 0, so a record that never set it reads
         * as having no limit.
         */
        private int limitState;	//单品限购	0：未开启限购 	1：开启限购
        /**
         * The limit window is two independent strings. Nothing here checks that the start precedes
         * the end, or that either is set when limitState is 1.
         */
        private String limitStartTime;	//开始时间
        private String limitEndTime;	//结束时间
        /**
         * Kept as a string like the times, so parse it before comparing it with any quantity.
         */
        private String accteTime; //参加活动数量

        public String getActId() {
            return actId;
        }

        public void setActId(String actId) {
            this.actId = actId;
        }

        public String getEndTtime() {
            return endTtime;
        }

        public void setEndTtime(String endTtime) {
            this.endTtime = endTtime;
        }

        public String getSaleeTime() {
            return saleeTime;
        }

        public void setSaleeTime(String saleeTime) {
            this.saleeTime = saleeTime;
        }

        public String getAccteTime() {
            return accteTime;
        }

        public void setAccteTime(String accteTime) {
            this.accteTime = accteTime;
        }

        public int getLimitState() {
            return limitState;
        }

        public void setLimitState(int limitState) {
            this.limitState = limitState;
        }

        public String getLimitStartTime() {
            return limitStartTime;
        }

        public void setLimitStartTime(String limitStartTime) {
            this.limitStartTime = limitStartTime;
        }

        public String getLimitEndTime() {
            return limitEndTime;
        }

        public void setLimitEndTime(String limitEndTime) {
            this.limitEndTime = limitEndTime;
        }
    }
}
