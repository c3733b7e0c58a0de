/*
 * Holds a list of image URL Strings. The getter returns the stored list itself, which is null
 * until set.
 */
package com.lt.wujishou.bean;

import java.util.List;

public class UploadImgListBean extends BaseBean{

    /**
     * imgUrllist : [""]
     */

    private List<String> imgUrllist;

    public List<String> getImgUrllist() {
        return imgUrllist;
    }

    public void setImgUrllist(List<String> imgUrllist) {
        this.imgUrllist = imgUrllist;
    }
}
