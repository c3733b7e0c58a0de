/*
 * Carries one town id string, stored and returned unchanged.
 */
package com.lt.wujishou.bean;

public class LocationMsg extends BaseBean {

    private String townId;

    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }
}
