/*
 * Carries one integer payload in data; setData stores it and getBalance returns it.
 */
package com.lt.wujishou.bean;

public class ApplyShopWhdBean extends BaseBean {

    /**
     * data : 51
     */

    private int data;

    public int getBalance() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
