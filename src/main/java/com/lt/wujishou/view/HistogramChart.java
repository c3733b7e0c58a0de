/*
 * Draws one bar per data entry, scaled to the largest value, with day labels under an axis line,
 * and turns a tap on a bar into a floating info box. setData copies the list and clears the
 * selection. If setRefresh(true) came first, setData also grows the bars from zero to full height
 * over 600ms. select fills and positions the caller's box layouts, which the chart holds until
 * clear drops them. The preferred width grows with the number of entries, so the chart can sit in
 * a horizontal scroll container.
 */
package com.lt.wujishou.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lt.wujishou.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 月收入柱状图：每天一根柱子，高度按当天实收 "downCount"，柱子下方标日期 "startPileNo"。
 * 点中一根柱子时，把日期、订单数 "upCount"、实收填进 textLayout，并把 wholeLayout 显示到柱子上方。
 */
public class HistogramChart extends View {
    /**
     * A copy of the caller's list, so later additions or removals there are not seen until setData
     * runs again.
     */
    private final List<HashMap<String, Object>> data = new ArrayList<>();
    private LinearLayout textLayout;
    private LinearLayout wholeLayout;
    private boolean refresh;
    /**
     * The fraction of full bar height drawn. It is 1 when no animation runs, and the refresh
     * animation drives it up from 0.
     */
    private float animProgress = 1f;
    private ValueAnimator animator;
    /**
     * Index of the highlighted bar, or -1 for none.
     */
    private int selected = -1;

    private Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HistogramChart(Context context) {
        this(context, null);
    }

    public HistogramChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        int primary = ContextCompat.getColor(context, R.color.colorPrimary);
        barPaint.setColor(primary);
        // Unselected bars are partly transparent, so the selected bar, drawn at full opacity,
        // stands out.
        barPaint.setAlpha(0x99);
        selectedPaint.setColor(primary);
        axisPaint.setColor(Color.parseColor("#DDDDDD"));
        axisPaint.setStrokeWidth(dp(1));
        labelPaint.setColor(Color.parseColor("#999999"));
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** true 时下一次 setData 让柱子从底部长出来 */
    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    /**
     * @param list        每项含 "startPileNo"（日期）、"upCount"（订单数）、"downCount"（实收金额字符串）
     * @param textLayout  选中柱子时放说明文字的容器
     * @param wholeLayout 包住说明文字的整块，选中时显示，平时隐藏
     */
    public void setData(List<HashMap<String, Object>> list, LinearLayout textLayout, LinearLayout wholeLayout) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        this.textLayout = textLayout;
        this.wholeLayout = wholeLayout;
        // Clearing the selection hides any open box and keeps an old index from pointing past the
        // new list.
        select(-1);
        if (refresh) {
            // refresh is one-shot and is reset here, so later setData calls redraw at once without
            // animating.
            refresh = false;
            if (animator != null) {
                // A running animation is cancelled first so two animators never drive animProgress
                // at the same time.
                animator.cancel();
            }
            animator = ValueAnimator.ofFloat(0f, 1f).setDuration(600);
            animator.addUpdateListener(a -> {
                animProgress = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        }
    }

    /** 页面销毁时调用：停止动画并放开数据和外部布局 */
    public void clear() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        animProgress = 1f;
        select(-1);
        data.clear();
        textLayout = null;
        wholeLayout = null;
        invalidate();
    }

    private float slotWidth() {
        return dp(24);
    }

    private float labelHeight() {
        return dp(20);
    }

    private float value(int i) {
        Object v = data.get(i).get("downCount");
        // Both strings and numbers pass through String.valueOf, e.g. "128.50" gives 128.5.
        return v == null ? 0 : Float.parseFloat(String.valueOf(v));
    }

    private String day(int i) {
        String day = String.valueOf(data.get(i).get("startPileNo"));
        // "2020-05-07" is labelled "07".
        int dash = day.lastIndexOf('-');
        return dash >= 0 ? day.substring(dash + 1) : day;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred width is 24dp per bar, e.g. 31 days at density 2 give 31*48 = 1488px plus
        // padding; the height is 180dp. resolveSize lets the parent's limits win.
        int width = Math.round(data.size() * slotWidth()) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(dp(180)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        // The bottom 20dp of the content area is kept for day labels, and bars grow up from this
        // line.
        float baseline = getHeight() - getPaddingBottom() - labelHeight();
        float top = getPaddingTop() + dp(8);
        // The axis is drawn even with no data, so an empty chart still shows its baseline.
        canvas.drawLine(left, baseline, getWidth() - getPaddingRight(), baseline, axisPaint);
        if (data.isEmpty()) {
            return;
        }
        float max = 0;
        for (int i = 0; i < data.size(); i++) {
            max = Math.max(max, value(i));
        }
        float slot = slot();
        // A bar is 60% of its slot wide, but at most 16dp.
        float barHalf = Math.min(slot * 0.3f, dp(8));
        for (int i = 0; i < data.size(); i++) {
            float cx = left + slot * i + slot / 2;
            // When no value is above 0, max stays 0 and no bars are drawn, which avoids dividing
            // by it.
            if (max > 0) {
                // E.g. 150px of drawing height, value 50 against a max of 200, and animProgress
                // 0.5 give 150*50/200*0.5 = 18.75px.
                float h = (baseline - top) * value(i) / max * animProgress;
                canvas.drawRect(cx - barHalf, baseline - h, cx + barHalf, baseline,
                        i == selected ? selectedPaint : barPaint);
            }
            // The label baseline sits 15dp below the axis, three quarters into the 20dp band.
            canvas.drawText(day(i), cx, baseline + labelHeight() * 0.75f, labelPaint);
        }
    }

    /** 每根柱子占的宽度：宽度够时平分，不够时用固定宽度（放在横向滚动容器里） */
    private float slot() {
        float inner = getWidth() - getPaddingLeft() - getPaddingRight();
        // E.g. 600px of inner width and 10 bars at density 2 give 60 per slot, above the 48
        // minimum. With 31 bars the even share would fall below 48, so 48 is used.
        return Math.max(slotWidth(), inner / Math.max(1, data.size()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        // ACTION_DOWN must be claimed for the matching ACTION_UP to arrive.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The slot is found from x alone, so a tap anywhere in a bar's column counts; e.g. x
            // 130 with left padding 10 and 48-wide slots gives index 2.
            int i = (int) ((event.getX() - getPaddingLeft()) / slot());
            // Tapping the selected bar again, or landing on an index outside the list, clears the
            // selection.
            select(i >= 0 && i < data.size() && i != selected ? i : -1);
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void select(int index) {
        selected = index;
        invalidate();
        // Without the caller's layouts, as after clear, the highlight still changes but no box is
        // shown.
        if (wholeLayout == null || textLayout == null) {
            return;
        }
        if (index < 0) {
            wholeLayout.setVisibility(View.GONE);
            return;
        }
        HashMap<String, Object> item = data.get(index);
        // Old lines are removed so each selection shows exactly three lines.
        textLayout.removeAllViews();
        addLine("日期：" + item.get("startPileNo"));
        addLine("订单数：" + item.get("upCount"));
        addLine("实收：" + item.get("downCount") + "元");
        wholeLayout.setVisibility(View.VISIBLE);
        // Centre the box over the bar once it has been measured; this chart and the box are
        // expected to share their left edge.
        float cx = getLeft() + getPaddingLeft() + slot() * index + slot() / 2;
        // Posted so the box's width is known after it becomes visible; the null check skips the
        // work if clear ran in between.
        wholeLayout.post(() -> {
            if (wholeLayout == null) {
                return;
            }
            // Clamped between the parent's start and the chart's right edge; e.g. bar centre 300,
            // a box 200 wide with left 0 and chart right 360 give x 200 but maxX 160, so the box
            // moves 160.
            float x = cx - wholeLayout.getWidth() / 2f - wholeLayout.getLeft();
            float minX = -wholeLayout.getLeft();
            float maxX = getRight() - wholeLayout.getWidth() - wholeLayout.getLeft();
            wholeLayout.setTranslationX(Math.max(minX, Math.min(maxX, x)));
        });
    }

    private void addLine(String text) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTextColor(Color.WHITE);
        tv.setText(text);
        textLayout.addView(tv);
    }

    private float dp(float dp) {
        // Keeps fractions, unlike the rounded dp in CustomDialog, so drawing positions stay exact.
        return dp * getResources().getDisplayMetrics().density;
    }
}
