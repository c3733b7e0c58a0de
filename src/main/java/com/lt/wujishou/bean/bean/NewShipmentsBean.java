/*
 * Groups pending-shipment orders by town for the shipping page; the outer class has no fields and
 * only scopes BeansBean. Each group holds its orders plus page state (all-select, address shown,
 * selection mode), all changeable through setters.
 */
package com.lt.wujishou.bean.bean;

import java.util.List;

/**
 * 发货页按地区分组的订单
 */
public class NewShipmentsBean {
    /**
     * 一组订单：地区名、订单数和该组订单，以及列表上的选择状态
     */
    public static class BeansBean {
        private String townName;
        /*订单数*/
        private String num;
        /**
         * num is text and is never computed from orderBeans, so whoever sets one must keep the
         * other in step.
         */
        private List<newOrderBean> orderBeans;
        /*全选*/
        private boolean select;
        private boolean showAddress;
        /*1 为已进入选择发货状态*/
        private int type;

        public String getTownName() {
            return townName;
        }

        public void setTownName(String townName) {
            this.townName = townName;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public List<newOrderBean> getOrderBeans() {
            return orderBeans;
        }

        public void setOrderBeans(List<newOrderBean> orderBeans) {
            this.orderBeans = orderBeans;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Setting select changes only this flag; nothing here marks the orders in orderBeans.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isShowAddress() {
            return showAddress;
        }

        public void setShowAddress(boolean showAddress) {
            this.showAddress = showAddress;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
