/*
 * DataBean gathers everything the shop detail needs. bean carries the consignment goods, the
 * retail split ratio and the activity deadlines, and shopBean holds the shop's name, phone, logo
 * and address. shopImg is the gallery, appGoodsManger the reviews and beansOrder the consignment
 * list. Getters return fields as they are, so any absent part comes back null and must be checked
 * before use. Only some fields have setters, and the rest are only read in the shown code.
 */
package com.lt.wujishou.bean;

import java.util.List;

/**
 * 代销店铺详情：店铺信息、店铺风采图、代销商品与活动时间、评价和代销清单
 */
public class RetailSalesBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Has no setter, unlike shopBean, so in the shown code bean is only read.
         */
        private Bean bean;
        private ShopBean shopBean;
        private List<ShopImgBean> shopImg; //店铺风采图
        /**
         * Uses the package-level AppGoodsMangerBean, the same element type as RetailCommentBean's
         * list, so items from either source have the same type.
         */
        private List<AppGoodsMangerBean> appGoodsManger; //评价
        private List<BeansOrder> beansOrder; //代销清单

        public Bean getBean() {
            return bean;
        }

        public ShopBean getShopBean() {
            return shopBean;
        }

        public void setShopBean(ShopBean shopBean) {
            this.shopBean = shopBean;
        }

        public List<ShopImgBean> getShopImg() {
            return shopImg;
        }

        public List<AppGoodsMangerBean> getAppGoodsManger() {
            return appGoodsManger;
        }

        public List<BeansOrder> getBeansOrder() {
            return beansOrder;
        }

        /**
         * 代销商品、线上零售分成比例和活动时间
         */
        public static class Bean {
            /**
             * Inside Bean, this name resolves to the nested Bean.GoodsListBean below, not to the
             * package-level GoodsListBean used by the order beans, because a member type shadows a
             * same-named type in the package.
             */
            private List<GoodsListBean> goodsList;
            /**
             * A String as given, so parse it before any arithmetic.
             */
            private String agtratio;
            private ActBean actBean;

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            public String getAgtratio() {
                return agtratio;
            }

            public void setAgtratio(String agtratio) {
                this.agtratio = agtratio;
            }

            public ActBean getActBean() {
                return actBean;
            }

            public void setActBean(ActBean actBean) {
                this.actBean = actBean;
            }

            public static class GoodsListBean {
                /**
                 * Shadows the package-level GoodsListBean and has its own fields: goodsId, image,
                 * name, num and sales.
                 */
                private String goodsId;
                private String goodsimg;
                private String goodsname;
                /**
                 * num and sales are both Strings. To compare them, for example num "10" and sales
                 * "6", parse both to numbers first, giving 10 and 6.
                 */
                private String num; //代销量
                private String sales; //结算量

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public String getGoodsimg() {
                    return goodsimg;
                }

                public void setGoodsimg(String goodsimg) {
                    this.goodsimg = goodsimg;
                }

                public String getGoodsname() {
                    return goodsname;
                }

                public void setGoodsname(String goodsname) {
                    this.goodsname = goodsname;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getSales() {
                    return sales;
                }

                public void setSales(String sales) {
                    this.sales = sales;
                }
            }

            public static class ActBean {
                /**
                 * The three deadlines are Strings in whatever format they arrive in; nothing here
                 * parses or orders them.
                 */
                private String endTtime; //代销结束时间
                private String saleeTime; //零售结束时间
                private String accteTime; //结算结束时间

                public String getEndTtime() {
                    return endTtime;
                }

                public void setEndTtime(String endTtime) {
                    this.endTtime = endTtime;
                }

                public String getSaleeTime() {
                    return saleeTime;
                }

                public void setSaleeTime(String saleeTime) {
                    this.saleeTime = saleeTime;
                }

                public String getAccteTime() {
                    return accteTime;
                }

                public void setAccteTime(String accteTime) {
                    this.accteTime = accteTime;
                }
            }
        }

        public static class ShopBean {
            /**
             * shopId and shopPhone are Strings, and the phone is stored as given with no
             * formatting.
             */
            private String shopId;
            private String shopPhone;
            /**
             * No setter, unlike the other shop fields, so it is only read in the shown code.
             */
            private String bigLogoUrl;
            private String shopName;
            private String detailAddr;

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getShopPhone() {
                return shopPhone;
            }

            public void setShopPhone(String shopPhone) {
                this.shopPhone = shopPhone;
            }

            public String getBigLogoUrl() {
                return bigLogoUrl;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getDetailAddr() {
                return detailAddr;
            }

            public void setDetailAddr(String detailAddr) {
                this.detailAddr = detailAddr;
            }
        }

        public static class ShopImgBean {
            /**
             * One gallery image per entry, kept as a String.
             */
            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * 代销清单中的一条：商品图片、名称、已售和代销量
         */
        public static class BeansOrder {
            /**
             * Uses the same goodsimg, goodsname, sales and num names as Bean.GoodsListBean but has
             * no goodsId, and it is a separate type.
             */
            private String goodsimg;
            private String goodsname;
            /**
             * There is no setter for sales, so in the shown code it is only read.
             */
            private String sales;
            private String num;

            public String getGoodsimg() {
                return goodsimg;
            }

            public void setGoodsimg(String goodsimg) {
                this.goodsimg = goodsimg;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            public String getSales() {
                return sales;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
