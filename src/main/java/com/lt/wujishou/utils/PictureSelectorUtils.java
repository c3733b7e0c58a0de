/*
 * Launches the PictureSelector image gallery for a result. Every public entry point funnels into
 * open, passing only the activity, a selection limit and the request code. getImg, getNoCropImg
 * and getRatioImg always allow one image; only getGoodsRatioImg takes the limit from its caller.
 */
package com.lt.wujishou.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 打开相册选图，结果在 onActivityResult(requestCode) 里用 PictureSelector.obtainMultipleResult 取。
 * 现用的选择器没有裁剪步骤，传入的裁剪比例不起作用，图片按原样返回。
 */
public class PictureSelectorUtils {
    /**
     * 选一张图
     *
     * @param crop 是否裁剪
     */
    public static void getImg(Activity activity, boolean crop, int requestCode) {
        // crop is not read, so this behaves exactly like getNoCropImg.
        open(activity, 1, requestCode);
    }

    /**
     * 选一张图，不裁剪（详情图、证件照）
     */
    public static void getNoCropImg(Activity activity, int requestCode) {
        open(activity, 1, requestCode);
    }

    /**
     * 选一张图，按 aspectX:aspectY 裁剪
     */
    public static void getRatioImg(Activity activity, int aspectX, int aspectY, int requestCode) {
        open(activity, 1, requestCode);
    }

    /**
     * 选商品主图，最多 maxSelectNum 张，按 aspectX:aspectY 裁剪
     */
    public static void getGoodsRatioImg(Activity activity, int aspectX, int aspectY, int requestCode, int maxSelectNum) {
        open(activity, maxSelectNum, requestCode);
    }

    private static void open(Activity activity, int maxSelectNum, int requestCode) {
        // openGallery is restricted to images, and forResult starts the picker with requestCode
        // for the caller's onActivityResult.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .forResult(requestCode);
    }
}
