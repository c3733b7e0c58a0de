/*
 * Everything is wrapped in DataBeanX. The current month's totals sit directly on it, and each
 * entry of that month is an onePageBean in detailList. page holds a PageBean whose DataBean list
 * gives one income/expenditure pair per month, plus a total count. All amounts are Strings, so any
 * sum or comparison must parse them first.
 */
package com.lt.wujishou.bean;

import java.util.List;

/**
 * 收益总览：本月收入/支出、本月每笔明细，以及按月分页的收支汇总
 */
public class IncomeDetailBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * Has no setter, so in the shown code it is only read.
         */
        private String month;
        private String income; //收入
        private String expenditure; //支出
        /**
         * Entries carry the same four fields as IncomeDetailsBean.DataBean but are a separate
         * type, so a list of one cannot be assigned to the other.
         */
        private List<onePageBean> detailList; //本月明细
        private PageBean page; //每月汇总

        public String getMonth() {
            return month;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getExpenditure() {
            return expenditure;
        }

        public List<onePageBean> getDetailList() {
            return detailList;
        }

        public PageBean getPage() {
            return page;
        }

        /**
         * 一笔收支：type 0 为订单收入（带订单号），其他为提现
         */
        public static class onePageBean {
            /**
             * An int, so a check such as type == 0 picks out order income and every other value
             * falls into the withdrawal branch; a missing type reads 0.
             */
            private int type;
            private String orderno;
            private String adtime;
            private String amount;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getOrderno() {
                return orderno;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }

            public String getAdtime() {
                return adtime;
            }

            public void setAdtime(String adtime) {
                this.adtime = adtime;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }

        public static class PageBean {
            /**
             * An int, so it reads 0 rather than null when never set.
             */
            private int total;
            private List<DataBean> data;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * 一个月的收入和支出合计
             */
            public static class DataBean {
                /**
                 * Holds the same three fields as DataBeanX's own month, income and expenditure, so
                 * one month's row can be shown the same way as the header totals.
                 */
                private String month;
                private String income;
                private String expenditure;

                public String getMonth() {
                    return month;
                }

                public void setMonth(String month) {
                    this.month = month;
                }

                public String getIncome() {
                    return income;
                }

                public void setIncome(String income) {
                    this.income = income;
                }

                public String getExpenditure() {
                    return expenditure;
                }

                public void setExpenditure(String expenditure) {
                    this.expenditure = expenditure;
                }
            }
        }
    }
}
