/*
 * Response of the auth-code exchange: BaseBean's result code plus a DataBean with the Alipay user
 * id, nickname and avatar URL.
 */
package com.lt.wujishou.bean;

/**
 * 用支付宝授权码换到的支付宝用户信息（用户id、昵称、头像）
 */
public class AuthInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * This is separate from BaseBean's result: it is the exchange's own outcome, read through
         * DataBean.isSuccess.
         */
        private boolean success;
        private String userId;
        private String nick_name;
        private String avatar;

        public boolean isSuccess() {
            return success;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
