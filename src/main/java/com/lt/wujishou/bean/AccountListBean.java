/*
 * Wraps the response of the sub-account list: BaseBean supplies the result code, and data holds
 * one DataBean per employee account. Most fields are read-only; only phone, the staff number and
 * enabled have setters.
 */
package com.lt.wujishou.bean;

import java.util.List;

/**
 * 店铺子账号（员工）列表
 */
public class AccountListBean extends BaseBean {

    /**
     * There is no empty-list default, so getData returns null when the list was never set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一个子账号：uuid、头像、姓名、电话、工号、职位和是否启用
     */
    public static class DataBean {
        private String uuid;
        private String headImgUrl;
        private String nickname;
        private String phone;
        private String no; //工号
        private String position; //职位
        /**
         * Because this is a primitive boolean, it reads false when it was never set.
         */
        private boolean enabled; //账号是否启用

        public String getUuid() {
            return uuid;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getPosition() {
            return position;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
