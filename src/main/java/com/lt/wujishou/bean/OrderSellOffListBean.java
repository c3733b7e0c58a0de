/*
 * The shape mirrors OrderListBean, but the count is named total and the page list is orderBeans,
 * so code shared with that bean cannot read both through the same getter names. Each
 * OrderBeansBean carries its goods as the package-level GoodsListBean list.
 */
package com.lt.wujishou.bean;

import java.util.List;

/**
 * 代销零售订单/店铺结算订单列表（分页）
 */
public class OrderSellOffListBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * An int, so it is 0 when never set; compare it with the rows loaded so far to decide
         * whether to request the next page.
         */
        private int total; //订单总条数
        private List<OrderBeansBean> orderBeans;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<OrderBeansBean> getOrderBeans() {
            return orderBeans;
        }

        public void setOrderBeans(List<OrderBeansBean> orderBeans) {
            this.orderBeans = orderBeans;
        }

        /**
         * 一个零售订单：id、订单号、总价、状态、退款状态、限时标记和商品列表
         */
        public static class OrderBeansBean {
            private String id;
            private String orderno;
            /**
             * A String, so parse it before any arithmetic.
             */
            private String totalprice;
            /**
             * The codes overlap OrderListBean's for 0, 4, 5 and 10, but 14 is used only here, so a
             * switch written for one list must not be reused unchecked for the other.
             */
            private int state; //0 待付款 4 待评价 5 已完成 10 退款售后 14 待取货
            /**
             * A String, unlike the int state, so compare with equals.
             */
            private String rfstate; //退款状态 0 申请中 1 已退款 2 拒绝退款
            /**
             * An int, so it reads 0 when never set.
             */
            private int limitState;
            private List<GoodsListBean> goodsList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderno() {
                return orderno;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }

            public String getTotalprice() {
                return totalprice;
            }

            public void setTotalprice(String totalprice) {
                this.totalprice = totalprice;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getRfstate() {
                return rfstate;
            }

            public void setRfstate(String rfstate) {
                this.rfstate = rfstate;
            }

            public int getLimitState() {
                return limitState;
            }

            public void setLimitState(int limitState) {
                this.limitState = limitState;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }
        }
    }
}
