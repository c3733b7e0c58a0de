/*
 * Reads a shop's activity list through two data levels, getData().getData(), giving read-only
 * activity entries. DataBeanX and DataBean implement Serializable, so the inner wrapper and its
 * entries can be handed on as one value. Amounts stay fen text and times stay formatted text.
 */
package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺活动列表（满减等），整个对象会经 Bundle 传给满减设置页
 */
public class FullActListBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * 一个活动：金额为分，时间为 yyyy-MM-dd HH:mm:ss
         */
        public static class DataBean implements Serializable {
            /**
             * state is an int whose values are not named in this class; it reads 0 until filled.
             */
            private String id;
            /*活动状态*/
            private int state;
            /*活动描述*/
            private String actdesc;
            /**
             * The activity runs from starttime to endtime; with fullprice "5000" and freeprice
             * "500", an order of 50.00 or more gets 5.00 off.
             */
            private String starttime;
            private String endtime;
            /*满多少*/
            private String fullprice;
            /*减多少*/
            private String freeprice;

            public String getId() {
                return id;
            }

            public int getState() {
                return state;
            }

            public String getActdesc() {
                return actdesc;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public String getFullprice() {
                return fullprice;
            }

            public String getFreeprice() {
                return freeprice;
            }
        }
    }
}
