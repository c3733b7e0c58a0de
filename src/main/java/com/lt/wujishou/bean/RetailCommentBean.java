/*
 * Wraps one page of evaluation rows: the outer data holds a DataBean whose own data list carries
 * AppGoodsMangerBean rows next to a totalPage count.
 */
package com.lt.wujishou.bean;

import java.util.List;

/**
 * 代销店铺的零售评价列表（分页）
 */
public class RetailCommentBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Only read here; no setter in this class assigns it.
         */
        private int totalPage;
        private List<AppGoodsMangerBean> data;

        public int getTotalPage() {
            return totalPage;
        }

        public List<AppGoodsMangerBean> getData() {
            return data;
        }

        public void setData(List<AppGoodsMangerBean> data) {
            this.data = data;
        }
    }
}
