/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib). The registry serves it only as an AndroidX build, which
 * cannot run beside the support library this app uses. Only the members the app calls.
 */
package com.luck.picture.lib.config;

/**
 * 选择的媒体类型
 */
public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
