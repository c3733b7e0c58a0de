/*
 * An ImageSpan that centres its drawable on the text's vertical middle. getSize widens the line
 * metrics so the image fits, and draw shifts the canvas so the image's middle sits on the font's
 * centre line. Both read the drawable's bounds.
 */
package com.lt.wujishou.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

/**
 * 垂直居中的 ImageSpan：图片与所在行的文字中线对齐，而不是贴着基线。
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            // The line must be at least as tall as the image, spread evenly around the text centre.
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            // E.g. ascent -30 and descent 10 (font height 40) with an image 60 tall: top = -30 -
            // 10 = -40 and bottom = -40 + 60 = 20.
            int top = pfm.ascent - Math.max(0, (rect.height() - fontHeight) / 2);
            int bottom = top + Math.max(fontHeight, rect.height());
            fm.ascent = fm.top = top;
            fm.descent = fm.bottom = bottom;
        }
        // The advance is the drawable's right bound, which equals its width when the bounds start
        // at 0.
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline; the text centre lies at y + (descent + ascent) / 2.
        int transY = y + (fm.descent + fm.ascent) / 2 - d.getBounds().height() / 2;
        // E.g. baseline 100, ascent -30, descent 10 and an image 60 tall: the centre is at 90, so
        // drawing starts at 60. save and restore undo the translate for the rest of the text.
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
