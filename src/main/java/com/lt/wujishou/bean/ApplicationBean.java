/*
 * Holds one response whose payload is a single shop-application record. The outer class extends
 * BaseBean and keeps that record in its data field. The nested DataBean keeps each shop and review
 * attribute as a plain field with a getter and setter. No method here computes, validates or links
 * fields: each setter replaces the stored value and each getter returns it as stored. Callers
 * reach the record through getData() and then the DataBean getters, and must cope with data being
 * null when nothing was set.
 */
package com.lt.wujishou.bean;

public class ApplicationBean extends BaseBean {

    /**
     * Null until setData is called. getData returns this same reference, so changes made through
     * it are seen by every holder of this bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer ApplicationBean instance. Fields typed
     * Object accept any value, so a reader must check the runtime type before casting and must
     * expect null. An int field that is never assigned stays 0, which is also a meaningful code
     * for several fields here, so a 0 alone does not show whether a value was ever supplied.
     */
    public static class DataBean {

        private Object remarks;
        /**
         * adtime and uptime are raw strings. Any date comparison or display needs parsing first,
         * and the caller must handle a null or unparsable value.
         */
        private String adtime;
        private String uptime;
        private Object version;
        /**
         * Plain int with no range check; setDelflag stores any integer it is given.
         */
        private int delflag;
        private String id;
        /**
         * setSerial stores any int, not just the two codes in the comment, so a switch on this
         * field needs a default branch for other values.
         */
        private int serial; //0普通 1超级
        private int mallType; //0不是  超市
        /**
         * The comment gives a numeric code, but the field is Object. So enabled.equals(0) is true
         * only for an Integer 0, not for a Long, a Double or the string "0".
         */
        private Object enabled; //0不是
        private int koState; //0不是
        private String uid;
        private String realName;
        private String idCardNum;
        private String telephone;
        private String shopName;
        /**
         * Held as a String even though its codes are digits, so compare with
         * "2".equals(shopTypeId) rather than numerically. Calling shopTypeId.equals(...) on a null
         * value throws NullPointerException.
         */
        private String shopTypeId; //1零售商 2超市 3批发商
        private int disState; //统销配送 0不是 1是
        /**
         * Unlike disState just above, this count has no code list; it is an unchecked int.
         */
        private int distributions;
        /**
         * townId, cityId and provId are independent strings. Nothing here keeps them consistent
         * with one another or with detailAddr.
         */
        private String townId;
        private String cityId;
        private String provId;
        private String detailAddr;
        private String creditCode;
        private Object refereeMgnId;
        private Object referee;
        private Object supinfo;
        private Object agtBrand;
        /**
         * Coordinates are strings, so any map or distance code must parse them. Double.parseDouble
         * throws NullPointerException on null and NumberFormatException on malformed text, for
         * example an empty string.
         */
        private String lng; //经度
        private String lat; //纬度
        private String shopMgnId;
        private Object seq;
        private Object checkMgnId; //审核人
        /**
         * setCheckState changes only this field. reason and checkMgnId keep whatever they held, so
         * they are not reset when the state moves between the listed codes.
         */
        private int checkState; //审核状态 0 申请中 1通过 2拒绝
        private int shopState; //营业状态 0 未营业 1营业 2休息
        private Object reason; //拒绝原因
        /**
         * Only the first logo slot is typed String. shopLogo2, shopLogo3 and priorLogo are Object,
         * so each needs its own type check before being used as an image path.
         */
        private String shopLogo1; //店铺logo
        private Object shopLogo2; //店铺背景图
        private Object shopLogo3;
        private Object priorLogo;
        private Object shopDesc; //店铺描述
        private Object shopBgImg; //搬迁图片
        private String shopBrief; //店铺公告
        private Object briefUrl; //公告路径
        /**
         * Stored separately from telephone above; neither field is checked for format.
         */
        private String shopPhone; //客服电话
        /**
         * busITime and busIreMark are Object, so the business-hours value has no fixed shape here
         * and must be type-checked before display.
         */
        private Object busITime; //营业时间
        private Object busIreMark;
        /**
         * An unset codState stays 0, the same as the not-opened code in the comment, so a missing
         * value reads as not opened.
         */
        private int codState; //开户状态 0未开 1已开
        private Object agtSaleState;
        private Object agtAssociate;

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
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

        public Object getVersion() {
            return version;
        }

        public void setVersion(Object version) {
            this.version = version;
        }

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

        public int getSerial() {
            return serial;
        }

        public void setSerial(int serial) {
            this.serial = serial;
        }

        public int getMallType() {
            return mallType;
        }

        public void setMallType(int mallType) {
            this.mallType = mallType;
        }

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

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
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

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getProvId() {
            return provId;
        }

        public void setProvId(String provId) {
            this.provId = provId;
        }

        public String getDetailAddr() {
            return detailAddr;
        }

        public void setDetailAddr(String detailAddr) {
            this.detailAddr = detailAddr;
        }

        public String getCreditCode() {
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

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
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

        public int getCheckState() {
            return checkState;
        }

        public void setCheckState(int checkState) {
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

        public String getShopLogo1() {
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

        public Object getShopDesc() {
            return shopDesc;
        }

        public void setShopDesc(Object shopDesc) {
            this.shopDesc = shopDesc;
        }

        public Object getShopBgImg() {
            return shopBgImg;
        }

        public void setShopBgImg(Object shopBgImg) {
            this.shopBgImg = shopBgImg;
        }

        public String getShopBrief() {
            return shopBrief;
        }

        public void setShopBrief(String shopBrief) {
            this.shopBrief = shopBrief;
        }

        public Object getBriefUrl() {
            return briefUrl;
        }

        public void setBriefUrl(Object briefUrl) {
            this.briefUrl = briefUrl;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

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

        public int getCodState() {
            return codState;
        }

        public void setCodState(int codState) {
            this.codState = codState;
        }

        public Object getAgtSaleState() {
            return agtSaleState;
        }

        public void setAgtSaleState(Object agtSaleState) {
            this.agtSaleState = agtSaleState;
        }

        public Object getAgtAssociate() {
            return agtAssociate;
        }

        public void setAgtAssociate(Object agtAssociate) {
            this.agtAssociate = agtAssociate;
        }
    }
}
