/*
 * DataBeanX holds the count and one page of DataBean orders. Each order nests its goods as a list
 * of the package-level GoodsListBean, the same element type used by OrderSellOffListBean and
 * RetailOrderBean. Every getter returns its field directly, so a missing list comes back null and
 * callers must check before iterating.
 */
package com.lt.wujishou.bean;

import java.util.List;

/**
 * 订单列表（分页），传统订单和代销订单共用
 */
public class OrderListBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * Read as an int, so it is 0 when never set; nothing here derives it from the size of
         * data.
         */
        private int totalPage; //订单总条数
        private List<DataBean> data;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * 一个订单：订单id/编号、所属乡镇编码、金额、状态、退款状态、满赠的赠品和商品列表
         */
        public static class DataBean {
            private String id;
            private String orderno;
            private String towncode;
            /**
             * Kept as a String, so totals or comparisons need parsing first.
             */
            private String amount;
            /**
             * 0 待付款 1 拼团中(代销:待上传图片) 2 待发货 3 待收货 4 待评价 5 已完成 6 已取消
             * 9 待审核 10 退款售后 11 待结算 12 待处理
             */
            private int state;
            /**
             * rfstate is a String while state is an int, so refund checks use equals("0") and the
             * like, not ==. A null rfstate means the field was never set.
             */
            private String rfstate; //退款状态 0 申请中 1 已退款 2 拒绝退款
            /**
             * zsskuname and zsskunum go together for the gift. Both are Strings, so the count must
             * be parsed, "2" to 2, before any arithmetic.
             */
            private String zsskuname; //赠品规格
            private String zsskunum; //赠品数量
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

            public String getTowncode() {
                return towncode;
            }

            public void setTowncode(String towncode) {
                this.towncode = towncode;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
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

            public String getZsskuname() {
                return zsskuname;
            }

            public void setZsskuname(String zsskuname) {
                this.zsskuname = zsskuname;
            }

            public String getZsskunum() {
                return zsskunum;
            }

            public void setZsskunum(String zsskunum) {
                this.zsskunum = zsskunum;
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
