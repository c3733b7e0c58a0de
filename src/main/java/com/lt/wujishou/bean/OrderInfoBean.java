/*
 * Holds an order-information response. The outer object wraps one OrderBeanBean in its orderBean
 * field. That class keeps the order's id, number, payment time and prices, the receiver's name,
 * phone, address and town id, a second set of name, phone, address and town-id values prefixed d,
 * and the goods list. Each accessor reads or writes one field with no checks, so unset values read
 * as null.
 */
package com.lt.wujishou.bean;

import java.util.List;

public class OrderInfoBean extends BaseBean {

    /**
     * Unlike OrderDetailBean, where getOrderBean reads a field named data, here the field itself
     * is named orderBean and is null until setOrderBean runs.
     */
    private OrderBeanBean orderBean;

    public OrderBeanBean getOrderBean() {
        return orderBean;
    }

    public void setOrderBean(OrderBeanBean orderBean) {
        this.orderBean = orderBean;
    }

    public static class OrderBeanBean {

        private String id;
        private String orderno;
        private String paytime;
        /**
         * All values here are Strings, prices included, so arithmetic on totalprice or gprice
         * needs a parse first.
         */
        private String totalprice;
        private String gprice;
        private String recename;
        private String recephone;
        private String receaddr;
        /**
         * recetownid belongs with the rece fields and dtownid with the d fields. They are
         * separate, and nothing in this class keeps them in step.
         */
        private String recetownid;
        private String distid;
        private String dname;
        private String dphone;
        private String daddr;
        private String dtownid;
        /**
         * With no import, GoodsListBean resolves to a type in the com.lt.wujishou.bean package.
         * The list is null until setGoodsList assigns it.
         */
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

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(String totalprice) {
            this.totalprice = totalprice;
        }

        public String getGprice() {
            return gprice;
        }

        public void setGprice(String gprice) {
            this.gprice = gprice;
        }

        public String getRecename() {
            return recename;
        }

        public void setRecename(String recename) {
            this.recename = recename;
        }

        public String getRecephone() {
            return recephone;
        }

        public void setRecephone(String recephone) {
            this.recephone = recephone;
        }

        public String getReceaddr() {
            return receaddr;
        }

        public void setReceaddr(String receaddr) {
            this.receaddr = receaddr;
        }

        public String getRecetownid() {
            return recetownid;
        }

        public void setRecetownid(String recetownid) {
            this.recetownid = recetownid;
        }

        public String getDistid() {
            return distid;
        }

        public void setDistid(String distid) {
            this.distid = distid;
        }

        public String getDname() {
            return dname;
        }

        public void setDname(String dname) {
            this.dname = dname;
        }

        public String getDphone() {
            return dphone;
        }

        public void setDphone(String dphone) {
            this.dphone = dphone;
        }

        public String getDaddr() {
            return daddr;
        }

        public void setDaddr(String daddr) {
            this.daddr = daddr;
        }

        public String getDtownid() {
            return dtownid;
        }

        public void setDtownid(String dtownid) {
            this.dtownid = dtownid;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }
    }
}
