/*
 * Converts and composes Android bitmaps: it measures their memory, writes a JPEG to a fixed temp
 * file, lowers JPEG quality to meet a size limit, rescales or crops, encodes to byte arrays,
 * stacks images vertically, and paints 500 by 400 product covers. A cover starts in mergeBitmap,
 * which draws the images, brand name and price. setTypePaint then adds text that depends on the
 * type, and setTypeCanvas outlines that text. All three share one Paint and reset it before each
 * change of style. compressImage always recycles its input, and methods with a recycle flag do so
 * when it is set, so callers must not use that bitmap afterwards.
 */
package com.lt.wujishou.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Environment;

import com.lt.wujishou.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class ImageUtils {

    /*
   **得到bitmap的大小
    */
    public static int getBitmapSize(Bitmap bitmap){
        //api >= 19
        if(Build.VERSION.SDK_INT >= 19){
            // getAllocationByteCount counts the whole pixel buffer, which can be larger than the
            // current pixels when the buffer was reused for a smaller image.
            return bitmap.getAllocationByteCount();
        }
        if(Build.VERSION.SDK_INT >= 12){
            // From API 12 to 18, getByteCount gives the bytes the current pixels take; older
            // releases fall back to row bytes times height.
            return bitmap.getByteCount();
        }
        //earlier version
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * Encodes at JPEG quality 50 in memory, then copies the bytes into temp.jpg at the external
     * storage root, so every call overwrites the same file. A recycled bitmap is not encoded and
     * leaves the file empty. Exceptions are only printed and the File is returned anyway, so
     * callers should check that it exists and has content.
     */
    public static File getFile(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if(!bitmap.isRecycled()) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        }
        File file = new File(Environment.getExternalStorageDirectory()+"/temp.jpg");
        try {
            // When the file already exists, createNewFile returns false and this is ignored; the
            // FileOutputStream below truncates the old content in both cases.
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);

            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            // Copies in 100 KB chunks, so a 256,000-byte JPEG takes three writes.
            byte[] buffer = new byte[1024*100];
            int len;
            while ((len = is.read(buffer)) != -1){
                fos.write(buffer, 0, len);
            }
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 压缩图片
     * @param bmp
     * @return
     */
    public static Bitmap compressImage(Bitmap bmp) {
        // Lowers JPEG quality in steps of 10, stopping at quality 0, until the size, counted in whole KB, is at most 150,
        // so up to 154,623 bytes passes. Quality runs 100, 100, 90, 80 because options drops after
        // each encode. The input is recycled, so callers must not use it afterwards.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        while (baos.size() / 1024 > 150 && options >= 0) {
            baos.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        // The input is recycled only after the last encode, because compress needs its pixels.
        bmp.recycle();
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // BitmapFactory returns null if the final bytes cannot be decoded.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }

    /**
     * 按大小压缩图片
     *
     * @param image
     * @return
     */
    public static Bitmap createBitmapThumbnail(Bitmap image, boolean isRecycle) {

        // Scales each axis on its own to exactly 450 by 360, so the aspect ratio is not kept: 900
        // by 720 uses 0.5 on both axes, while 300 by 300 uses 1.5 and 1.2.
        int width = image.getWidth();//原始图片宽
        int height = image.getHeight();//原始图片高
        float scaleWidth;//宽的缩放
        float scaleHeight;//高的缩放
        scaleWidth = (float) (450) / width;
        scaleHeight = (float) (360) / height;
        // An image that is already 450 by 360 gets identity scales, and createBitmap can then
        // return the source itself, which the recycle below would destroy. Shrinking to 0.9 gives
        // a new 405 by 324 bitmap instead.
        if (scaleWidth == 1 && scaleHeight == 1) {
            scaleWidth = 0.9F;
            scaleHeight = 0.9F;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newbm = Bitmap.createBitmap(image, 0, 0, width, height, matrix, true);
        if (isRecycle){
            image.recycle();
        }
        return newbm;
    }

    /**
     * Bitmap---->byte[] 不压缩的图片
     *
     * @param image
     * @return
     */
    public static byte[] bmepToByteArray(final Bitmap image) {
        // Quality 100 is the highest JPEG setting but is still lossy, and JPEG keeps no alpha, so
        // transparent areas are lost.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 将bitmap转换成byte[]进行缩小
     * @param b
     * @return
     */
    public static byte[] bmpToByteArray(Bitmap b, boolean isRecycle) {
        // The source and destination rects are the same 400 by 400 box, so this crops the top-left
        // corner of the source instead of scaling it; areas that a smaller source does not cover
        // stay unpainted.
        int desWidth = 400;
        int desHeight = 400;
        Bitmap desBitMap = Bitmap.createBitmap(desWidth, desHeight,
                Bitmap.Config.RGB_565);// 创建符合要求的bitmap
        // 把原图片画到指定大小的图片上
        Canvas canvas = new Canvas(desBitMap);
        canvas.drawBitmap(b, new Rect(0, 0, desWidth, desHeight), new Rect(0, 0,
                desWidth, desHeight), null);
        // Recycling is allowed here because the pixels are already drawn onto desBitMap, which has
        // no alpha and uses two bytes per pixel.
        if(isRecycle) {
            b.recycle();
        }
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        desBitMap.compress(Bitmap.CompressFormat.JPEG, 100, o);
        desBitMap.recycle();
        byte[] bytes = o.toByteArray();
        try {
            o.close();
        } catch (Exception e) {
            desHeight = b.getHeight();
            desWidth = b.getHeight();
        }
        return bytes;
    }

    /**
     * 设置封面
     *
     * @param firstBitmap
     * @param secondBitmap
     */
    public static Bitmap mergeBitmap(Bitmap firstBitmap, Bitmap secondBitmap, int type, String brandName, String price, String originalPrice) {
        // Both images are drawn unscaled on a white canvas that uses the first image's config: the
        // first at (10, 40), the second at (250, 40). Parts past x 500 or y 400 are cut off, and
        // parts that reach the text at baselines 290 and 360 are painted over.
        Bitmap bitmap = Bitmap.createBitmap(500, 400, firstBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Matrix matrix = new Matrix();
        matrix.setTranslate(60 / 6.0f, 240 / 6.0f);
        canvas.drawBitmap(firstBitmap, matrix, null);
        Matrix matrix2 = new Matrix();
        matrix2.setTranslate(1500 / 6.0f, 240 / 6.0f);
        canvas.drawBitmap(secondBitmap, matrix2, null);
        canvas.drawBitmap(bitmap, 0, 0, null);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(GlobalUtils.getColor(R.color.color_font_dark));
        paint.setTextSize(30);
        // A name longer than 13 characters keeps its first 13 plus "...", so a 20-character name
        // shows as 16 characters.
        if (brandName.length() > 13) {
            brandName = brandName.substring(0, 13) + "...";
        }
        canvas.drawText(brandName, 20, 290, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(GlobalUtils.getColor(R.color.color_e9));
        paint.setTextSize(40);

        // The price width, rounded to the nearest pixel, tells setTypePaint where the price drawn
        // at x 20 ends, so the extra text can follow it.
        int priceWidth = (int) (paint.measureText(GlobalUtils.getPrice(price)) + 0.5);
        canvas.drawText(GlobalUtils.getPrice(price), 20, 360, paint);

        setTypePaint(canvas, paint, type, priceWidth, originalPrice);
        return bitmap;
    }

    /**
     * 设置封面
     *
     * @param firstBitmap
     */
    public static Bitmap mergeBitmap(Bitmap firstBitmap, int type, String brandName, String price, String originalPrice) {
        // Same layout and text as the two-image version, with only the first image drawn at (10,
        // 40).
        Bitmap bitmap = Bitmap.createBitmap(500, 400, firstBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Matrix matrix = new Matrix();
        matrix.setTranslate(60 / 6.0f, 240 / 6.0f);
        canvas.drawBitmap(firstBitmap, matrix, null);
        canvas.drawBitmap(bitmap, 0, 0, null);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(GlobalUtils.getColor(R.color.color_font_dark));
        paint.setTextSize(30);
        if (brandName.length() > 13) {
            brandName = brandName.substring(0, 13) + "...";
        }
        canvas.drawText(brandName, 20, 290, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(GlobalUtils.getColor(R.color.color_e9));
        paint.setTextSize(40);
        int priceWidth = (int) (paint.measureText(GlobalUtils.getPrice(price)) + 0.5);
        canvas.drawText(GlobalUtils.getPrice(price), 20, 360, paint);

        setTypePaint(canvas, paint, type, priceWidth, originalPrice);
        return bitmap;
    }

    /**
     * Type 0 adds nothing. Type 3 draws the original price struck through, then the 限时抢购 label
     * with a box around it. Any other type draws originalPrice as given, with a box around it. All
     * of this text is 25 px on baseline 357.
     */
    private static void setTypePaint(Canvas canvas, Paint paint, int type, int priceWidth, String originalPrice) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        if (type != 0) {
            switch (type) {
                case 3:
                    paint.setColor(GlobalUtils.getColor(R.color.color_font_normal));
                    paint.setTextSize(25);
                    paint.setStrikeThruText(true);
                    int originalWidth = (int) (paint.measureText(originalPrice) + 0.5);
                    canvas.drawText(GlobalUtils.getPrice(originalPrice), 20 + priceWidth + 20, 357, paint);

                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setDither(true);
                    paint.setColor(GlobalUtils.getColor(R.color.color_e9));
                    paint.setTextSize(25);
                    int temporaryTimeWidth = (int) (paint.measureText("限时抢购") + 0.5);
                    // The label starts at 85 + priceWidth + originalWidth; with priceWidth 100 and
                    // originalWidth 80 that is x 265.
                    canvas.drawText("限时抢购", 20 + priceWidth + 20 + 20 + originalWidth + 20 + 5, 357, paint);

                    setTypeCanvas(canvas, paint, priceWidth, originalWidth, temporaryTimeWidth);
                    break;
                default:
                    paint.setColor(GlobalUtils.getColor(R.color.color_e9));
                    paint.setTextSize(25);
                    int screenWidth = (int) (paint.measureText(originalPrice) + 0.5);
                    canvas.drawText(originalPrice, 20 + priceWidth + 20 + 20, 357, paint);

                    setTypeCanvas(canvas, paint, priceWidth, screenWidth);

                    break;

            }
        }

    }

    /**
     * Draws a 1 px round rect from x 50 + priceWidth to 70 + priceWidth + strWidth, giving 10 px
     * padding around text that starts at 60 + priceWidth. With priceWidth 100 and strWidth 60, the
     * box spans 150 to 230 around text at 160 to 220.
     */
    private static void setTypeCanvas(Canvas canvas, Paint paint, int priceWidth, int strWidth) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(GlobalUtils.getColor(R.color.color_e9));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        canvas.drawRoundRect(new RectF(20 + priceWidth + 30, 335, 20 + priceWidth + 30 + strWidth + 20, 360), 5, 5, paint);
    }

    /**
     * Leaves 5 px on each side of the label; with widths 100, 80 and 100 the box spans x 260 to
     * 370 around text at 265 to 365.
     */
    private static void setTypeCanvas(Canvas canvas, Paint paint, int priceWidth, int originalWidth, int temporaryTimeWidth) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(GlobalUtils.getColor(R.color.color_e9));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        canvas.drawRoundRect(new RectF(20 + priceWidth + 20 + 20 + originalWidth + 20, 335, 20 + priceWidth + 20 + 20 + originalWidth + 20 + 10 + temporaryTimeWidth, 360), 5, 5, paint);
    }

    /**
     * 设置第二层图片
     *
     * @param firstbitmap
     * @param secondbitmap
     */
    public static void imageCompoundSecond(Bitmap firstbitmap, Bitmap secondbitmap) {
        BitmapDrawable firstbitmapDrawable = new BitmapDrawable(firstbitmap);
        BitmapDrawable secondbitmapDrawable = new BitmapDrawable(secondbitmap);
        Drawable[] drawables = new Drawable[2];
        drawables[0] = firstbitmapDrawable;
        drawables[1] = secondbitmapDrawable;
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        layerDrawable.setLayerInset(1, 0, 0, 0, 0);
    }

    /**
     * 合并图片
     *
     * @param firstbitmap
     */

    public static Bitmap drawMulti(ArrayList<Bitmap> firstbitmap) {
        // Stacks the bitmaps top to bottom, left-aligned, on a canvas as wide as the widest and as
        // tall as all heights added together. For example, 100 by 50 and 80 by 30 give 100 by 80,
        // with the second image at y 50. The list must not be empty, because get(0) is read first.
        int w = firstbitmap.get(0).getWidth();
        int h = firstbitmap.get(0).getHeight();
        for (int i = 1; i < firstbitmap.size(); i++) {
            if (w < firstbitmap.get(i).getWidth()) {
                w = firstbitmap.get(i).getWidth();
            }
            h = h + firstbitmap.get(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(firstbitmap.get(0), 0, 0, null);
        int bhei = 0;
        for (int i = 1; i < firstbitmap.size(); i++) {
            // 每张图片画在前面所有图片的下方
            bhei = bhei + firstbitmap.get(i - 1).getHeight();
            canvas.drawBitmap(firstbitmap.get(i), 0, bhei, null);
        }
        return bitmap;
    }

    /**
     * 缩放图片
     *
     * @param bitmap 需要修改的图片
     * @param w
     * @param h
     * @return
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {

        // Scales to exactly w by h with independent factors; for example, 200 by 100 to 100 by 100
        // uses 0.5 and 1.0. The source is not recycled, and when w and h equal its size
        // createBitmap may return the source itself.
        int width = bitmap.getWidth();

        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();

        float scaleWidht = ((float) w / width);

        float scaleHeight = ((float) h / height);

        matrix.postScale(scaleWidht, scaleHeight);

        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        return newbmp;
    }

}
