/*
 * Holds an order-detail response. The outer object carries one OrderBean in its data field, and
 * OrderBean keeps the order's flat set of shop, buyer, address, payment, refund and goods values.
 * Each accessor only reads or writes its own field, with no checks or conversion, so a String or
 * List that was never set reads as null and an int reads as 0. Several getters are named
 * differently from the field they return, and several fields have a getter but no setter, so trace
 * each accessor to its field rather than trusting the name.
 */
package com.lt.wujishou.bean;

import com.lt.wujishou.bean.bean.GoodsListBean;

import java.util.List;

/**
 * Describe: 订单详情
 */

public class OrderDetailBean extends BaseBean {


    /**
     * The single nested order. It stays null until something assigns it, for example setData, so
     * callers of getOrderBean must handle null.
     */
    private OrderBean data;


    /**
     * Reads the data field. The getter and the setter have different names (getOrderBean and
     * setData) but touch the same field, so renaming one does not rename the other.
     */
    public OrderBean getOrderBean() {
        return data;
    }

    public void setData(OrderBean data) {
        this.data = data;
    }


    /**
     * Flat holder for one order's fields. Every getter returns its field exactly as stored, so
     * number-like Strings such as amount, samount, delivcost and gprice stay text and must be
     * parsed by whoever does arithmetic on them.
     */
    public static class OrderBean {

        /**
         * accteEndTime and ordercancertime are separate fields: getAccteEndTime returns the first,
         * while getEndTime returns the second.
         */
        private String accteEndTime;
        private String shopLogo;
        /**
         * shopName, shop_name and shopname are three independent fields, read by getShopName,
         * getNickName and getShopname respectively, and setting one never changes the others.
         * shopName has no setter in this class.
         */
        private String shopName;
        private String ordercanceradtime;
        private String orginstate;
        private String samount;
        private String payFmtime;
        /**
         * Counts and flags such as acct_times, balance, state and type are primitive ints, so a
         * value that was never set reads as 0 and cannot be told apart from a real 0.
         */
        private int acct_times;
        private String orderAdtime;
        private String amount;
        private int balance;
        private String channel;
        private int chtype;
        private String citycode;
        private String cityname;
        private String concataddr;
        private int csgstate;
        private int delflag;
        private String delivFmtime;
        /**
         * delivcost, discusfee and gprice are Strings, while totalprice, totalamt and shop_dis_fee
         * are ints. Mixing them in arithmetic needs a parse step, and that parse throws
         * NumberFormatException on text that is not a number.
         */
        private String delivcost;
        private int delivtype;
        private String detail;
        /**
         * detailAddr and detail_addr hold separate values: getShopaddr returns detailAddr, and
         * getDetail_addr returns detail_addr.
         */
        private String detailAddr;
        private String detail_addr;
        private String discusfee;
        private int distribut;
        private int freetype;
        private int good_cmt_num;
        private String goodsid;
        private String gprice;
        private String id;
        private int isdefault;
        private String leavemsg;
        /**
         * mall_type and malltype are separate ints with their own accessors, and neither is
         * derived from the other.
         */
        private int mall_type;
        private int malltype;
        private String name;
        private String ordercancertime;
        private String orderno;
        private String paytime;
        private String phone;
        private String provcode;
        private String provname;
        private String receaddr;
        private String receid;
        private String recename;
        private String recephone;
        private int shop_dis_fee;
        /**
         * shop_id and shopid, like shopLogo and shop_logo1, are pairs of independent fields with
         * separate accessors. Writing one member of a pair leaves the other unchanged.
         */
        private String shop_id;
        private String shop_logo1;
        private String shop_name;
        private int shop_rate;
        private int shop_sales;
        private int shop_score;
        private String shop_type_id;
        private String shopid;
        private String shopname;
        private int state;
        private int today_balance;
        private int total_cmt_num;
        private int totalamt;
        private int totalprice;
        private String towncode;
        private String townname;
        private String trFmtime;
        private int type;
        private String uid;
        private String uptime;
        private String verno;
        /**
         * Goods lines of this order. The element type is the GoodsListBean imported from
         * com.lt.wujishou.bean.bean, not the nested class of the same name inside
         * OrderDetailRetailBean.
         */
        private List<GoodsListBean> goodsList;
        /**
         * status through rfimgs have getters only. No method of this class assigns them, so they
         * stay null unless they are set by field access from outside the class's methods, such as
         * reflection.
         */
        private String status;
        private String account;
        private String accountTime;
        private String applydFmtime;
        private String refundFmtime;
        private String refund;
        private String rfstate;
        private String rfreason;
        private String advice;
        private String rfimgs;

        public String getAccteEndTime() {
            return accteEndTime;
        }

        public void setAccteEndTime(String accteEndTime) {
            this.accteEndTime = accteEndTime;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        /**
         * Returns shopName only. getShopname and getNickName read the other two shop-name fields.
         */
        public String getShopName() {
            return shopName;
        }

        public String getOrdercanceradtime() {
            return ordercanceradtime;
        }

        public void setOrdercanceradtime(String ordercanceradtime) {
            this.ordercanceradtime = ordercanceradtime;
        }

        public String getOrginstate() {
            return orginstate;
        }

        public void setOrginstate(String orginstate) {
            this.orginstate = orginstate;
        }

        public String getSamount() {
            return samount;
        }

        public void setSamount(String samount) {
            this.samount = samount;
        }

        public String getPayFmtime() {
            return payFmtime;
        }

        public void setPayFmtime(String payFmtime) {
            this.payFmtime = payFmtime;
        }

        public int getAcct_times() {
            return acct_times;
        }

        public void setAcct_times(int acct_times) {
            this.acct_times = acct_times;
        }

        public String getOrderAdtime() {
            return orderAdtime;
        }

        /**
         * Writes orderAdtime, which getOrderAdtime reads back. This class has no field named
         * adtime.
         */
        public void setAdtime(String orderAdtime) {
            this.orderAdtime = orderAdtime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public int getChtype() {
            return chtype;
        }

        public void setChtype(int chtype) {
            this.chtype = chtype;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getConcataddr() {
            return concataddr;
        }

        public void setConcataddr(String concataddr) {
            this.concataddr = concataddr;
        }

        public int getCsgstate() {
            return csgstate;
        }

        public void setCsgstate(int csgstate) {
            this.csgstate = csgstate;
        }

        public int getDelflag() {
            return delflag;
        }

        public void setDelflag(int delflag) {
            this.delflag = delflag;
        }

        public String getDelivcost() {
            return delivcost;
        }

        public void setDelivcost(String delivcost) {
            this.delivcost = delivcost;
        }

        public int getDelivtype() {
            return delivtype;
        }

        public void setDelivtype(int delivtype) {
            this.delivtype = delivtype;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        /**
         * Returns detailAddr, the value written by setDetailAddr, not detail_addr.
         */
        public String getShopaddr() {
            return detailAddr;
        }

        public void setDetailAddr(String detailAddr) {
            this.detailAddr = detailAddr;
        }

        public String getDetail_addr() {
            return detail_addr;
        }

        public void setDetail_addr(String detail_addr) {
            this.detail_addr = detail_addr;
        }

        public int getDistribut() {
            return distribut;
        }

        public void setDistribut(int distribut) {
            this.distribut = distribut;
        }

        public int getFreetype() {
            return freetype;
        }

        public void setFreetype(int freetype) {
            this.freetype = freetype;
        }

        public int getGood_cmt_num() {
            return good_cmt_num;
        }

        public void setGood_cmt_num(int good_cmt_num) {
            this.good_cmt_num = good_cmt_num;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getGprice() {
            return gprice;
        }

        public void setGprice(String gprice) {
            this.gprice = gprice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsdefault() {
            return isdefault;
        }

        public void setIsdefault(int isdefault) {
            this.isdefault = isdefault;
        }

        public int getMall_type() {
            return mall_type;
        }

        public void setMall_type(int mall_type) {
            this.mall_type = mall_type;
        }

        public int getMalltype() {
            return malltype;
        }

        public void setMalltype(int malltype) {
            this.malltype = malltype;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns ordercancertime, which setOrdercancertime writes. There is no getOrdercancertime
         * here, so this is the only way to read that field.
         */
        public String getEndTime() {
            return ordercancertime;
        }

        public void setOrdercancertime(String ordercancertime) {
            this.ordercancertime = ordercancertime;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvcode() {
            return provcode;
        }

        public void setProvcode(String provcode) {
            this.provcode = provcode;
        }

        public String getProvname() {
            return provname;
        }

        public void setProvname(String provname) {
            this.provname = provname;
        }

        public String getReceaddr() {
            return receaddr;
        }

        public void setReceaddr(String receaddr) {
            this.receaddr = receaddr;
        }

        public String getReceid() {
            return receid;
        }

        public void setReceid(String receid) {
            this.receid = receid;
        }

        public String getRecename() {
            return recename;
        }

        public void setRecename(String recename) {
            this.recename = recename;
        }

        public String getRecephone() {
            return recephone;
        }

        public void setRecephone(String recephone) {
            this.recephone = recephone;
        }

        public int getShop_dis_fee() {
            return shop_dis_fee;
        }

        public void setShop_dis_fee(int shop_dis_fee) {
            this.shop_dis_fee = shop_dis_fee;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_logo1() {
            return shop_logo1;
        }

        public void setShop_logo1(String shop_logo1) {
            this.shop_logo1 = shop_logo1;
        }

        /**
         * Returns shop_name, the field written by setShop_name, not shopName or shopname.
         */
        public String getNickName() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public int getShop_rate() {
            return shop_rate;
        }

        public void setShop_rate(int shop_rate) {
            this.shop_rate = shop_rate;
        }

        public int getShop_sales() {
            return shop_sales;
        }

        public void setShop_sales(int shop_sales) {
            this.shop_sales = shop_sales;
        }

        public int getShop_score() {
            return shop_score;
        }

        public void setShop_score(int shop_score) {
            this.shop_score = shop_score;
        }

        public String getShop_type_id() {
            return shop_type_id;
        }

        public void setShop_type_id(String shop_type_id) {
            this.shop_type_id = shop_type_id;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getToday_balance() {
            return today_balance;
        }

        public void setToday_balance(int today_balance) {
            this.today_balance = today_balance;
        }

        public int getTotal_cmt_num() {
            return total_cmt_num;
        }

        public void setTotal_cmt_num(int total_cmt_num) {
            this.total_cmt_num = total_cmt_num;
        }

        public int getTotalamt() {
            return totalamt;
        }

        public void setTotalamt(int totalamt) {
            this.totalamt = totalamt;
        }

        public int getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(int totalprice) {
            this.totalprice = totalprice;
        }

        public String getTowncode() {
            return towncode;
        }

        public void setTowncode(String towncode) {
            this.towncode = towncode;
        }

        public String getTownname() {
            return townname;
        }

        public void setTownname(String townname) {
            this.townname = townname;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public String getVerno() {
            return verno;
        }

        public void setVerno(String verno) {
            this.verno = verno;
        }

        /**
         * Returns the stored list reference itself, so changes made through it are seen by
         * everything holding this OrderBean. It is null until setGoodsList runs.
         */
        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * Returns leavemsg. This field has no setter in this class.
         */
        public String getLeaveMag() {
            return leavemsg;
        }

        /**
         * Returns discusfee as text, with no numeric parsing.
         */
        public String getDisCusFee() {
            return discusfee;
        }

        /**
         * Returns rfreason. getReason and getRfState read two different refund fields.
         */
        public String getReason() {
            return rfreason;
        }

        public String getAdvice() {
            return advice;
        }

        /**
         * Returns rfimgs as one String, not a list. Splitting it into separate images is left to
         * the caller.
         */
        public String getRefimgList() {
            return rfimgs;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Returns delivFmtime, which has no setter in this class.
         */
        public String getDeliveryTime() {
            return delivFmtime;
        }

        /**
         * Returns trFmtime, which this class never assigns.
         */
        public String getTrtime() {
            return trFmtime;
        }

        public String getAccount() {
            return account;
        }

        public String getAccountTime() {
            return accountTime;
        }

        public String getApplydtime() {
            return applydFmtime;
        }

        /**
         * Returns refundFmtime. Together with getRefund and getRfState, these read the refund
         * fields, none of which this class can set.
         */
        public String getRefundTime() {
            return refundFmtime;
        }

        public String getRefund() {
            return refund;
        }

        public String getRfState() {
            return rfstate;
        }
    }


}
