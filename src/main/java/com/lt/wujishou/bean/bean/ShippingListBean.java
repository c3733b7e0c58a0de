/*
 * Splits a shipping list into purchased and gifted items, both held as lists of the same
 * PageDatalistBean. Item fields are read-only text except area, which has a setter so each row can
 * be given its region after loading.
 */
package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;

import java.util.List;

/**
 * 发货清单：采购商品和赠送商品
 */
public class ShippingListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /*采购*/
        private List<PageDatalistBean> pageDatalist;
        /*赠送*/
        private List<PageDatalistBean> zsDatalist;

        public List<PageDatalistBean> getPageDatalist() {
            return pageDatalist;
        }

        public List<PageDatalistBean> getZsDatalist() {
            return zsDatalist;
        }

        /**
         * 一个商品规格及数量，area 为页面填入的地区
         */
        public static class PageDatalistBean {
            private String goodsname;
            /*规格*/
            private String value1;
            /**
             * num is text; e.g. value1 "500g" with num "3" means three units of that spec.
             */
            private String num;
            private String area;

            public String getGoodsname() {
                return goodsname;
            }

            public String getValue1() {
                return value1;
            }

            public String getNum() {
                return num;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }
        }
    }
}
