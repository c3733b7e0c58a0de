/*
 * Holds one order row for a list screen: server-side fields such as order number, amount, total
 * price and goods, plus boolean flags for display state. Unlike the other beans here it does not
 * extend BaseBean. Accessors only store and return values. The booleans start false and the ints
 * start at 0 until set.
 */
package com.lt.wujishou.bean.bean;

import java.util.List;

public class newOrderBean {

    private String amount;
    private String id;
    private String orderAdtime;
    private int orderType;
    private String orderno;
    /**
     * totalprice is an int while amount is a String, so arithmetic on the amount needs parsing
     * first, for example "3" to 3.
     */
    private int totalprice;
    /**
     * Uses the top-level com.lt.wujishou.bean.GoodsListBean, a different type from the nested
     * GoodsListBean in test.DataBean, so lists of one cannot be assigned to the other.
     */
    private List<com.lt.wujishou.bean.GoodsListBean> goodsList;
    private String towncode;
    private int type;
    private String zsskunum;
    private String zsskuname;

    public String getZsskuname() {
        return zsskuname;
    }

    public void setZsskuname(String zsskuname) {
        this.zsskuname = zsskuname;
    }

    public String getZsskunum() {
        return zsskunum;
    }

    public void setZsskunum(String zsskunum) {
        this.zsskunum = zsskunum;
    }

    public String getTowncode() {
        return towncode;
    }

    public void setTowncode(String towncode) {
        this.towncode = towncode;
    }

//    是否选择
    private boolean select;
//    是否显示地址
    private boolean showAddress;
//    是否显示 商家名称  和  图片
    private boolean goodsSelect;

    /**
     * The view flags, select, showAddress, goodsSelect and selectedImageView, are all false by
     * default, so a new row shows as unselected and without the address until a setter is called.
     */
    public boolean isSelectedImageView() {
        return selectedImageView;
    }

    private boolean selectedImageView;

    public boolean isGoodsSelect() {
        return goodsSelect;
    }

    /**
     * type has no relation to orderType; they are independent ints, each with its own setter.
     */
    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isShowAddress() {
        return showAddress;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderAdtime() {
        return orderAdtime;
    }

    public void setOrderAdtime(String orderAdtime) {
        this.orderAdtime = orderAdtime;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public int getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(int totalprice) {
        this.totalprice = totalprice;
    }

    public List<com.lt.wujishou.bean.GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<com.lt.wujishou.bean.GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShowAddress(boolean showAddress) {
        this.showAddress = showAddress;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setGoodsSelect(boolean goodsSelect) {
        this.goodsSelect = goodsSelect;
    }

    /**
     * Last setter; none of the flag setters change any other flag, so keeping selections
     * consistent across rows is up to the caller.
     */
    public void setSelectedImageView(boolean selectedImageView) {
        this.selectedImageView = selectedImageView;
    }

}
