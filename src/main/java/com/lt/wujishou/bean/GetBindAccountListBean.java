/*
 * Holds the bound payout accounts as a list of BindListBean entries. The outer class is not
 * Serializable, so only single entries can go into an Intent. getBindList returns the field as it
 * is, so it is null if never set.
 */
package com.lt.wujishou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 已绑定的提现账户列表（支付宝/银行卡/微信），选中的账户经 Intent 传回，所以条目可序列化
 */
public class GetBindAccountListBean extends BaseBean {

    private List<BindListBean> bindList;

    public List<BindListBean> getBindList() {
        return bindList;
    }

    /**
     * 一个绑定账户：id、账号、开户名、账户名称（支付宝/微信昵称或银行名）和图标
     */
    public static class BindListBean implements Serializable {
        /**
         * No serialVersionUID is declared, so the runtime derives one from the class shape, and
         * adding or removing a field changes it.
         */
        private String id;
        private String account; //账号或卡号
        private String accname; //开户人姓名
        private String bname; //账户名称或银行名称
        private String img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAccname() {
            return accname;
        }

        public String getBname() {
            return bname;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
