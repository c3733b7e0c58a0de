/*
 * Adds fixed pixel gaps to a linear RecyclerView, putting each gap in front of its item along the
 * layout's axis and, optionally, at both ends.
 */
package com.lt.wujishou.view;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表的条目间距（像素）。includeEdge 为 true 时第一条之前、最后一条之后也留同样的间距。
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private boolean includeEdge;

    public LinearItemDecoration(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed, or not yet bound, has no adapter position and keeps a zero offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        boolean first = position == 0;
        boolean last = position == state.getItemCount() - 1;
        // Each item carries the gap in front of it, so n items get n-1 inner gaps; with space 8
        // and includeEdge, item 0 gets 8 before and the last item also gets 8 after.
        int before = (!first || includeEdge) ? space : 0;
        int after = (last && includeEdge) ? space : 0;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any layout other than a horizontal LinearLayoutManager, grids included, gets top and
        // bottom offsets.
        if (lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }
}
