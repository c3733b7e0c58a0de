/*
 * Reads the shop banner list through two data levels; only the banner entries are Serializable,
 * not the DataBeanX wrapper.
 */
package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺广告轮播列表
 */
public class ShopImgBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * 一条广告，经 Bundle 传给广告设置页
         */
        public static class DataBean implements Serializable {
            private String id;
            private String img;
            /*排序*/
            private String seq;
            /*0 商品，1 活动，2 公告*/
            private int urltype;
            /*商品id、活动类型或公告内容*/
            private String urlvalue;
            /*链接的商品名*/
            private String goodsName;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            /**
             * seq is text here, unlike the int seq in ClassifyBean; sorting it as text would put
             * "10" before "9".
             */
            public String getSeq() {
                return seq;
            }

            /**
             * urltype sets how urlvalue reads: with 0 it holds a goods id and goodsName names that
             * goods, with 1 an activity type, and with 2 the notice text itself.
             */
            public int getUrltype() {
                return urltype;
            }

            public String getUrlvalue() {
                return urlvalue;
            }

            public String getGoodsName() {
                return goodsName;
            }
        }
    }
}
