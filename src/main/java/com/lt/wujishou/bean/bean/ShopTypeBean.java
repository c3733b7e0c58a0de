/*
 * Lists shop industry types as read-only id/name text pairs under data, using a nested
 * ShopTypeListBean rather than the DataBean name most replies here use.
 */
package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;

import java.util.List;

/**
 * 店铺行业类型列表
 */
public class ShopTypeBean extends BaseBean {
    private List<ShopTypeListBean> data;

    public List<ShopTypeListBean> getData() {
        return data;
    }

    public static class ShopTypeListBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
