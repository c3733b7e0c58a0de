/*
 * One read-only city entry for address picking, whose id, name and code are text.
 */
package com.lt.wujishou.bean.bean;

/**
 * 地址选择中的一个城市：id、名称和编码
 */
public class AddressCityBean {
    private String id;
    private String name;
    private String code;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
