/*
 * Carries one boolean entry flag, set at construction and exposed through isEntry and setEntry.
 */
package com.lt.wujishou.bean.event;

public class FinishWXEntryEvent {
    private boolean isEntry;
    public FinishWXEntryEvent(boolean isEntry){
        this.isEntry=isEntry;
    }

    public boolean isEntry() {
        return isEntry;
    }

    public void setEntry(boolean entry) {
        isEntry = entry;
    }
}
