/*
 * Unlike OrderSellOffListBean, the order list sits directly on the root with no count or wrapper,
 * so there is no total to page against. Each OrderBean carries its goods as the package-level
 * GoodsListBean list.
 */
package com.lt.wujishou.bean;

import java.util.List;

/**
 * 代销商品的线上零售订单列表
 */
public class RetailOrderBean extends BaseBean {

    private List<OrderBean> orderBeans;

    public List<OrderBean> getOrderBeans() {
        return orderBeans;
    }

    public void setOrderBeans(List<OrderBean> orderBeans) {
        this.orderBeans = orderBeans;
    }

    /**
     * 一个零售订单：id、订单号、总价、状态、评价状态、退款状态、限时标记和商品列表
     */
    public static class OrderBean {
        private String id;
        private String orderno;
        private String totalprice;
        /**
         * The same int can mean different things across order beans: 4 is refunded here but
         * awaiting review in OrderSellOffListBean.
         */
        private int state; //0 待付款 2 待取货 3 已取货 4 已退款
        /**
         * cmtstate is a String, so compare with equals("0"), not ==.
         */
        private String cmtstate; //评价状态 0 待评价 1 已完成
        /**
         * Spelled rfState here but rfstate in the other order beans, so copying between them needs
         * explicit mapping.
         */
        private String rfState; //退款状态 0 申请中 1 已退款 2 拒绝退款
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

        public String getCmtstate() {
            return cmtstate;
        }

        public String getRfState() {
            return rfState;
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
