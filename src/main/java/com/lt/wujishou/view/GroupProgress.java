/*
 * A horizontal bar view. onMeasure asks for a default 6dp height plus padding. onDraw paints a
 * rounded grey track over the padded area, then a rounded segment in the primary colour whose
 * length follows progress. progress is clamped when set, so onDraw can rely on it lying between 0
 * and 100.
 */
package com.lt.wujishou.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.lt.wujishou.R;

/**
 * 拼团进度条：圆角灰色底条上按 progress（0~100）画出主题色的已完成部分。
 */
public class GroupProgress extends View {
    private Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private float progress;

    public GroupProgress(Context context) {
        this(context, null);
    }

    public GroupProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        progressPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    /** 进度 0~100，超出范围的值按边界处理 */
    public void setProgress(float progress) {
        // E.g. 120 is stored as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defHeight = Math.round(6 * getResources().getDisplayMetrics().density);
        // The width takes whatever the parent offers; the height is 6dp plus padding unless the
        // parent fixes or limits it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Half the bar height makes both ends fully round.
        float radius = (bottom - top) / 2;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        if (progress > 0) {
            // Never narrower than the bar is tall, so a small progress still shows a round dot.
            float end = Math.max(left + (right - left) * progress / 100, left + 2 * radius);
            // E.g. a track 200 wide and 6 tall at progress 1: 2 is narrower than 6, so the segment
            // is 6 wide. Math.min keeps it inside the track.
            rect.set(left, top, Math.min(end, right), bottom);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
