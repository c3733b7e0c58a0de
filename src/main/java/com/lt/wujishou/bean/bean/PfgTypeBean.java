/*
 * Lists platform categories as id/name pairs. The same shape serves first and second levels, so
 * the level is known only from which list was requested.
 */
package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;

import java.util.List;

/**
 * 平台商品类目，一级或某个一级下的二级
 */
public class PfgTypeBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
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
