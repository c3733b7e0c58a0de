/*
 * Holds one image string, read and set through getImg and setImg.
 */
package com.lt.wujishou.bean;

public class ImgBean extends BaseBean {

    private String Img;

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }
}
