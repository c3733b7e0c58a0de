/*
 * Carries a flash sale's time window and per-order purchase limits as text. Each field has a
 * setter so the settings form can fill it in before upload.
 */
package com.lt.wujishou.bean;

/**
 * 限时抢购活动设置：开始/结束时间（毫秒时间戳文本）和单次最小/最大购买量，上传限时商品时提交
 */
public class ActBean {

    private String startTime;
    private String endTtime;
    /**
     * The counts are kept as strings, and nothing here parses them or checks that the minimum is
     * below the maximum.
     */
    private String minbuynum;
    private String maxbuynum;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTtime() {
        return endTtime;
    }

    public void setEndTtime(String endTtime) {
        this.endTtime = endTtime;
    }

    public String getMinbuynum() {
        return minbuynum;
    }

    public void setMinbuynum(String minbuynum) {
        this.minbuynum = minbuynum;
    }

    public String getMaxbuynum() {
        return maxbuynum;
    }

    public void setMaxbuynum(String maxbuynum) {
        this.maxbuynum = maxbuynum;
    }
}
