/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib). The registry serves it only as an AndroidX build, which
 * cannot run beside the support library this app uses. Only the members the app calls.
 */
package com.luck.picture.lib.entity;

/**
 * 选中的一张图片
 */
public class LocalMedia {
    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    /** 原图（选择器返回的 Uri） */
    public String getPath() {
        return path;
    }

    /** 可直接按文件读取的本地路径 */
    public String getCompressPath() {
        return compressPath;
    }
}
