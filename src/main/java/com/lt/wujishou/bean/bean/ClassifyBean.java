/*
 * Lists shop goods attributes, each with a text id and name and an int seq. seq is held for
 * ordering, but the list is returned as received and nothing here sorts it.
 */
package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;

import java.util.List;

/**
 * 店铺商品属性（分类）列表
 */
public class ClassifyBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /*排序*/
        private int seq;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSeq() {
            return seq;
        }
    }
}
