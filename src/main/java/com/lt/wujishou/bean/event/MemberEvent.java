/*
 * Carries one boolean add flag, stored in iaAdd and exposed as isAdd and setAdd.
 */
package com.lt.wujishou.bean.event;

public class MemberEvent {
    private boolean iaAdd;
    public MemberEvent(boolean iaAdd){
        this.iaAdd=iaAdd;
    }

    public boolean isAdd() {
        return iaAdd;
    }

    public void setAdd(boolean add) {
        iaAdd = add;
    }
}
