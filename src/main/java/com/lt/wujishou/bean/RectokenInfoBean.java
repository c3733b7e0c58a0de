package com.lt.wujishou.bean;

import java.util.List;

/**
 * 按 IM 账号（rectoken）查到的聊天对象资料：昵称和头像
 */
public class RectokenInfoBean extends BaseBean {

    private List<Beans> beans;

    public List<Beans> getBeans() {
        return beans;
    }

    public void setBeans(List<Beans> beans) {
        this.beans = beans;
    }

    public static class Beans {
        private String rectoken; //IM 账号
        private String nickName;
        private String photo;

        public String getRectoken() {
            return rectoken;
        }

        public void setRectoken(String rectoken) {
            this.rectoken = rectoken;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
