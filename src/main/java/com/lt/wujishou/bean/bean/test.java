/*
 * Models one order-detail response: the outer class extends BaseBean and holds a DataBean.
 * DataBean carries order, shop, address and payment fields, and nests a list of GoodsListBean,
 * each of which holds a list of SkuListBean. The nesting runs order to goods to SKU. Every class
 * here only stores and returns values; none converts, derives or checks them. Status and money
 * fields are plain ints, so an unset field reads 0, and reference fields, including both lists,
 * read null. Several fields hold what looks like the same value under different spellings, with no
 * link between them.
 */
package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;

import java.util.List;

/*
* id 订单id
* shopid   店铺id
* uid  用户id
* orderno  订单编号
* adtime  下单时间
* uptime    -最近一次处理时间（支付，取消，接受，出库）
* disstate   -配送类型（1为自提，2为外卖）
* destate   -状态（2为下单未付款，4为已付款，6为已接单，8为出库，10为订单完成，12超时取消）
* state   -退单状态（14待审核，16为被拒绝，18类退款成功）
* paytime    付款时间
* leavemsg    留言
* ordercancertime    -订单申请退单时间
* orderAdtime    -订单申请退单处理时间
* payFmtime    -付款确认时间
* delflag     -删除标志（0为未删，1为已删）
* acctTimes   -结算次数
* balance   -分账结算标记
* distribut   -推广商家佣金(0.00)
* shop_dis_fee   -店铺外卖推广佣金折扣
* totalprice  -实际支付费用
* delivcost   -配送费（分）
* type   -1为自采，2为自提
* totalamt  -订单总额
* chtype   -交易渠道0银联1微信2支付宝
* memo   -第三方返回交易流水
* channel   -代理商品代码
* amount SupplyGoodsBuyNum   总数量
* goodsList   商品列表
* goodsid   商品id
*skuList   购买商品的信息
* goods_ls_id   --
* skuid   skuid
* goodsname  商品名
* goodsimg  商品图片
* shopname  店铺名
* actual_star   -实际星级
* qrcode  二维码图片
* recename  订单收件人姓名
* recephone
* shop_sales   月销量
* shop_rate   商家评分
* shop_name   商家名
* shop_logo1   商家图
* Goal_star  目标星级
* total_cmt_num   --------------
* good_cmt_num   好评数
* limitstate   0、无自选 1、有自选
* orderAdtime
*
*
* town_id
* city_id
* prov_id 城市id
* detail_addr 详细地址
* detailadd
*
*
*
* today_balance  总共获取的
* dis_conditions   0系统设置  1不需要任何条件
* shstate  维修商铺控制   1正常   其他情况无法点击进入
*
* Csgstate  控制  提醒发货
* */

public class test extends BaseBean {

    /**
     * The order payload; it is null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested type whose fields map one to one onto its accessors, with no defaults other
     * than Java's 0 and null.
     */
    public static class DataBean {
        private int acct_times;
        private int actual_star;
        private String adtime;
        private String agtgorderno;
        private String agtshopid;
        /**
         * Here amount is an int, while newOrderBean keeps amount as a String.
         */
        private int amount;
        private int balance;
        private String channel;
        private int chtype;
        private String city_id;
        private int csgstate;
        private int delflag;
        /**
         * Per the header's unit for delivcost (分), a stored 500 means 5.00; the bean does no such
         * scaling itself.
         */
        private int delivcost;
        private int delivtype;
        /**
         * Holds the order status code listed in the header (2, 4, 6, 8, 10, 12); any other int is
         * stored and returned unchanged.
         */
        private int destate;
        /**
         * detailAddr and detail_addr are two separate fields; filling one leaves the other null.
         */
        private String detailAddr;
        private String detail_addr;
        private int dis_conditions;
        private int disstate;
        private int distribut;
        private int goal_star;
        private int good_cmt_num;
        private String goodsid;
        private String goodsname;
        private int gprice;
        private String id;
        private String lat;
        private String leavemsg;
        private int limitstate;
        private String lng;
        /**
         * mall_type and malltype are likewise independent ints, so reading the wrong one gives 0
         * even when the other was set.
         */
        private int mall_type;
        private int malltype;
        private String orderAdtime;
        private String ordercanceradtime;
        private String ordercancertime;
        private String orderno;
        private String payFmtime;
        private String paytime;
        private String prov_id;
        private String qrcode;
        private String recename;
        private String recephone;
        /**
         * shopName, shop_name and shopname are three distinct String fields with separate
         * accessors.
         */
        private String shopName;
        private int shop_dis_fee;
        /**
         * shop_id and shopid are also separate; neither setter copies into the other.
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
        private int shstate;
        /**
         * state is the refund status from the header (14, 16, 18) and is kept apart from destate;
         * an order with no refund reads 0 here.
         */
        private int state;
        private String telephone;
        private int today_balance;
        private int total_cmt_num;
        private int totalamt;
        /**
         * totalprice and totalamt are both ints with no relation enforced between them, so a paid
         * total larger than the order total would still be stored.
         */
        private int totalprice;
        private String town_id;
        private int type;
        private String uid;
        private String uptime;
        /**
         * Holds the nested goods entries; it is null until set, so iterating it without a check
         * fails when no goods were stored.
         */
        private List<GoodsListBean> goodsList;

        public int getAcct_times() {
            return acct_times;
        }

        public void setAcct_times(int acct_times) {
            this.acct_times = acct_times;
        }

        public int getActual_star() {
            return actual_star;
        }

        public void setActual_star(int actual_star) {
            this.actual_star = actual_star;
        }

        public String getAdtime() {
            return adtime;
        }

        public void setAdtime(String adtime) {
            this.adtime = adtime;
        }

        public String getAgtgorderno() {
            return agtgorderno;
        }

        public void setAgtgorderno(String agtgorderno) {
            this.agtgorderno = agtgorderno;
        }

        public String getAgtshopid() {
            return agtshopid;
        }

        public void setAgtshopid(String agtshopid) {
            this.agtshopid = agtshopid;
        }

        /**
         * Returns the int count as stored; nothing here sums goodsbuynum across the SKU lists to
         * check it.
         */
        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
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

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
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

        /**
         * Returns the raw int; a caller showing money divides by 100 under the header's 分 unit, so
         * 250 becomes 2.50.
         */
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

        /**
         * No mapping to text happens here; callers compare the raw code, for example 10 for a
         * finished order per the header.
         */
        public int getDestate() {
            return destate;
        }

        public void setDestate(int destate) {
            this.destate = destate;
        }

        public String getDetailAddr() {
            return detailAddr;
        }

        public void setDetailAddr(String detailAddr) {
            this.detailAddr = detailAddr;
        }

        /**
         * Reads only detail_addr, never detailAddr.
         */
        public String getDetail_addr() {
            return detail_addr;
        }

        public void setDetail_addr(String detail_addr) {
            this.detail_addr = detail_addr;
        }

        public int getDis_conditions() {
            return dis_conditions;
        }

        public void setDis_conditions(int dis_conditions) {
            this.dis_conditions = dis_conditions;
        }

        public int getDisstate() {
            return disstate;
        }

        public void setDisstate(int disstate) {
            this.disstate = disstate;
        }

        public int getDistribut() {
            return distribut;
        }

        public void setDistribut(int distribut) {
            this.distribut = distribut;
        }

        public int getGoal_star() {
            return goal_star;
        }

        public void setGoal_star(int goal_star) {
            this.goal_star = goal_star;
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

        /**
         * lat and lng are Strings here, unlike the Object-typed coordinates in
         * ShopInfoBean.ShopBean.
         */
        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLeavemsg() {
            return leavemsg;
        }

        public void setLeavemsg(String leavemsg) {
            this.leavemsg = leavemsg;
        }

        public int getLimitstate() {
            return limitstate;
        }

        public void setLimitstate(int limitstate) {
            this.limitstate = limitstate;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public int getMall_type() {
            return mall_type;
        }

        public void setMall_type(int mall_type) {
            this.mall_type = mall_type;
        }

        /**
         * Reads malltype only; getMall_type reads the other field.
         */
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

        public String getProv_id() {
            return prov_id;
        }

        public void setProv_id(String prov_id) {
            this.prov_id = prov_id;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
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

        /**
         * Stored as an int with no scaling, so a fractional discount rate cannot be held exactly.
         */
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

        public String getShop_name() {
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

        /**
         * Under the header rule that only 1 is normal, an unset shstate reads 0 and so counts as
         * not normal.
         */
        public int getShstate() {
            return shstate;
        }

        public void setShstate(int shstate) {
            this.shstate = shstate;
        }

        /**
         * Returns the refund status, which is separate from the order status that getDestate
         * returns.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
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

        /**
         * Order total as an int; comparing it with getTotalprice is left to callers.
         */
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

        public String getTown_id() {
            return town_id;
        }

        public void setTown_id(String town_id) {
            this.town_id = town_id;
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

        /**
         * May return null; the list is returned as the same reference that was set.
         */
        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * One goods entry inside the order; it is distinct from
         * com.lt.wujishou.bean.GoodsListBean, which newOrderBean uses.
         */
        public static class GoodsListBean {
            private String goodsid;
            private String goodsimg;
            private String goodsname;
            /**
             * wstype is a plain int with no listed values, returned exactly as stored.
             */
            private int wstype;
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
             * One purchased SKU line of a goods entry; quantity and price live here rather than on
             * the goods entry.
             */
            public static class SkuListBean {
                /**
                 * agtratio is an Object, while pratio is an int, so the two ratios need different
                 * handling.
                 */
                private Object agtratio;
                /**
                 * goodsPrice is a String and goodsbuynum an int, so a line total such as "12.50"
                 * times 3 giving 37.50 must be parsed and computed by the caller.
                 */
                private String goodsPrice;
                private int goodsbuynum;
                /**
                 * Defaults to 0 when unset, the same as a real ratio of 0.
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

                /**
                 * Last setter in the file; skuid is stored as given, with no check against goodsid
                 * on the enclosing entry.
                 */
                public void setSkuid(String skuid) {
                    this.skuid = skuid;
                }
            }
        }
    }
}
