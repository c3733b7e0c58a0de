/*
 * Server reply to a single image upload; data holds the returned image address.
 */
package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;

/**
 * 上传单张图片后返回的图片地址
 */
public class UploadImgListBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
