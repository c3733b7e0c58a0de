/*
 * Holds one String token in the public field data, reachable directly or via getRcToken.
 */
package com.lt.wujishou.bean;

public class TimTokenBean extends BaseBean{
    public String data;

    public String getRcToken() {
        return data;
    }

    public void setRcToken(String data) {
        this.data = data;
    }
}
