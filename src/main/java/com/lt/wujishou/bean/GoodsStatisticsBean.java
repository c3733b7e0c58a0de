/*
 * Wraps a DataBeanX that holds an int total and a list of GoodsStataListBean rows, each with a
 * goods name, two count Strings, a value and further fields, all stored unchanged; the total is
 * kept apart from the list size.
 */
package com.lt.wujishou.bean;

import java.util.List;

/**
 * 商品统计
 */
public class GoodsStatisticsBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private int total;
        /**
         * Read through getGoodsStataList but written through setData, so the bean property names
         * for reading and for writing this one field differ.
         */
        private List<GoodsStataListBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<GoodsStataListBean> getGoodsStataList() {
            return data;
        }

        public void setData(List<GoodsStataListBean> data) {
            this.data = data;
        }

        public static class GoodsStataListBean {

            private String goodsname;
            private String countsku;
            private String count;
            private String value1;
            /**
             * goodsskuid and shopname have no accessors in this class, so code going through the
             * getters and setters cannot read or set them.
             */
            private String goodsskuid;
            private String shopname;

            public String getGoodsname() {
                return goodsname;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getCountsku() {
                return countsku;
            }

            public void setCountsku(String countsku) {
                this.countsku = countsku;
            }

            /**
             * getValue and setValue work on the field value1, so the bean property is named value
             * although the field is value1.
             */
            public String getValue() {
                return value1;
            }

            public void setValue(String value) {
                this.value1 = value;
            }
        }
    }
}
