/*
 * Wraps a BaseBean whose data is a list of AddressTownBean entries; the list is null until it is
 * set.
 */
package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;

import java.util.List;

public class TownBean extends BaseBean {
    private List<AddressTownBean> data;

    public List<AddressTownBean> getData() {
        return data;
    }

    public void setData(List<AddressTownBean> data) {
        this.data = data;
    }
}
