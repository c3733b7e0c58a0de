/*
 * Groups two independent blocks of shop data: a ShopBean with descriptive, contact and
 * registration fields plus state codes, and a StataBean of count values kept as Strings. The outer
 * object only holds references to the two blocks. Either block is null if it was never set, and
 * nothing here checks one against the other or derives one from the other. Callers reach a field
 * through the block's getter, so a null check on the block comes first.
 */
package com.lt.wujishou.bean;

import java.util.List;

public class ShopInfoBean  extends BaseBean{


    /**
     * shopBean : {"shopState":0,"shopName":"","smallLogoUrl":"","shopdesc":"","userName":"","shopPhone":"","realName":"","cardNum":"","detailAddr":"","creditcode":"","busiRemark":"","telephone":"","shopTypeId":"","shopCheckState":-1,"shopTypeName":"","licenses":["","",""],"cards":["",""]}
     * stataBean : {"ms1Num":"","ms2Num":"","ms3Num":"","ms4Num":"","asNum":"","codNum":"","cstrNum":"","pbNum":"","wsc0Num":"","wsc1Num":"","wsc2Num":"","wsc3Num":"","wsc4Num":"","wsc5Num":"","wscNum1":"","wscNum2":""}
     */

    private ShopBean shopBean;
    private StataBean stataBean;

    /**
     * Returns the stored reference rather than a copy, so changes made through it alter this
     * object's ShopBean.
     */
    public ShopBean getShopBean() {
        return shopBean;
    }

    /**
     * Replaces the whole ShopBean reference, and passing null clears it.
     */
    public void setShopBean(ShopBean shopBean) {
        this.shopBean = shopBean;
    }

    public StataBean getStataBean() {
        return stataBean;
    }

    public void setStataBean(StataBean stataBean) {
        this.stataBean = stataBean;
    }

    /**
     * Plain holder of one shop's profile. Every field is independent, with no validation and no
     * value derived from another.
     */
    public static class ShopBean {
        /**
         * shopState : 0
         * shopName :
         * smallLogoUrl :
         * shopdesc :
         * userName :
         * shopPhone :
         * realName :
         * cardNum :
         * detailAddr :
         * creditcode :
         * busiRemark :
         * telephone :
         * shopTypeId :
         * shopCheckState : -1
         * shopTypeName :
         * licenses : ["","",""]
         * cards : ["",""]
         */

        private int shopState;
        private String shopName;
        private String smallLogoUrl;
        private String shopdesc;
        private String userName;
        private String shopPhone;
        private String realName;
        private String cardNum;
        private String detailAddr;
        private String creditcode;
        private String busiRemark;
        private String telephone;
        private String shopTypeId;
        /**
         * Like shopState, this is an int that reads 0 when never set, so an unset value cannot be
         * told from a real 0. The sample above lists -1 for it.
         */
        private int shopCheckState;
        private String shopTypeName;
        /**
         * The sample lists three entries for licenses and two for cards, but neither list's length
         * is checked here. Both stay null until set.
         */
        private List<String> licenses;
        private List<String> cards;
        /**
         * Separate from creditcode above: the two names differ only in the case of one letter.
         * Each holds its own value and is read by getCreditCode or getCreditcode respectively, so
         * setting one leaves the other unchanged.
         */
        private String creditCode;
        /**
         * Not listed in the sample above. As an int it reads 0 until set.
         */
        private int mallType;


        public String getCardNum() {
            return cardNum;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        /**
         * Reads the lower-case creditcode field, not creditCode.
         */
        public String getCreditcode() {
            return creditcode;
        }

        public void setCreditcode(String creditcode) {
            this.creditcode = creditcode;
        }

        public String getDetailAddr() {
            return detailAddr;
        }

        public void setDetailAddr(String detailAddr) {
            this.detailAddr = detailAddr;
        }

        public String getShopTypeName() {
            return shopTypeName;
        }

        public void setShopTypeName(String shopTypeName) {
            this.shopTypeName = shopTypeName;
        }

        public String getShopdesc() {
            return shopdesc;
        }

        public void setShopdesc(String shopdesc) {
            this.shopdesc = shopdesc;
        }

        public String getBusiRemark() {
            return busiRemark;
        }

        public void setBusiRemark(String busiRemark) {
            this.busiRemark = busiRemark;
        }

        /**
         * Reads creditCode, the field distinct from creditcode.
         */
        public String getCreditCode() {
            return creditCode;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public int getMallType() {
            return mallType;
        }

        public void setMallType(int mallType) {
            this.mallType = mallType;
        }


        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public int getShopCheckState() {
            return shopCheckState;
        }

        public void setShopCheckState(int shopCheckState) {
            this.shopCheckState = shopCheckState;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        public int getShopState() {
            return shopState;
        }

        /**
         * Accepts any int, since no range is enforced for the state code.
         */
        public void setShopState(int shopState) {
            this.shopState = shopState;
        }

        public String getShopTypeId() {
            return shopTypeId;
        }

        public void setShopTypeId(String shopTypeId) {
            this.shopTypeId = shopTypeId;
        }

        public String getSmallLogoUrl() {
            return smallLogoUrl;
        }

        public void setSmallLogoUrl(String smallLogoUrl) {
            this.smallLogoUrl = smallLogoUrl;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public List<String> getCards() {
            return cards;
        }

        public void setCards(List<String> cards) {
            this.cards = cards;
        }

        /**
         * Returns the stored list itself, so adding to it or removing from it changes this
         * ShopBean.
         */
        public List<String> getLicenses() {
            return licenses;
        }

        public void setLicenses(List<String> licenses) {
            this.licenses = licenses;
        }
    }

    /**
     * Holds sixteen count-like values, all as Strings, so each needs parsing before any sum or
     * comparison. A field that was never set is null rather than 0.
     */
    public static class StataBean {
        /**
         * ms1Num :
         * ms2Num :
         * ms3Num :
         * ms4Num :
         * asNum :
         * codNum :
         * cstrNum :
         * pbNum :
         * wsc0Num :
         * wsc1Num :
         * wsc2Num :
         * wsc3Num :
         * wsc4Num :
         * wsc5Num :
         * wscNum1 :
         * wscNum2 :
         */

        private String ms1Num;
        /**
         * ms1Num through ms4Num are four separate values in a numbered series, and nothing here
         * totals them.
         */
        private String ms2Num;
        private String ms3Num;
        private String ms4Num;
        private String asNum;
        private String codNum;
        private String cstrNum;
        private String pbNum;
        /**
         * The wsc group uses two naming patterns: wsc0Num through wsc5Num carry the digit in the
         * middle, and wscNum1 and wscNum2 carry it at the end. Each is its own field.
         */
        private String wsc0Num;
        private String wsc1Num;
        private String wsc2Num;
        private String wsc3Num;
        private String wsc4Num;
        private String wsc5Num;
        /**
         * These are not aliases of wsc1Num or wsc2Num. Each pair holds separate values with
         * separate accessors.
         */
        private String wscNum1;
        private String wscNum2;

        /**
         * Each accessor in this class returns or replaces its own String field directly, with no
         * parsing or defaulting.
         */
        public String getMs1Num() {
            return ms1Num;
        }

        public void setMs1Num(String ms1Num) {
            this.ms1Num = ms1Num;
        }

        public String getMs2Num() {
            return ms2Num;
        }

        public void setMs2Num(String ms2Num) {
            this.ms2Num = ms2Num;
        }

        public String getMs3Num() {
            return ms3Num;
        }

        public void setMs3Num(String ms3Num) {
            this.ms3Num = ms3Num;
        }

        public String getMs4Num() {
            return ms4Num;
        }

        public void setMs4Num(String ms4Num) {
            this.ms4Num = ms4Num;
        }

        public String getAsNum() {
            return asNum;
        }

        public void setAsNum(String asNum) {
            this.asNum = asNum;
        }

        public String getCodNum() {
            return codNum;
        }

        public void setCodNum(String codNum) {
            this.codNum = codNum;
        }

        public String getCstrNum() {
            return cstrNum;
        }

        public void setCstrNum(String cstrNum) {
            this.cstrNum = cstrNum;
        }

        public String getPbNum() {
            return pbNum;
        }

        public void setPbNum(String pbNum) {
            this.pbNum = pbNum;
        }

        public String getWsc0Num() {
            return wsc0Num;
        }

        public void setWsc0Num(String wsc0Num) {
            this.wsc0Num = wsc0Num;
        }

        public String getWsc1Num() {
            return wsc1Num;
        }

        public void setWsc1Num(String wsc1Num) {
            this.wsc1Num = wsc1Num;
        }

        public String getWsc2Num() {
            return wsc2Num;
        }

        public void setWsc2Num(String wsc2Num) {
            this.wsc2Num = wsc2Num;
        }

        public String getWsc3Num() {
            return wsc3Num;
        }

        public void setWsc3Num(String wsc3Num) {
            this.wsc3Num = wsc3Num;
        }

        public String getWsc4Num() {
            return wsc4Num;
        }

        public void setWsc4Num(String wsc4Num) {
            this.wsc4Num = wsc4Num;
        }

        public String getWsc5Num() {
            return wsc5Num;
        }

        public void setWsc5Num(String wsc5Num) {
            this.wsc5Num = wsc5Num;
        }

        public String getWscNum1() {
            return wscNum1;
        }

        public void setWscNum1(String wscNum1) {
            this.wscNum1 = wscNum1;
        }

        public String getWscNum2() {
            return wscNum2;
        }

        public void setWscNum2(String wscNum2) {
            this.wscNum2 = wscNum2;
        }
    }
}
