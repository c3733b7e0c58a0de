/*
 * Reads the Mine page order counts as one flat DataBean of ints: five plain, five consignment and
 * five retail stages. The names match those in HomePageDataBean's nested beans except retail
 * settlement, which is cstr4Num here but cstr5Num there. Any count never filled reads 0.
 */
package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;

/**
 * 我的页面各类订单数
 */
public class OrderNumBean extends BaseBean {
    /**
     * data is null until filled, so check it before reading any count.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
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
        /*代销待审核*/
        private int cstrNum;
        /*代销待发货*/
        private int codNum;
        /*代销待收货*/
        private int asNum;
        /*代销待结算*/
        private int pbNum;
        /*代销待处理*/
        private int wscNum;
        /*零售待付款*/
        private int cstr0Num;
        /*零售待提货*/
        private int cstr1Num;
        /*零售待评价*/
        private int cstr2Num;
        /*零售退款*/
        private int cstr3Num;
        /*零售结算*/
        private int cstr4Num;

        /**
         * Every getter returns a plain int, so nothing here tells a real 0 from a count that was
         * never filled.
         */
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

        public int getCstr4Num() {
            return cstr4Num;
        }
    }
}
