/*
 * DataBeanX pairs total with one page of DataBean records. Comparing the records loaded so far
 * with total decides whether more pages exist; for example, 20 loaded of 35 means another page.
 * Each record keeps type and state as ints and amount as a String.
 */
package com.lt.wujishou.bean;

import java.util.List;

/**
 * 提现记录列表接口（api-gr/operate/reflect/list）的返回：data 里是记录总数和本页记录
 */
public class ShopWhdListBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private int total; //记录总数
        private List<DataBean> data; //本页记录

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
         * 一笔提现：type 0 支付宝、1 银行卡、2 微信（与申请提现时相同），amount 以分计，
         * state 0 审核中、1 已到账、2 已驳回
         */
        public static class DataBean {
            /**
             * An int, so a missing type reads 0, the same as an Alipay record.
             */
            private int type;
            /**
             * Parsed and divided by 100 to get yuan; for example, "1050" gives 10.50.
             */
            private String amount;
            private String account;
            /**
             * No setter, so in the shown code bankName is only read.
             */
            private String bankName;
            /**
             * An int, so a missing state reads 0, the same as under review.
             */
            private int state;
            private String adtime;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getBankName() {
                return bankName;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getAdtime() {
                return adtime;
            }

            public void setAdtime(String adtime) {
                this.adtime = adtime;
            }
        }
    }
}
