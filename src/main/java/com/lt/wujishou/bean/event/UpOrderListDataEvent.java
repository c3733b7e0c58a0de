/*
 * Carries one boolean update flag, set in the constructor and exposed through isUpData and
 * setUpData.
 */
package com.lt.wujishou.bean.event;

public class UpOrderListDataEvent {
    private boolean isUpData;
    public UpOrderListDataEvent(boolean isUpData ){
        this.isUpData=isUpData;
    }

    public boolean isUpData() {
        return isUpData;
    }

    public void setUpData(boolean upData) {
        isUpData = upData;
    }
}
