/*
 * Keeps a draggable icon in its own system overlay window. The constructor builds the
 * WindowManager.LayoutParams once, and show and hide add or remove this view with them, guarded by
 * showing. onTouchEvent records the raw touch point and window position on down, moves the window
 * by the finger's offset once the drag passes the touch slop, and on up treats an undragged touch
 * as a tap.
 */
package com.lt.wujishou.ui.main.manager;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 悬浮窗：加在 WindowManager 上的一个图标，可拖动，轻点回调 onFloatClicklistener。show/hide 加上或移除窗口。
 */
public class FloatingView extends FrameLayout {
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private ImageView imageView;
    private onFloatClicklistener listener;
    /**
     * Tracks whether this view is attached to the window manager, so show and hide can be called
     * repeatedly without adding twice or removing a detached view.
     */
    private boolean showing;
    private int touchSlop;
    private float downX, downY;
    /**
     * Window position when the finger went down; each move adds the total offset to it rather than
     * accumulating per-event deltas.
     */
    private int startX, startY;
    private boolean dragged;

    public interface onFloatClicklistener {
        void onFloatingClick();
    }

    public FloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // TYPE_APPLICATION_OVERLAY is required from Android O on; older versions use TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE leaves key input to the app window underneath.
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        // Starts at the right edge, a third of the way down the screen.
        params.x = context.getResources().getDisplayMetrics().widthPixels;
        params.y = context.getResources().getDisplayMetrics().heightPixels / 3;
    }

    public void setImageView(int resId) {
        imageView.setImageResource(resId);
    }

    public void setOnFloatingClickListener(onFloatClicklistener listener) {
        this.listener = listener;
    }

    /** 显示悬浮窗（需要悬浮窗权限），已显示时不重复添加 */
    public void show() {
        if (!showing) {
            windowManager.addView(this, params);
            showing = true;
        }
    }

    public void hide() {
        if (showing) {
            windowManager.removeView(this);
            showing = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = params.x;
                startY = params.y;
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once past the slop, dragged stays true until the next down; with a slop of 24px,
                // a move of dx 15 and dy 20 (distance 25) starts the drag.
                if (!dragged && Math.hypot(dx, dy) > touchSlop) {
                    dragged = true;
                }
                if (dragged) {
                    params.x = startX + (int) dx;
                    params.y = startY + (int) dy;
                    windowManager.updateViewLayout(this, params);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A touch that never moved past the slop counts as a tap.
                if (!dragged && listener != null) {
                    listener.onFloatingClick();
                }
                return true;
            default:
                // Other actions, including ACTION_CANCEL, fall through to FrameLayout handling, so
                // a cancelled gesture fires no click.
                return super.onTouchEvent(event);
        }
    }
}
