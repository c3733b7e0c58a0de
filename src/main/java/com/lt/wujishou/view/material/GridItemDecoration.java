/*
 * Gives every grid cell offsets so that columns keep equal width and neighbouring cells are
 * spacing apart. Each cell's column comes from its adapter position, which assumes every item
 * spans one column.
 */
package com.lt.wujishou.view.material;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的等间距：spanCount 列，列间和行间都是 spacing 像素；includeEdge 为 true 时四周也留 spacing。
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // Each cell gives up the same total width, so all columns stay equally wide.
        if (includeEdge) {
            // With spanCount 3 and spacing 12, column 0 gets left 12 and right 4, column 1 gets 8
            // and 8, and column 2 gets 4 and 12. Each gap between cells adds up to 12, and each
            // cell gives up 16.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Without edges, with spanCount 3 and spacing 12, the columns get 0/8, 4/4 and 8/0, so
            // every cell gives up 8 and each inner gap is 12.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get space above, so the grid has no outer margin at top or
            // bottom.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
