/*
 * Holds a shop's profile as a plain data holder: the outer class extends BaseBean and carries one
 * ShopBean payload, and ShopBean is a flat set of private fields, each read and written only
 * through its own getter and setter. There is no logic, checking or conversion anywhere, so a
 * value comes back exactly as it was stored. Reference fields stay null until something sets them,
 * and the int fields read 0 until set. Several getters are named differently from the field they
 * return, so callers must use the accessor name, not the field name.
 */
package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;

/**
 * 我的信息实体类
 */

public class ShopInfoBean extends BaseBean {
    /**
     * The single payload; it is null until setData is called, and getShopBean hands back this same
     * reference without copying it.
     */
    private ShopBean data;

    /**
     * The reader for the field that setData writes; the two names differ (getShopBean against
     * setData), so code looking for a getData accessor on this class will not find one.
     */
    public ShopBean getShopBean(){
        return data;
    }

    public void setData(ShopBean data){
        this.data = data;
    }

    /**
     * Static nested type, so it can be built without an enclosing ShopInfoBean; each of its fields
     * stands alone and no setter changes any other field.
     */
    public static class ShopBean {
        private String id;
        private String shopMgnId;
        private String townId;
        /**
         * Being an int, mallType cannot be null: an unset value and a real 0 both read back as 0.
         */
        private int mallType;
        /**
         * Typed as Object, like many fields below, so a caller gets back whatever was stored and
         * must check its runtime type before casting.
         */
        private Object uid;
        private String realName;
        private String idCardNum;
        private String telephone;
        private String shopName;
        private String creditCode;
        private String shopTypeId;
        private int disState;
        private int distributions;
        private String detailAddr;
        private Object refereeMgnId;
        private Object referee;
        private Object supinfo;
        private Object agtBrand;
        private Object lng;
        private Object lat;
        private Object seq;
        private Object checkMgnId;
        /**
         * shopState is an int while checkState is a String, so the two status values are compared
         * in different ways by callers.
         */
        private int shopState;
        private Object reason;
        /**
         * Only the first logo is typed as String; shopLogo2 and shopLogo3 are Object and need a
         * type check before use as text.
         */
        private String shopLogo1;
        private Object shopLogo2;
        private Object shopLogo3;
        private Object priorLogo;
        private Object shopBgImg;
        private String shopBrief;
        private Object briefUrl;
        private String adtime;
        private String uptime;
        private String checkState;
        private String transactionpd;
        private String version;
        private String remarks;
        private int delflag;
        private Object busITime;
        private Object busIreMark;
        private Object codState;
        private Object agtSaleState;
        private Object enabled;
        private int koState;
        private String shopPhone;
        private String shopDesc;


        public String getTransactionpd() {
            return transactionpd;
        }

        public void setTransactionpd(String transactionpd) {
            this.transactionpd = transactionpd;
        }

        /**
         * Returns the remarks field that setRemarks writes, under a different name; it does not
         * read busIreMark, which has its own accessors.
         */
        public String getBusiRemark() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getAdtime() {
            return adtime;
        }

        public void setAdtime(String adtime) {
            this.adtime = adtime;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Plain int with no range check, so any value set here is returned unchanged.
         */
        public int getDelflag() {
            return delflag;
        }

        public void setDelflag(int delflag) {
            this.delflag = delflag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getMallType() {
            return mallType;
        }

        public void setMallType(int mallType) {
            this.mallType = mallType;
        }

        /**
         * enabled is an Object, so a caller testing it as a flag must handle null and any
         * non-Boolean value itself.
         */
        public Object getEnabled() {
            return enabled;
        }

        public void setEnabled(Object enabled) {
            this.enabled = enabled;
        }

        public int getKoState() {
            return koState;
        }

        public void setKoState(int koState) {
            this.koState = koState;
        }

        public Object getUid() {
            return uid;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIdCardNum() {
            return idCardNum;
        }

        public void setIdCardNum(String idCardNum) {
            this.idCardNum = idCardNum;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopTypeId() {
            return shopTypeId;
        }

        public void setShopTypeId(String shopTypeId) {
            this.shopTypeId = shopTypeId;
        }

        public int getDisState() {
            return disState;
        }

        public void setDisState(int disState) {
            this.disState = disState;
        }

        public int getDistributions() {
            return distributions;
        }

        public void setDistributions(int distributions) {
            this.distributions = distributions;
        }

        public String getTownId() {
            return townId;
        }

        public void setTownId(String townId) {
            this.townId = townId;
        }

        public String getDetailAddr() {
            return detailAddr;
        }

        public void setDetailAddr(String detailAddr) {
            this.detailAddr = detailAddr;
        }

        /**
         * Lower-case "code" in this getter name, while the setter is setCreditCode; both work on
         * the creditCode field.
         */
        public String getCreditcode() {
            return creditCode;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public Object getRefereeMgnId() {
            return refereeMgnId;
        }

        public void setRefereeMgnId(Object refereeMgnId) {
            this.refereeMgnId = refereeMgnId;
        }

        public Object getReferee() {
            return referee;
        }

        public void setReferee(Object referee) {
            this.referee = referee;
        }

        public Object getSupinfo() {
            return supinfo;
        }

        public void setSupinfo(Object supinfo) {
            this.supinfo = supinfo;
        }

        public Object getAgtBrand() {
            return agtBrand;
        }

        public void setAgtBrand(Object agtBrand) {
            this.agtBrand = agtBrand;
        }

        /**
         * Coordinates are kept as Object, so turning them into numbers, for example a stored
         * "116.4" into a double, is left to the caller.
         */
        public Object getLng() {
            return lng;
        }

        public void setLng(Object lng) {
            this.lng = lng;
        }

        public Object getLat() {
            return lat;
        }

        public void setLat(Object lat) {
            this.lat = lat;
        }

        public String getShopMgnId() {
            return shopMgnId;
        }

        public void setShopMgnId(String shopMgnId) {
            this.shopMgnId = shopMgnId;
        }

        public Object getSeq() {
            return seq;
        }

        public void setSeq(Object seq) {
            this.seq = seq;
        }

        public Object getCheckMgnId() {
            return checkMgnId;
        }

        public void setCheckMgnId(Object checkMgnId) {
            this.checkMgnId = checkMgnId;
        }

        /**
         * Reads checkState, which setCheckState writes; the getter name carries an extra "Shop"
         * prefix.
         */
        public String getShopCheckState() {
            return checkState;
        }

        public void setCheckState(String checkState) {
            this.checkState = checkState;
        }

        public int getShopState() {
            return shopState;
        }

        public void setShopState(int shopState) {
            this.shopState = shopState;
        }

        public Object getReason() {
            return reason;
        }

        public void setReason(Object reason) {
            this.reason = reason;
        }

        /**
         * Returns shopLogo1, the field set by setShopLogo1; no URL building or checking happens
         * here.
         */
        public String getSmallLogoUrl() {
            return shopLogo1;
        }

        public void setShopLogo1(String shopLogo1) {
            this.shopLogo1 = shopLogo1;
        }

        public Object getShopLogo2() {
            return shopLogo2;
        }

        public void setShopLogo2(Object shopLogo2) {
            this.shopLogo2 = shopLogo2;
        }

        public Object getShopLogo3() {
            return shopLogo3;
        }

        public void setShopLogo3(Object shopLogo3) {
            this.shopLogo3 = shopLogo3;
        }

        public Object getPriorLogo() {
            return priorLogo;
        }

        public void setPriorLogo(Object priorLogo) {
            this.priorLogo = priorLogo;
        }

        /**
         * Lower-case "desc" in the getter name, while the setter is setShopDesc; both use the
         * shopDesc field.
         */
        public String getShopdesc() {
            return shopDesc;
        }

        public void setShopDesc(String shopDesc) {
            this.shopDesc=shopDesc;
        }

        public Object getShopBgImg() {
            return shopBgImg;
        }

        public void setShopBgImg(Object shopBgImg) {
            this.shopBgImg=shopBgImg;
        }

        public String getShopBrief() {
            return shopBrief;
        }

        public void setShopBrief(String shopBrief) {
            this.shopBrief=shopBrief;
        }

        public Object getBriefUrl() {
            return briefUrl;
        }

        public void setBriefUrl(Object briefUrl) {
            this.briefUrl=briefUrl;
        }

        /**
         * shopPhone is a separate field from telephone; setting one never fills in the other.
         */
        public String getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(String shopPhone){
            this.shopPhone=shopPhone;
        }
        /**
         * busITime and busIreMark are Object fields with no conversion, so their format depends
         * entirely on what was stored.
         */
        public Object getBusITime() {
            return busITime;
        }

        public void setBusITime(Object busITime) {
            this.busITime = busITime;
        }

        public Object getBusIreMark() {
            return busIreMark;
        }

        public void setBusIreMark(Object busIreMark) {
            this.busIreMark = busIreMark;
        }

        public Object getCodState() {
            return codState;
        }

        public void setCodState(Object codState) {
            this.codState = codState;
        }

        /**
         * Last pair of accessors; like codState, this state is an Object, not an int, so comparing
         * it with numbers needs a cast or a parse first.
         */
        public Object getAgtSaleState() {
            return agtSaleState;
        }

        public void setAgtSaleState(Object agtSaleState) {
            this.agtSaleState = agtSaleState;
        }
    }
}
