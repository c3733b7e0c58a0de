/*
 * Draws five stars sized to the view's inner height, a quarter star apart, and covers each with
 * the lit paint up to the rating; touches become whole-star ratings. onMeasure, onDraw and
 * onTouchEvent use the same slot width (star plus gap), so a tap lands on the star drawn under it.
 * setRating clamps to 0–5 and redraws, and both code and touches set the rating through it.
 */
package com.lt.wujishou.view.MyRatingBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五角星评分条：画 5 颗星，按 rating 点亮（小数部分按比例点亮），点击或滑动按整颗打分（至少 1 星）。
 * 星的大小取 View 高度，wrap_content 时为 20dp。只读展示时由调用方用 setOnTouchListener 拦截触摸。
 */
public class MyRatingBar extends View {
    private static final int STAR_COUNT = 5;
    private Paint onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint offPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path star = new Path();
    /**
     * Kept between 0 and STAR_COUNT by setRating, and may hold a fraction when set from code.
     */
    private float rating;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        onPaint.setColor(Color.parseColor("#FFB400"));
        offPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    private float starSize() {
        // Depends on the laid-out height, so it only gives a usable size after layout.
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private float gap() {
        return starSize() / 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = resolveSize(Math.round(20 * getResources().getDisplayMetrics().density)
                + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int inner = size - getPaddingTop() - getPaddingBottom();
        // The width follows from the height: 20 dp at density 2 with no padding gives inner 40 px
        // and gap 10 px, so the width is 5*40 + 4*10 = 240 px.
        int width = inner * STAR_COUNT + inner / 4 * (STAR_COUNT - 1) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap());
            buildStar(left, getPaddingTop(), size);
            // Every star is first drawn unlit, and the lit paint is then laid over it.
            canvas.drawPath(star, offPaint);
            if (rating > i) {
                // A fractional rating such as 3.5 lights only that part of the fourth star.
                float part = Math.min(1, rating - i);
                canvas.save();
                // The clip covers only part of the star's box from the left, so rating 3.5 draws
                // star index 3 lit over its left half.
                canvas.clipRect(left, 0, left + size * part, getHeight());
                canvas.drawPath(star, onPaint);
                canvas.restore();
            }
        }
    }

    /** 在左上角 (left, top)、边长 size 的方框里生成一个五角星路径 */
    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2;
        // The lower points reach only about 0.81 of the radius below the centre, so moving the
        // centre down balances the star inside its box.
        float cy = top + size / 2 + size * 0.05f;
        float outer = size / 2;
        float innerR = outer * 0.4f;
        // Ten vertices 36° apart alternate between outer points (even k) and inner corners at 40%
        // of the radius, starting straight up at -90°.
        for (int k = 0; k < 10; k++) {
            double angle = Math.toRadians(-90 + k * 36);
            float r = k % 2 == 0 ? outer : innerR;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float slot = starSize() + gap();
                // With 40 px stars and 10 px gaps a slot is 50 px, so a touch at x = 120 gives
                // 120/50 = 2, plus 1, which is 3 stars. A touch in a gap counts for the star
                // before it. Touches left of the stars are raised to 1, and touches past the last
                // star are clamped to 5 by setRating.
                int stars = (int) ((event.getX() - getPaddingLeft()) / slot) + 1;
                setRating(Math.max(1, stars));
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Stops a scrolling parent from taking over the gesture, so a sideways slide
                    // keeps changing the rating.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
