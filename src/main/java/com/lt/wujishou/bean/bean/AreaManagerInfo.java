/*
 * Wraps the receiving warehouse used as the shipment consignee. Every DataBean field is
 * getter-only text, so the class only carries values out of the reply.
 */
package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;

/**
 * 区域经理（收货仓库）信息，发货时作为收件人
 */
public class AreaManagerInfo extends BaseBean {
    private DataBean data;

    /**
     * data stays null unless filled, so callers check it before reading the warehouse fields.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /*仓库id*/
        private String distid;
        /*收件人姓名*/
        private String dname;
        /*电话*/
        private String dphone;
        /*详细地址*/
        private String daddr;
        /*乡镇编码*/
        private String dtownid;

        public String getDistid() {
            return distid;
        }

        public String getDname() {
            return dname;
        }

        public String getDphone() {
            return dphone;
        }

        public String getDaddr() {
            return daddr;
        }

        public String getDtownid() {
            return dtownid;
        }
    }
}
