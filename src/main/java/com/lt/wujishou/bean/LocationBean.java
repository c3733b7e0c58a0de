/*
 * Wraps one address string; it has a getter but no setter.
 */
package com.lt.wujishou.bean;

/**
 * 地址选择列表里的一个地址
 */
public class LocationBean {

    private String address;

    public String getAddress() {
        return address;
    }
}
