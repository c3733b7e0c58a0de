/*
 * Keeps data as an untyped map: callers cast each value, and an absent key gives null.
 */
package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;

import java.util.Map;

/**
 * data 为键值对的返回，例如短信验证码接口返回的 key
 */
public class BaseMapBean extends BaseBean {
    private Map<String, Object> data;

    public Map<String, Object> getData() {
        return data;
    }
}
