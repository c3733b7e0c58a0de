/*
 * Each DataBean is one role. Collecting the ids whose checked is 1 and joining them gives the
 * submitted value; for example, roles 3 and 7 checked become "3,7".
 */
package com.lt.wujishou.bean;

import java.util.List;

/**
 * 子账号可分配的权限（角色）列表，checked 为 1 表示已选
 */
public class RolesBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id; //角色id，提交子账号时多个用逗号拼接
        private String name;
        /**
         * An int rather than a boolean, so it reads 0, unselected, when never set.
         */
        private int checked; //1 已选 0 未选

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getChecked() {
            return checked;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }
    }
}
