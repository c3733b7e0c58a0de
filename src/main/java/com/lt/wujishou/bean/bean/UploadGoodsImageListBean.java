/*
 * Returns the uploaded images' addresses as a plain list of strings under data.
 */
package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;

import java.util.List;

/**
 * 上传多张图片后返回的图片地址
 */
public class UploadGoodsImageListBean extends BaseBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
