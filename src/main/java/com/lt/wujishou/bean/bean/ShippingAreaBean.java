/*
 * Lists towns that have orders waiting to ship; the list sits under areaList rather than data, and
 * each entry carries only a town name.
 */
package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;

import java.util.List;

/**
 * 有待发货订单的地区列表
 */
public class ShippingAreaBean extends BaseBean {
    private List<DataBean> areaList;

    public List<DataBean> getAreaList() {
        return areaList;
    }

    public static class DataBean {
        private String townName;

        public String getTownName() {
            return townName;
        }
    }
}
