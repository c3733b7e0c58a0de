/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib). The registry serves it only as an AndroidX build, which
 * cannot run beside the support library this app uses. Only the members the app calls.
 */
package com.luck.picture.lib;

import android.content.Intent;

/**
 * 选图参数；forResult 打开系统图片选择器
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    private int maxSelectNum = 1;

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    /** 最多选几张；大于 1 时允许多选 */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Opens the system chooser in this stub, whereas PictureSelector's forResult launches the
     * library's own gallery activity.
     */
    public void forResult(int requestCode) {
        PictureSelector.sMaxSelectNum = maxSelectNum;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        selector.activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), requestCode);
    }
}
