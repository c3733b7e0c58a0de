/*
 * Carries one full-reduction activity from the edit form to the request. Every field has a plain
 * getter and setter, and nothing is validated or converted, so amounts and times stay text exactly
 * as the form put them.
 */
package com.lt.wujishou.bean;

/**
 * 满减活动的设置：满额、减额（分）、开始/结束时间（毫秒时间戳文本）、说明等，新增和修改活动时提交
 */
public class WsActBean {

    private String actId;
    private String actDes; //活动说明
    /**
     * Amounts are text in fen; e.g. actFullNum "10000" with actReduceNum "1500" reads as spend
     * 100.00, get 15.00 off.
     */
    private String actFullNum; //满额
    private String actReduceNum; //减额
    /**
     * Start and end are millisecond-timestamp text, unlike the yyyy-MM-dd HH:mm:ss strings
     * FullActListBean reads back, so editing an existing activity needs a conversion between the
     * two.
     */
    private String actStartTime;
    private String actEndTime;
    private int seq; //排序
    private String remarks;
    private int actState; //活动状态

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

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getActState() {
        return actState;
    }

    public void setActState(int actState) {
        this.actState = actState;
    }
}
