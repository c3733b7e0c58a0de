/*
 * Holds a retail order-detail response. The outer object wraps one DataBean, which keeps the
 * order's fields and a list of goods, and each goods entry holds its own list of SKU entries. The
 * three nested levels, DataBean, its GoodsListBean and that class's SkuListBean, are plain holders
 * whose accessors each read or write one field with no checks or conversion. Many field names
 * match OrderDetailBean.OrderBean, but several types differ: delivcost and gprice are ints here
 * and Strings there, and totalprice is a String here and an int there, so values cannot be copied
 * across without conversion.
 */
package com.lt.wujishou.bean;

import java.util.List;

/**
 * Describe: Retail订单详情
 */

public class OrderDetailRetailBean extends BaseBean {


    /**
     * Null until setData assigns it. getData returns it without a null check.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Order-level fields plus the goods list. Each getter returns its field as stored, so callers
     * do any formatting or parsing themselves.
     */
    public static class DataBean {

        /**
         * account, accountTime, advice, detailAddr, isshare, refund, refundFmtime, rfimgs,
         * rfreason, rfstate and trFmtime have getters but no setters, so no method of this class
         * writes them.
         */
        private String account;
        private String accountTime;
        /**
         * adtime and orderAdtime are separate fields, each with its own getter and setter. In
         * OrderDetailBean, by contrast, setAdtime writes orderAdtime.
         */
        private String adtime;
        private String advice;
        private String agtshopid;
        private String amount;
        private String channel;
        private int chtype;
        private int csgstate;
        private int delflag;
        /**
         * Money-like values are split between types: delivcost and gprice are ints, while amount
         * and totalprice are Strings. Combining them needs a parse, and that parse throws
         * NumberFormatException on non-numeric text.
         */
        private int delivcost;
        private int delivtype;
        private int destate;
        private String detailAddr;
        private String goodsid;
        private String goodsname;
        private int gprice;
        private String id;
        private int isshare;
        private String leavemsg;
        private int malltype;
        private String orderAdtime;
        private String ordercanceradtime;
        private String ordercancertime;
        private String orderno;
        private String payFmtime;
        private String paytime;
        private String recename;
        private String recephone;
        private String refund;
        private String refundFmtime;
        private String rfimgs;
        private String rfreason;
        private String rfstate;
        /**
         * shopName and shopname are two independent fields, read by getShopName and getShopname.
         */
        private String shopName;
        private String shopid;
        private String shopname;
        private int shstate;
        private int state;
        private int totalamt;
        private String totalprice;
        private String trFmtime;
        private int type;
        private String uid;
        private String uptime;
        /**
         * Resolves to the nested DataBean.GoodsListBean below, not to any outside class of that
         * name. The member type is in scope here and no import names another one.
         */
        private List<GoodsListBean> goodsList;

        public String getAdtime() {
            return adtime;
        }

        public void setAdtime(String adtime) {
            this.adtime = adtime;
        }

        public String getAgtshopid() {
            return agtshopid;
        }

        public void setAgtshopid(String agtshopid) {
            this.agtshopid = agtshopid;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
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

        public int getDelivcost() {
            return delivcost;
        }

        public void setDelivcost(int delivcost) {
            this.delivcost = delivcost;
        }

        public int getDelivtype() {
            return delivtype;
        }

        public void setDelivtype(int delivtype) {
            this.delivtype = delivtype;
        }

        public int getDestate() {
            return destate;
        }

        public void setDestate(int destate) {
            this.destate = destate;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public int getGprice() {
            return gprice;
        }

        public void setGprice(int gprice) {
            this.gprice = gprice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLeavemsg() {
            return leavemsg;
        }

        public void setLeavemsg(String leavemsg) {
            this.leavemsg = leavemsg;
        }

        public int getMalltype() {
            return malltype;
        }

        public void setMalltype(int malltype) {
            this.malltype = malltype;
        }

        public String getOrderAdtime() {
            return orderAdtime;
        }

        public void setOrderAdtime(String orderAdtime) {
            this.orderAdtime = orderAdtime;
        }

        public String getOrdercanceradtime() {
            return ordercanceradtime;
        }

        public void setOrdercanceradtime(String ordercanceradtime) {
            this.ordercanceradtime = ordercanceradtime;
        }

        public String getOrdercancertime() {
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

        public String getPayFmtime() {
            return payFmtime;
        }

        public void setPayFmtime(String payFmtime) {
            this.payFmtime = payFmtime;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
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

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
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

        public int getShstate() {
            return shstate;
        }

        public void setShstate(int shstate) {
            this.shstate = shstate;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getTotalamt() {
            return totalamt;
        }

        public void setTotalamt(int totalamt) {
            this.totalamt = totalamt;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(String totalprice) {
            this.totalprice = totalprice;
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

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public String getRfState() {
            return rfstate;
        }

        public String getRefundTime() {
            return refundFmtime;
        }

        public String getRefund() {
            return refund;
        }

        /**
         * Returns ordercancertime, the same value that getOrdercancertime gives.
         */
        public String getEndTime() {
            return ordercancertime;
        }

        public String getAccount() {
            return account;
        }

        public String getAccountTime() {
            return accountTime;
        }

        /**
         * Returns detailAddr, the only address field in this class.
         */
        public String getShopaddr() {
            return detailAddr;
        }

        public String getTrtime() {
            return trFmtime;
        }

        public String getReason() {
            return rfreason;
        }

        public String getAdvice() {
            return advice;
        }

        public String getRefimgList() {
            return rfimgs;
        }

        /**
         * isshare is a primitive int with no setter, so it reads 0 unless assigned by field
         * access.
         */
        public int getIsshare() {
            return isshare;
        }

        /**
         * One goods entry of the order: its id, image, name and an int wstype, plus the SKU lines
         * listed under it.
         */
        public static class GoodsListBean {

            private String goodsid;
            private String goodsimg;
            private String goodsname;
            private int wstype;
            /**
             * Null until setSkuList runs. Each element is a SkuListBean.
             */
            private List<SkuListBean> skuList;

            public String getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

            public String getGoodsimg() {
                return goodsimg;
            }

            public void setGoodsimg(String goodsimg) {
                this.goodsimg = goodsimg;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            public int getWstype() {
                return wstype;
            }

            public void setWstype(int wstype) {
                this.wstype = wstype;
            }

            public List<SkuListBean> getSkuList() {
                return skuList;
            }

            public void setSkuList(List<SkuListBean> skuList) {
                this.skuList = skuList;
            }

            /**
             * One SKU line: skuid, skudesc, a text goodsPrice, an int goodsbuynum, an int pratio
             * and an untyped agtratio.
             */
            public static class SkuListBean {

                /**
                 * Declared as Object, so it can hold any assigned value. Callers must check its
                 * runtime type before casting.
                 */
                private Object agtratio;
                /**
                 * goodsPrice is text while goodsbuynum is an int, so a product of the two needs a
                 * parse first. For example, "12.50" parsed to 12.5, times 3, gives 37.5.
                 */
                private String goodsPrice;
                private int goodsbuynum;
                /**
                 * pratio is a primitive int, so it reads 0 when unset.
                 */
                private int pratio;
                private String skudesc;
                private String skuid;

                public Object getAgtratio() {
                    return agtratio;
                }

                public void setAgtratio(Object agtratio) {
                    this.agtratio = agtratio;
                }

                public String getGoodsPrice() {
                    return goodsPrice;
                }

                public void setGoodsPrice(String goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                public int getGoodsbuynum() {
                    return goodsbuynum;
                }

                public void setGoodsbuynum(int goodsbuynum) {
                    this.goodsbuynum = goodsbuynum;
                }

                public int getPratio() {
                    return pratio;
                }

                public void setPratio(int pratio) {
                    this.pratio = pratio;
                }

                public String getSkudesc() {
                    return skudesc;
                }

                public void setSkudesc(String skudesc) {
                    this.skudesc = skudesc;
                }

                public String getSkuid() {
                    return skuid;
                }

                public void setSkuid(String skuid) {
                    this.skuid = skuid;
                }
            }
        }
    }
}
