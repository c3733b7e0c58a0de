/*
 * Describes one timed purchase event for a product, with string fields for its window, quantities
 * and prices plus an int status code. No method checks or converts anything, so callers parse the
 * strings themselves. It implements Serializable without declaring serialVersionUID, so the JVM
 * derives one from the class's shape, and adding or renaming a field makes earlier serialized
 * instances unreadable.
 */
package com.lt.wujishou.bean;

import java.io.Serializable;

public class GoBean implements Serializable {

    /**
     * goId : f510c01d174f487da9650e47c062e5f3-3
     * startTime : 1558684800000
     * endTime : 1561968000000
     * minbuynum : 99
     * goNum : 0
     */

    private String goId;
    private String startTime;
    private String endTime;
    private String minbuynum; //单次最小采购量
    private String goNum; //购买量
    /**
     * startTim differs from startTime by one letter but is a separate field, so getStartTim and
     * getStartTime return different values.
     */
    private String startTim; //起送金额
    private String rates; //抢购价格
    /**
     * setState accepts any int. An unset state stays 0, which is neither of the two listed codes,
     * so code that branches on it needs a case for 0.
     */
    private int state; //活动状态 1进行中 2 已结束
    private String goSales;

    public String getGoSales() {
        return goSales;
    }

    public void setGoSales(String goSales) {
        this.goSales = goSales;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTim() {
        return startTim;
    }

    public void setStartTim(String startTim) {
        this.startTim = startTim;
    }

    public String getRates() {
        return rates;
    }

    public void setRates(String rates) {
        this.rates = rates;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getGoId() {
        return goId;
    }

    public void setGoId(String goId) {
        this.goId = goId;
    }

    public String getMinbuynum() {
        return minbuynum;
    }

    public void setMinbuynum(String minbuynum) {
        this.minbuynum = minbuynum;
    }

    public String getGoNum() {
        return goNum;
    }

    public void setGoNum(String goNum) {
        this.goNum = goNum;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
