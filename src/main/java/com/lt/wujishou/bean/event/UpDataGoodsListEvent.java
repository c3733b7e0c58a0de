/*
 * Carries an update flag plus two integers, a goods type and a goods start value. The constructor
 * sets all three, and each has its own setter to replace it.
 */
package com.lt.wujishou.bean.event;

public class UpDataGoodsListEvent {
    private boolean isUpData;
    private int goodsType;
    private int goodsStart;
    /**
     * The arguments come in the order flag, type, start, and both ints are stored without any
     * range check.
     */
    public UpDataGoodsListEvent(boolean isUpData,int goodsType,int goodsStart){
        this.isUpData=isUpData;
        this.goodsType=goodsType;
        this.goodsStart=goodsStart;
    }

    public boolean isUpData() {
        return isUpData;
    }

    public void setUpData(boolean upData) {
        isUpData = upData;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getGoodsStart() {
        return goodsStart;
    }

    public void setGoodsStart(int goodsStart) {
        this.goodsStart = goodsStart;
    }
}
