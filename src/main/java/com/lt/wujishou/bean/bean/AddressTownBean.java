/*
 * Read-only town entry with name and code text, the lowest address level.
 */
package com.lt.wujishou.bean.bean;

/**
 * 地址选择中的一个乡镇：名称和编码
 */
public class AddressTownBean {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
