/*
 * Reserves room after every item except the last and paints a solid rectangle of the divider
 * colour into that room. getItemOffsets and onDraw both go through isVertical and isLast, so the
 * space reserved and the space painted always agree in side and count. The paint is set up once in
 * the constructor and reused on every draw.
 */
package com.lt.wujishou.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 纯色分隔线：每两条之间画一条 dividerHeight 像素、dividerColor 颜色的线（或色带）。
 * 方向按 RecyclerView 实际的 LinearLayoutManager 取；不是线性布局时才用构造时传入的 orientation。
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Used only when the layout manager is not a LinearLayoutManager; GridLayoutManager is a
     * subclass of it, so grids take the manager's own orientation.
     */
    private int orientation;
    private int dividerHeight;
    private Paint paint;

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int o = lm instanceof LinearLayoutManager ? ((LinearLayoutManager) lm).getOrientation() : orientation;
        return o == LinearLayoutManager.VERTICAL;
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // Compares the adapter position with the item count from state, so only the true last item
        // loses its divider, not just the last one on screen.
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (isVertical(parent)) {
            // Vertical lists put the gap below the item and horizontal lists put it to the right,
            // matching where onDraw paints.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean vertical = isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                // Adding the translation makes the line follow an item while it animates, for
                // example during a drag or a removal.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // The line spans the RecyclerView's width inside its padding, not just the item's
                // width.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + dividerHeight, paint);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + dividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
