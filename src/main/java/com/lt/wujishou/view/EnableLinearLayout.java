/*
 * A LinearLayout that can block all touches to its children. With noClick set it intercepts every
 * event and consumes it; otherwise it behaves normally. The flag is read on each event, so a
 * change takes effect on the next touch.
 */
package com.lt.wujishou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 可整体禁止点击的 LinearLayout：setNoClick(true) 后子 View 收不到任何触摸事件（商品信息锁定不可编辑）。
 */
public class EnableLinearLayout extends LinearLayout {
    private boolean noClick;

    public EnableLinearLayout(Context context) {
        super(context);
    }

    public EnableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNoClick(boolean noClick) {
        this.noClick = noClick;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting takes the events away from the children; onTouchEvent then swallows them.
        return noClick || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims the event stream, so the parent does not handle these touches
        // either.
        return noClick || super.onTouchEvent(event);
    }
}
