/*
 * Holds a list of profiles. Finding one contact means scanning beans and matching getRectoken with
 * equals. There are no setters, so the fields are only read here.
 */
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

    public static class Beans {
        private String rectoken; //IM 账号
        private String nickName;
        private String photo;

        public String getRectoken() {
            return rectoken;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
