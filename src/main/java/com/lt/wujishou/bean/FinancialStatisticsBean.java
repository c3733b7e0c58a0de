/*
 * Financial summary response: income, expense and earnings totals as strings, a detail count, and
 * one page of transaction rows. The nested classes implement Serializable themselves because Java
 * serialization needs every object in the graph to be serializable, not only the outer BaseBean.
 */
package com.lt.wujishou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 财务统计/收益明细：收入、支出、收益合计和分页的交易明细。整个对象会放进 Bundle 传递，所以内部类也可序列化
 */
public class FinancialStatisticsBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX implements Serializable {
        private String income; //收入
        private String payment; //支出
        private String earnings; //收益
        /**
         * Per its comment this is a row count, not a page count. With 20 rows per page, 45 rows
         * make 3 pages.
         */
        private int totalPage; //明细总条数
        /**
         * This list is null when the reply carries no detail rows.
         */
        private List<AccDetailListBean> accDetailList;

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getPayment() {
            return payment;
        }

        public String getEarnings() {
            return earnings;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<AccDetailListBean> getAccDetailList() {
            return accDetailList;
        }

        /**
         * 一条交易明细：下单用户头像/信息、订单号、交易时间和金额
         */
        public static class AccDetailListBean implements Serializable {
            private String photoUrl;
            private String userInfo;
            private String orderId;
            private String orderTime;
            /**
             * The amount is kept as the server's string, so callers must parse it before doing any
             * arithmetic.
             */
            private String amount;

            public String getPhotoUrl() {
                return photoUrl;
            }

            public String getUserInfo() {
                return userInfo;
            }

            public void setUserInfo(String userInfo) {
                this.userInfo = userInfo;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
