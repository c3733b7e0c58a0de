/*
 * Holds one retail review as read from the server. All fields are strings, and only img has a
 * setter.
 */
package com.lt.wujishou.bean;

/**
 * 一条零售评价：评价人昵称/头像、星级、诚信度、评价内容和评价图片（逗号分隔）
 */
public class AppGoodsMangerBean {

    /**
     * Scores arrive as text, so callers must parse star before using it as a number.
     */
    private String star; //商品评分
    private String integrity; //诚信度
    private String appGoodsText; //评价内容
    private String memberName;
    private String memberImg;
    private String img; //评价图片，逗号分隔

    public String getStar() {
        return star;
    }

    public String getIntegrity() {
        return integrity;
    }

    public String getAppGoodsText() {
        return appGoodsText;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberImg() {
        return memberImg;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
