/*
 * Wraps a list of AddressCityBean entries as plain data; getData returns null until setData is
 * called.
 */
package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;

import java.util.List;

/**
 * 描述：提供本地城市，区域数据
 */
public class CityBean extends BaseBean{

    private List<AddressCityBean> data;

    public List<AddressCityBean> getData() {
        return data;
    }

    public void setData(List<AddressCityBean> data) {
        this.data = data;
    }
}
