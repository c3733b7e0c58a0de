/*
 * Holds the boolean flag that TokenInterceptor locks on so that the login page opens once.
 */
package com.lt.wujishou.net;

public class LockKey {
    public boolean flag;
    public void setFlag(boolean flag) {
        this.flag = flag;
    }
    public boolean getFlag() {
        return flag;
    }
}
