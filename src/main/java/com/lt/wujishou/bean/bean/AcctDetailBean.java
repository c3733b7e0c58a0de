/*
 * Holds an account-detail result as plain mutable data: the outer class wraps a single DataBean,
 * which carries three int counters, a settlement text, one RevenueStatisticsBean of totals and a
 * list of RevenueMonthBean entries, one per day. No method computes anything, since every accessor
 * reads or writes one field, so all checking and conversion falls to the code that fills or reads
 * these objects. Nested objects and the list stay null until set, while the ints start at 0.
 */
package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;

import java.util.List;

public class AcctDetailBean extends BaseBean {
    /* 数据源*/
    private DataBean data;

    /**
     * Returns null until setData is called, so callers must check it before reading any counter or
     * revenue entry.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The three counters are primitives, so a missing value reads as 0 and cannot be told
         * apart from a real zero.
         */
        private int csgOrderNum;
        private int monthPayNum;
        private int monthOrderNum;

        /**
         * Starts as an empty string, so the getter returns "" rather than null unless
         * setShopSettlement is given null.
         */
        private String shopSettlement = "";

        /*收益相关*/
        private RevenueStatisticsBean revenueStatistics;
        /**
         * Stays null until set; an unset list and an empty list are different states for any
         * caller that iterates it.
         */
        private List<RevenueMonthBean> revenueMonth;

        public String getShopSettlement() {
            return shopSettlement;
        }

        public void setShopSettlement(String shopSettlement) {
            this.shopSettlement = shopSettlement;
        }

        public int getCsgOrderNum() {
            return csgOrderNum;
        }

        public void setCsgOrderNum(int csgOrderNum) {
            this.csgOrderNum = csgOrderNum;
        }

        public int getMonthOrderNum() {
            return monthOrderNum;
        }

        public void setMonthOrderNum(int monthOrderNum) {
            this.monthOrderNum = monthOrderNum;
        }

        public int getMonthPayNum() {
            return monthPayNum;
        }

        public void setMonthPayNum(int monthPayNum) {
            this.monthPayNum = monthPayNum;
        }

        public RevenueStatisticsBean getRevenueStatistics() {
            return revenueStatistics;
        }

        public void setRevenueStatistics(RevenueStatisticsBean revenueStatistics) {
            this.revenueStatistics = revenueStatistics;
        }

        public List<RevenueMonthBean> getRevenueMonth() {
            return revenueMonth;
        }

        public void setRevenueMonth(List<RevenueMonthBean> revenueMonth) {
            this.revenueMonth = revenueMonth;
        }

        /**
         * One day's figures: the order and delivery counts are ints, but dayPayNum is held as text
         * and must be parsed before any arithmetic.
         */
        public static class RevenueMonthBean {
            private int dayOrderNum;
            private String dayPayNum;
            private int dayDeliverNum;
            /*日期*/
            private String day;

            public int getDayOrderNum() {
                return dayOrderNum;
            }

            public void setDayOrderNum(int dayOrderNum) {
                this.dayOrderNum = dayOrderNum;
            }

            public String getDayPayNum() {
                return dayPayNum;
            }

            public void setDayPayNum(String dayPayNum) {
                this.dayPayNum = dayPayNum;
            }

            public int getDayDeliverNum() {
                return dayDeliverNum;
            }

            public void setDayDeliverNum(int dayDeliverNum) {
                this.dayDeliverNum = dayDeliverNum;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }
        }

        public static class RevenueStatisticsBean {
            /*累计收益*/
            private int amount;
            /*待结算收益*/
            private int balance;
            /*结算账户总数*/
            private int count;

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

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
