/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib). The registry serves it only as an AndroidX build, which
 * cannot run beside the support library this app uses. Only the members the app calls.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择入口。选图交给系统的 ACTION_GET_CONTENT 选择器（没有裁剪、压缩界面）；结果里的每个 Uri 复制成
 * 应用缓存目录下的文件，getPath() 为原 Uri，getCompressPath() 为这份本地文件的路径（file:// 直接用其路径）。
 */
public final class PictureSelector {
    private static final String TAG = "PictureSelector";
    /** 复制结果时用的应用上下文，create 时记下 */
    static Context sAppContext;
    /** 最近一次打开时允许的最多张数，结果超出的部分丢弃 */
    static int sMaxSelectNum = 1;

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        sAppContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /**
     * @param chooseMode 只支持 PictureMimeType.ofImage()
     */
    public PictureSelectionModel openGallery(int chooseMode) {
        // chooseMode is ignored here, so every call picks images only; PictureSelector also offers
        // video, audio and all-media modes.
        return new PictureSelectionModel(this);
    }

    /**
     * 选择结果；data 为 null 或没有 Uri 时为空列表
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        List<LocalMedia> result = new ArrayList<>();
        // Extra picks beyond the last maxSelectNum are dropped only here, after the fact; the
        // library's own picker stops the user from selecting more than that.
        for (int i = 0; i < uris.size() && i < sMaxSelectNum; i++) {
            Uri uri = uris.get(i);
            result.add(new LocalMedia(uri.toString(), toLocalFile(uri, i)));
        }
        return result;
    }

    /** file:// 取其路径；其他 Uri 经 ContentResolver 复制到缓存目录，失败时退回 Uri 字符串 */
    private static String toLocalFile(Uri uri, int index) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(sAppContext.getCacheDir(), "picture");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = sAppContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("no stream for " + uri);
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "copy " + uri, e);
            return uri.toString();
        }
    }
}
