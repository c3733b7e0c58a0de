/*
 * Reads an image file fully into memory and returns it as single-line Base64, or null when the
 * file cannot be opened or read.
 */
package com.lt.wujishou.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片文件转 Base64 字符串，随 JSON 上传
 */
public class ImageBase64 {
    /**
     * 整个文件读入内存后编码为单行 Base64；读不了时为 null
     */
    public static String encodeImageFile(File file) {
        // try-with-resources closes the stream on both success and error; a missing file raises
        // FileNotFoundException, which is an IOException, so it also gives null.
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
