/*
 * Holds a list of goods types, each carrying an id, name, sequence, state, two time Strings and a
 * boolean flag, all set and read unchanged; the outer bean only stores the list.
 */
package com.lt.wujishou.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsTypeBean extends BaseBean {
    /**
     * Null until setGoodTypeList is called; the getter returns that same list, so changes a caller
     * makes to it affect this bean.
     */
    private List<GoodsTypeList> goodTypeList;
    public List<GoodsTypeBean.GoodsTypeList> getGoodTypeList() {
        return goodTypeList;
    }

    public void setGoodTypeList(List<GoodsTypeBean.GoodsTypeList> goodTypeList) {
        this.goodTypeList = goodTypeList;
    }
    public static class GoodsTypeList implements Serializable {
        /**
         * Starts false; the field is isClicks but the accessors are isClicks and setClicks, so the
         * bean property name is clicks.
         */
        private boolean isClicks ;

        public boolean isClicks() {
            return isClicks;
        }

        public void setClicks(boolean clicks) {
            isClicks = clicks;
        }

        private String goodsTypeId;
        private String goodsTypeName;
        /**
         * A String, so sorting types by it as text puts "10" before "9"; parse it to an int first
         * to get numeric order.
         */
        private String goodsTypeSeq;
        private String goodsTypeState;
        private String adtime;
        private String uptime;

        public String getGoodsTypeId() {
            return goodsTypeId;
        }

        public void setGoodsTypeId(String goodsTypeId) {
            this.goodsTypeId = goodsTypeId;
        }

        public String getGoodsTypeName() {
            return goodsTypeName;
        }

        public void setGoodsTypeName(String goodsTypeName) {
            this.goodsTypeName = goodsTypeName;
        }

        public String getGoodsTypeSeq() {
            return goodsTypeSeq;
        }

        public void setGoodsTypeSeq(String goodsTypeSeq) {
            this.goodsTypeSeq = goodsTypeSeq;
        }

        public String getGoodsTypeState() {
            return goodsTypeState;
        }

        public void setGoodsTypeState(String goodsTypeState) {
            this.goodsTypeState = goodsTypeState;
        }

        public String getAdtime() {
            return adtime;
        }

        public void setAdtime(String adtime) {
            this.adtime = adtime;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }
    }
}
