/*
 * Wraps the province list as AddressProvinceBean entries with a name and code.
 */
package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;

import java.util.List;

/**
 * 描述：省份列表，同时以 json 缓存到本地
 */
public class ProvinceBean extends BaseBean {
    private List<AddressProvinceBean> data;

    public List<AddressProvinceBean> getData() {
        return data;
    }
}
