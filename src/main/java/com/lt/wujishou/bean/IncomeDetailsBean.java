/*
 * One page of a month's entries. DataBeanX carries total, the full entry count, and data, the
 * entries on this page. Comparing the number loaded so far with total tells whether another page
 * remains; for example, 20 loaded of 45 means more to fetch.
 */
package com.lt.wujishou.bean;

import java.util.List;

/**
 * 某月的收支明细（分页）：type 0 为订单收入（带订单号），其他为提现
 */
public class IncomeDetailsBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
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

        public static class DataBean {
            /**
             * An int, so it reads 0 when absent, which the class comment's rule treats as order
             * income.
             */
            private int type;
            private String orderno;
            private String adtime;
            /**
             * A String, so totals need parsing first.
             */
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
    }
}
