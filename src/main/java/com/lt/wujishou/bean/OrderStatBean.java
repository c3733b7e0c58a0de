/*
 * DataBean bundles four lists. mos and ros hold the month's sales and refund totals, while dosList
 * and dosList1 each hold per-day points for one chart line. Totals are Strings and per-day values
 * are ints, so chart code must parse the former but can use the latter directly.
 */
package com.lt.wujishou.bean;

import java.util.List;

/**
 * 订单统计（按月）：销售额与订单数、退款数，以及两条按日的订单数曲线
 */
public class OrderStatBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<MosBean> mos; //月销售合计
        private List<RosBean> ros; //月退款合计
        private List<DosListBean> dosList; //每日订单数
        /**
         * DosList1Bean has exactly the same fields as DosListBean but is its own type, so each
         * list needs its own loop or mapping.
         */
        private List<DosList1Bean> dosList1; //每日订单数（第二条曲线）

        public List<MosBean> getMos() {
            return mos;
        }

        public List<RosBean> getRos() {
            return ros;
        }

        public List<DosListBean> getDosList() {
            return dosList;
        }

        public List<DosList1Bean> getDosList1() {
            return dosList1;
        }

        public static class MosBean {
            /**
             * There is no setter for sum, so in the shown code it is only read. Both values are
             * Strings and need parsing, for example "128.5" to 128.5.
             */
            private String sum; //销售额
            private String count; //订单数

            public String getSum() {
                return sum;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }

        public static class RosBean {
            private String count; //退款数

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }

        /**
         * 某一天（1~31，0 表示空位）的订单数
         */
        public static class DosListBean {
            /**
             * An int, so a missing day also reads 0 and looks the same as an empty slot.
             */
            private int day;
            private int count;

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }

        public static class DosList1Bean {
            private int day;
            private int count;

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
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
