/*
 * Flattens up to three wholesale price tiers into fixed fields num1..3, price1..3 and freight1..3,
 * plus a shared incFreight, all text set one by one before the whole object is submitted. Nothing
 * here checks that tiers are filled in order or that quantities rise, and an unset tier stays
 * null.
 */
package com.lt.wujishou.bean;

/**
 * 批发（ws）商品的阶梯价设置：最多三个区间，每个区间有起批量、价格和运费，上传批发商品时整体提交
 */
public class WsBean {

    private String wsId; //批发设置id，编辑时才有
    private String incFreight; //续重运费（分）
    /**
     * Each tier's quantity is where that tier starts; e.g. num1 "10", price1 "500", num2 "50",
     * price2 "450" means 5.00 each from 10 units and 4.50 each from 50 units.
     */
    private String num1; //第一区间起批量
    private String price1; //第一区间价格（分）
    private String freight1; //第一区间运费（分）
    /**
     * Tiers 2 and 3 mirror tier 1's quantity, price and freight fields.
     */
    private String num2;
    private String price2;
    private String freight2;
    private String num3;
    private String price3;
    private String freight3;

    public String getWsId() {
        return wsId;
    }

    public void setWsId(String wsId) {
        this.wsId = wsId;
    }

    public String getIncFreight() {
        return incFreight;
    }

    public void setIncFreight(String incFreight) {
        this.incFreight = incFreight;
    }

    public String getNum1() {
        return num1;
    }

    public void setNum1(String num1) {
        this.num1 = num1;
    }

    public String getPrice1() {
        return price1;
    }

    public void setPrice1(String price1) {
        this.price1 = price1;
    }

    public String getFreight1() {
        return freight1;
    }

    public void setFreight1(String freight1) {
        this.freight1 = freight1;
    }

    public String getNum2() {
        return num2;
    }

    public void setNum2(String num2) {
        this.num2 = num2;
    }

    public String getPrice2() {
        return price2;
    }

    public void setPrice2(String price2) {
        this.price2 = price2;
    }

    public String getFreight2() {
        return freight2;
    }

    public void setFreight2(String freight2) {
        this.freight2 = freight2;
    }

    public String getNum3() {
        return num3;
    }

    public void setNum3(String num3) {
        this.num3 = num3;
    }

    public String getPrice3() {
        return price3;
    }

    public void setPrice3(String price3) {
        this.price3 = price3;
    }

    public String getFreight3() {
        return freight3;
    }

    public void setFreight3(String freight3) {
        this.freight3 = freight3;
    }
}
