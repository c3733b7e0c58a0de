/*
 * Carries one activity name string, set by the constructor and read or replaced through
 * getmActivity and setmActivity.
 */
package com.lt.wujishou.bean.event;

public class FinishActEvent {
    private String mActivity;
    public FinishActEvent(String Activity){
        this.mActivity=Activity;
    }

    public String getmActivity() {
        return mActivity;
    }

    public void setmActivity(String mActivity) {
        this.mActivity = mActivity;
    }
}
