/*
 * Stand-in for PhotoView 2.x (com.github.chrisbanes:PhotoView), which the registry does not serve.
 * Only the members the app calls.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 看图用的 ImageView：图片居中适配，单击图片时回调 OnPhotoTapListener。This stand-in does not zoom.
 */
public class PhotoView extends ImageView {
    private OnPhotoTapListener mPhotoTapListener;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                notifyPhotoTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    /** Always false: pinch and double-tap zoom are not part of this stand-in. */
    public boolean isZoomEnabled() {
        return false;
    }

    /** Without zoom the photo stays fitted, so the matrix is not applied; true when there is a photo. */
    public boolean setDisplayMatrix(Matrix finalMatrix) {
        return getDrawable() != null;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    /**
     * Touches never reach View's own handling here, so a listener set with setOnClickListener
     * never fires; in PhotoView a confirmed single tap calls it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    private void notifyPhotoTap(float x, float y) {
        Drawable drawable = getDrawable();
        if (mPhotoTapListener == null || drawable == null) return;
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        // Like the library: only taps on the photo itself count.
        if (rect.width() > 0 && rect.height() > 0 && rect.contains(x, y)) {
            mPhotoTapListener.onPhotoTap(this, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
        }
    }
}
