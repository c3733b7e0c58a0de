/*
 * Carries the home page figures in one reply: getData() leads to revenue, three groups of order
 * counts and a per-type goods count list. All nested beans are read-only. Counts are ints that
 * read 0 when never filled, while money stays fen text.
 */
package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;

import java.util.List;

/**
 * 首页数据：收益、各类订单数和各类商品数
 */
public class HomePageDataBean extends BaseBean {
    /**
     * data is null until filled, so every nested read goes through a null check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each group sits in its own nested bean, and any group can be null if it was not filled.
     */
    public static class DataBean {
        /*收益*/
        private RevenueNumBean revenueNum;
        /*传统订单数*/
        private OrderNumBean orderNum;
        /*代销订单数*/
        private OrderCsgNumBean orderCsgNum;
        /*代销零售订单数*/
        private CsgRetailOrderNumBean csgRetailOrderNum;
        /*各类商品数*/
        private List<HomeGoodsBean> homeGoods;

        public RevenueNumBean getRevenueNum() {
            return revenueNum;
        }

        public OrderNumBean getOrderNum() {
            return orderNum;
        }

        public OrderCsgNumBean getOrderCsgNum() {
            return orderCsgNum;
        }

        public CsgRetailOrderNumBean getCsgRetailOrderNum() {
            return csgRetailOrderNum;
        }

        public List<HomeGoodsBean> getHomeGoods() {
            return homeGoods;
        }

        /**
         * 金额为分
         */
        public static class RevenueNumBean {
            /*账户余额*/
            private String balance;
            /*今日订单数*/
            private int count;
            /*今日收益*/
            private String amount;

            public String getBalance() {
                return balance;
            }

            public int getCount() {
                return count;
            }

            public String getAmount() {
                return amount;
            }
        }

        /**
         * Counts for plain orders by stage; the suffixes 0–4 follow the stage comments, and the
         * same names reappear flat in OrderNumBean.
         */
        public static class OrderNumBean {
            /*待成团*/
            private int cst0Num;
            /*待发货*/
            private int cst1Num;
            /*待收货*/
            private int cst2Num;
            /*待评价*/
            private int cst3Num;
            /*售后*/
            private int cst4Num;

            public int getCst0Num() {
                return cst0Num;
            }

            public int getCst1Num() {
                return cst1Num;
            }

            public int getCst2Num() {
                return cst2Num;
            }

            public int getCst3Num() {
                return cst3Num;
            }

            public int getCst4Num() {
                return cst4Num;
            }
        }

        /**
         * Consignment order counts, named by abbreviation; OrderNumBean carries the same five
         * names flat.
         */
        public static class OrderCsgNumBean {
            /*待审核*/
            private int cstrNum;
            /*待发货*/
            private int codNum;
            /*待收货*/
            private int asNum;
            /*待结算*/
            private int pbNum;
            /*待处理*/
            private int wscNum;

            public int getCstrNum() {
                return cstrNum;
            }

            public int getCodNum() {
                return codNum;
            }

            public int getAsNum() {
                return asNum;
            }

            public int getPbNum() {
                return pbNum;
            }

            public int getWscNum() {
                return wscNum;
            }
        }

        /**
         * Retail order counts have no cstr4Num: settlement is cstr5Num here but cstr4Num in
         * OrderNumBean, so copying between the two must map that field by hand.
         */
        public static class CsgRetailOrderNumBean {
            /*待付款*/
            private int cstr0Num;
            /*待提货*/
            private int cstr1Num;
            /*待评价*/
            private int cstr2Num;
            /*退款*/
            private int cstr3Num;
            /*结算*/
            private int cstr5Num;

            public int getCstr0Num() {
                return cstr0Num;
            }

            public int getCstr1Num() {
                return cstr1Num;
            }

            public int getCstr2Num() {
                return cstr2Num;
            }

            public int getCstr3Num() {
                return cstr3Num;
            }

            public int getCstr5Num() {
                return cstr5Num;
            }
        }

        /**
         * There is one entry per goods type, so finding a type's count means scanning homeGoods
         * for a matching wssubtype; a type with no entry has no goods counted.
         */
        public static class HomeGoodsBean {
            /*商品类型*/
            private int wssubtype;
            /*该类商品数*/
            private int count;

            public int getWssubtype() {
                return wssubtype;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
