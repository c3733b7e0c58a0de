/*
 * Stand-in for WheelPicker 1.1.x (cn.aigestudio.wheelpicker:WheelPicker), which the registry does not serve.
 * Only the members the app calls.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖直拖动切换当前项，当前项居中并加深显示，每项显示 toString()。
 */
public class WheelPicker extends View {
    private static final int VISIBLE_ITEMS = 5;

    private List mData = new ArrayList();
    private int mCurrentItemPosition;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemHeight;
    /** Drag distance not yet turned into a change of item, in px. */
    private float mOffset;
    private float mLastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    /**
     * Layout attributes are not read in this stub, so text size, item height, colours and visible
     * count stay fixed at 16sp, 40dp and 5 items; WheelPicker takes its wheel_ attributes from the
     * layout.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
    }

    public void setData(List data) {
        mData = data == null ? new ArrayList() : data;
        if (mCurrentItemPosition > mData.size() - 1) {
            mCurrentItemPosition = Math.max(mData.size() - 1, 0);
        }
        mOffset = 0;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return mCurrentItemPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(VISIBLE_ITEMS * mItemHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float baseline = -(mPaint.descent() + mPaint.ascent()) / 2;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = mCurrentItemPosition + i;
            if (position < 0 || position >= mData.size()) continue;
            mPaint.setColor(i == 0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            canvas.drawText(String.valueOf(mData.get(position)), centerX,
                    centerY + i * mItemHeight + mOffset + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keep a bottom sheet or scrolling parent from taking the drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                while (mOffset > mItemHeight / 2f && mCurrentItemPosition > 0) {
                    mCurrentItemPosition--;
                    mOffset -= mItemHeight;
                }
                while (mOffset < -mItemHeight / 2f && mCurrentItemPosition < mData.size() - 1) {
                    mCurrentItemPosition++;
                    mOffset += mItemHeight;
                }
                // No pulling past the first or last item.
                if (mCurrentItemPosition == 0) mOffset = Math.min(mOffset, 0);
                if (mCurrentItemPosition >= mData.size() - 1) mOffset = Math.max(mOffset, 0);
                invalidate();
                return true;
            // On release the drag offset is dropped and the wheel stays on the current item, with
            // no fling and no settling animation; WheelPicker flings and then snaps to the nearest
            // item.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
