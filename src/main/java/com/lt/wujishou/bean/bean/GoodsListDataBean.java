/*
 * Holds one page of shop goods, shared by every goods-list kind. getData() gives total, the item
 * count across all pages, plus this page's entries. Each DataBean is read-only and carries the
 * union of fields the lists need, so a given list reads only the fields for its wssubtype and the
 * rest stay null or 0.
 */
package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺商品分页列表（普通、满减、满赠、限时、团购、代销商品共用）
 */
public class GoodsListDataBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * DataBeanX itself is not Serializable; only the entries are, so a single item can be passed
     * on but the page wrapper cannot.
     */
    public static class DataBeanX {
        /*总条数*/
        private int total;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * 一个商品，搜索页选中后经 Intent 传回广告设置页；价格均为分
         */
        public static class DataBean implements Serializable {
            private String id;
            private String name;
            private String img;
            /*商品类型，0 普通，4~8 为各类活动商品*/
            private int wssubtype;
            private int state;
            /*代销状态 0零售中 1结算中 2待处理*/
            private String csgstate;
            /**
             * minprice and originprice are fen text; e.g. minprice "990" against originprice
             * "1290" shows 9.90 next to 12.90.
             */
            private String minprice;
            private String originprice;
            /*销量*/
            private String sales;
            /*起步量*/
            private String num1;
            private String minbuynum;
            /*满多少件*/
            private String fullnum;
            /*送多少件*/
            private String freenum;
            /*团购目标量*/
            private int gonum;
            /*团购已售量*/
            private int gosales;
            /*零售分成比例*/
            private String agtratio;
            /*总代销量*/
            private int agtnum;
            /*总代销结算量*/
            private int agtsales;
            private String starttime;
            private String endtime;
            /**
             * SkuListBean here resolves to the nested class below, which holds only curprice, not
             * to com.lt.wujishou.bean.SkuListBean.
             */
            private List<SkuListBean> skuList;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public int getWssubtype() {
                return wssubtype;
            }

            public int getState() {
                return state;
            }

            /**
             * csgstate is text, so compare it with "0", "1" or "2" as strings, not as ints.
             */
            public String getCsgstate() {
                return csgstate;
            }

            public String getMinprice() {
                return minprice;
            }

            public String getOriginprice() {
                return originprice;
            }

            public String getSales() {
                return sales;
            }

            public String getNum1() {
                return num1;
            }

            public String getMinbuynum() {
                return minbuynum;
            }

            public String getFullnum() {
                return fullnum;
            }

            public String getFreenum() {
                return freenum;
            }

            /**
             * Group-buy progress is int math; e.g. gosales 30 of gonum 50 gives 30*100/50 = 60
             * percent, while 30/50 alone truncates to 0, and a gonum of 0 cannot be the divisor.
             */
            public int getGonum() {
                return gonum;
            }

            public int getGosales() {
                return gosales;
            }

            public String getAgtratio() {
                return agtratio;
            }

            public int getAgtnum() {
                return agtnum;
            }

            public int getAgtsales() {
                return agtsales;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public List<SkuListBean> getSkuList() {
                return skuList;
            }

            /**
             * Holds only the current price of one sku as text. It must stay Serializable because
             * DataBean serializes its skuList.
             */
            public static class SkuListBean implements Serializable {
                private String curprice;

                public String getCurprice() {
                    return curprice;
                }
            }
        }
    }
}
