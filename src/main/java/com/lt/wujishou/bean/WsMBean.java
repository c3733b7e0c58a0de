/*
 * Holds one display tier with quantity, price and freight as text. These are the same three values
 * as one numbered group in WsBean, so converting maps num1/price1/freight1 and so on one-to-one.
 */
package com.lt.wujishou.bean;

/**
 * 批发商品详情里展示的一个价格区间：起批量、价格和运费
 */
public class WsMBean {

    private String num; //起批量
    private String price;
    private String freight; //运费

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }
}
