/*
 * Holds one activity's settings for a product as plain string fields with getters and setters.
 * Every value, including the times and quantities, stays a string, so callers parse before
 * arithmetic or comparison and must allow for null. Unlike most beans here, it neither extends
 * BaseBean nor implements Serializable.
 */
package com.lt.wujishou.bean;

public class GactBean {


    /**
     * actId : 07e3601d01d14ee19031afcf0aa9e8e3-2
     * endTtime : 1560341648495
     * saleeTime : 1560345248
     * accteTime : 399
     * minbuynum : 20
     */

    private String actId;
    /**
     * Both time fields are strings. compareTo orders them as text, which matches numeric order
     * only when the digit counts are equal: "9".compareTo("10") is positive.
     */
    private String endTtime; //活动结束时间
    private String saleeTime; //单品购买截止时间
    private String accteTime; //活动参加数量
    /**
     * Parse before comparing an order amount against it. Integer.parseInt throws
     * NumberFormatException on blank or non-numeric text.
     */
    private String minbuynum; //单次采购数量
    private String singleLimit; //单品限购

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

    public String getMinbuynum() {
        return minbuynum;
    }

    public void setMinbuynum(String minbuynum) {
        this.minbuynum = minbuynum;
    }

    public void setSingleLimit(String singleLimit) {
        this.singleLimit = singleLimit;
    }

    public String getSingleLimit() {
        return singleLimit;
    }
}
