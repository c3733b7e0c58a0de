/*
 * Stand-in for LayoutManager-FlowLayout (com.github.1002326270xc:LayoutManager-FlowLayout), which the registry
 * does not serve. Only the members the app calls.
 */
package com.library.flowlayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：条目从左到右排，一行放不下就换行，整体可竖直滚动。
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /** Rows scrolled past, in px. */
    private int mScrollY;
    /** Height of all rows, in px. */
    private int mContentHeight;

    public FlowLayoutManager() {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int fullWidth = width + params.leftMargin + params.rightMargin;
            if (x + fullWidth > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecorated(child, x + params.leftMargin, y + params.topMargin - mScrollY,
                    x + params.leftMargin + width, y + params.topMargin + height - mScrollY);
            x += fullWidth;
            rowHeight = Math.max(rowHeight, height + params.topMargin + params.bottomMargin);
        }
        mContentHeight = y + rowHeight + getPaddingBottom();
        // After the data shrank the old scroll may be past the end.
        int scrollY = Math.max(0, Math.min(mScrollY, mContentHeight - getHeight()));
        offsetChildrenVertical(mScrollY - scrollY);
        mScrollY = scrollY;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxScroll = Math.max(0, mContentHeight - getHeight());
        int consumed = Math.max(-mScrollY, Math.min(dy, maxScroll - mScrollY));
        mScrollY += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
