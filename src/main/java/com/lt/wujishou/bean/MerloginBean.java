/*
 * token, refreshToken, userSig, shopstate and isNInfo have no setters, so in the shown code they
 * are only read after the object is filled.
 */
package com.lt.wujishou.bean;

/**
 * 登录返回的用户信息，保存到本地：用户id、店铺id、IM 签名、手机号、token/refreshToken、店铺状态和审核状态
 */
public class MerloginBean {

    private String userId;
    private String shopId;
    private String userSig;
    private String phone;
    private String token;
    private String refreshToken;
    /**
     * shopstate is an int but checkstate is a String, so the audit check must compare with
     * equals("1") rather than ==.
     */
    private int shopstate; //店铺状态
    private String checkstate; //店铺审核状态 0 审核中 1 审核通过
    /**
     * An int, so it reads 0 when absent, which is not the refresh value 1.
     */
    private int isNInfo; //为 1 时刷新登录状态

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getUserSig() {
        return userSig;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public int getShopstate() {
        return shopstate;
    }

    public String getCheckstate() {
        return checkstate;
    }

    public void setCheckstate(String checkstate) {
        this.checkstate = checkstate;
    }

    public int getIsNInfo() {
        return isNInfo;
    }
}
