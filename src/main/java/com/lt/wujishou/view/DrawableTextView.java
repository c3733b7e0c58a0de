/*
 * A TextView that forces its compound drawables to a configured size. The constructor reads the
 * two size attributes, then re-applies the drawables already set from XML through the overridden
 * setters, which pass every drawable through sized. With neither size set, both setters fall back
 * to the normal intrinsic-size behaviour.
 */
package com.lt.wujishou.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.lt.wujishou.R;

/**
 * 可以指定四周图标大小的 TextView（app:drawableWidth / app:drawableHeight），
 * 代码里 setCompoundDrawablesWithIntrinsicBounds 换图标时也保持这个大小。只给一边时另一边按图片比例算。
 */
public class DrawableTextView extends AppCompatTextView {
    private int drawableWidth;
    private int drawableHeight;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        drawableWidth = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableWidth, 0);
        drawableHeight = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableHeight, 0);
        a.recycle();
        // The super constructor already set the XML drawables at their own size; passing them
        // through again, now that a size is known, resizes them.
        if (hasSize()) {
            Drawable[] ds = getCompoundDrawablesRelative();
            setCompoundDrawablesRelativeWithIntrinsicBounds(ds[0], ds[1], ds[2], ds[3]);
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (!hasSize()) {
            super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            return;
        }
        // setCompoundDrawables keeps the bounds it is given, so the sizes from sized stay in
        // force.
        setCompoundDrawables(sized(left), sized(top), sized(right), sized(bottom));
    }

    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        if (!hasSize()) {
            super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
            return;
        }
        setCompoundDrawablesRelative(sized(start), sized(top), sized(end), sized(bottom));
    }

    private boolean hasSize() {
        // Both stay 0 while the super constructor runs, so XML drawables first get their own size.
        return drawableWidth > 0 || drawableHeight > 0;
    }

    private Drawable sized(Drawable d) {
        if (d == null) {
            return null;
        }
        int w = drawableWidth;
        int h = drawableHeight;
        int iw = d.getIntrinsicWidth();
        int ih = d.getIntrinsicHeight();
        if (w <= 0) {
            // With only a height, the width follows the image ratio; e.g. height 40 for a 60x30
            // image gives 40*60/30 = 80. Without intrinsic size the drawable becomes square.
            w = iw > 0 && ih > 0 ? h * iw / ih : h;
        } else if (h <= 0) {
            h = iw > 0 && ih > 0 ? w * ih / iw : w;
        }
        // The caller's drawable object itself gets these bounds and is returned.
        d.setBounds(0, 0, w, h);
        return d;
    }
}
