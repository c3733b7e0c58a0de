/*
 * Holds a reduced activity record for one product as three strings: an id, a purchase deadline and
 * a participation count. It has no end time, order quantity or limit, unlike GactBean. Nothing is
 * parsed or validated; callers convert the values themselves.
 */
package com.lt.wujishou.bean;

public class GoodsActBean {


    /**
     * actId : f510c01d174f487da9650e47c062e5f3-3
     * saleeTime : 1561968000
     * accteTime : 991
     */

    private String actId;
    private String saleeTime; //单品购买截止时间
    private String accteTime; //活动参加数量

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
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
}
