/*
 * data holds a count and one page of orders typed as newOrderBean from the bean.bean subpackage,
 * not the OrderListBean order type. Getters return fields directly, so they are null if never set.
 */
package com.lt.wujishou.bean;

import com.lt.wujishou.bean.bean.newOrderBean;

import java.util.List;

/**
 * 发货/已发货订单列表（分页）
 */
public class ShipmentsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so it reads 0 when never set.
         */
        private int totalPage; //订单总条数
        private List<newOrderBean> data;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<newOrderBean> getData() {
            return data;
        }

        public void setData(List<newOrderBean> data) {
            this.data = data;
        }
    }
}
