/*
 * Reply describing the logged-in user, read through getData; the nested DataBean carries the
 * profile fields, the level, the position and the payment-password marker.
 */
package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;

/**
 * 当前登录用户信息
 */
public class UserInfoBean extends BaseBean {
    private DataBean data;

    /**
     * Returns null when the reply has no data object, so callers reading nested fields must check
     * it first.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String headImgUrl;
        private String phone;
        /*1 为子账号*/
        private int level;
        /*职位*/
        private String position;
        /*为空或 "1" 时未设置支付密码*/
        private String transactionpd;

        public String getNickname() {
            return nickname;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * Gson leaves this at 0 when the field is absent, so a missing level reads like any value
         * other than 1.
         */
        public int getLevel() {
            return level;
        }

        public String getPosition() {
            return position;
        }

        public String getTransactionpd() {
            return transactionpd;
        }
    }
}
