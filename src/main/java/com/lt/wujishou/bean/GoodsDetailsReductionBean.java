/*
 * Holds one goods detail record together with a WsActBean that carries an activity id,
 * description, int state, two amount Strings and start and end time Strings. Both classes only
 * store and return values through getters and setters: nothing is parsed, checked or computed, and
 * numbers and times come back exactly as set. WsActBean is a static nested class, so its instances
 * can be built without an outer bean. Serializing the outer bean also serializes its WsActBean,
 * which is why the nested class implements Serializable.
 */
package com.lt.wujishou.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 *
 *满减详情
 */
public class GoodsDetailsReductionBean extends BaseBean implements Serializable{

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
     * Declared as Map, which is not Serializable as a type, so serializing this bean depends on
     * the runtime class of the map assigned.
     */
    private Map<String,String> salesArea;
    private String uptime;
    private String startFreight;
    private String incFreight;
    /**
     * Typed as the nested WsActBean, which implements Serializable, so this field does not stop
     * the outer bean from being serialized; it stays null until setWsAct runs.
     */
    private WsActBean wsAct;
    private String minbuynum;
    private List<String> goodsImg;
    /**
     * Both lists start null and are returned as the same objects that were set, so changes a
     * caller makes through the getters show up in this bean.
     */
    private List<SkuBean> goodSkuList;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Declared after the getUnitId and setUnitId methods that use it, which Java allows; it starts
     * null.
     */
    private String unitId;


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

    public WsActBean getWsAct() {
        return wsAct;
    }

    public void setWsAct(WsActBean wsAct) {
        this.wsAct = wsAct;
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


    /**
     * Static, so it holds no hidden reference to an enclosing bean and can be created on its own
     * with new GoodsDetailsReductionBean.WsActBean().
     */
    public static class WsActBean implements Serializable {

        private String actId ;
        private String actDes;
        /**
         * An int that reads 0 until set; it is not derived from the start and end times.
         */
        private int actState;
        /**
         * This and actReduceNum are Strings returned exactly as set; a caller doing arithmetic
         * must parse them first, and a value such as "20.50" parsed with new BigDecimal keeps its
         * two decimal places.
         */
        private String actFullNum;
        private String actReduceNum;
        /**
         * Start and end times are unparsed Strings in whatever format the setter was given; no
         * code here compares them or checks that one precedes the other.
         */
        private String actStartTime;
        private String actEndTime;

        public String getActId() {
            return actId;
        }

        public void setActId(String actId) {
            this.actId = actId;
        }

        public String getActDes() {
            return actDes;
        }

        public void setActDes(String actDes) {
            this.actDes = actDes;
        }

        public int getActState() {
            return actState;
        }

        public void setActState(int actState) {
            this.actState = actState;
        }

        public String getActFullNum() {
            return actFullNum;
        }

        public void setActFullNum(String actFullNum) {
            this.actFullNum = actFullNum;
        }

        public String getActReduceNum() {
            return actReduceNum;
        }

        public void setActReduceNum(String actReduceNum) {
            this.actReduceNum = actReduceNum;
        }

        public String getActStartTime() {
            return actStartTime;
        }

        public void setActStartTime(String actStartTime) {
            this.actStartTime = actStartTime;
        }

        public String getActEndTime() {
            return actEndTime;
        }

        public void setActEndTime(String actEndTime) {
            this.actEndTime = actEndTime;
        }
    }
}
