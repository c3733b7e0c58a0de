/*
 * Reorders the selected-image list by drag. The page starts each drag, getMovementFlags picks the
 * allowed directions, canDropOver keeps the last adapter position out of reach, and each accepted
 * move goes straight to SelectedImgsAdapter.move. Swiping is off twice over, through the zero
 * swipe flags and through isItemViewSwipeEnabled, so onSwiped is left empty.
 */
package com.lt.wujishou.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.lt.wujishou.adapter.SelectedImgsAdapter;

/**
 * 已选图片的拖拽排序：长按时由页面调用 startDrag 开始拖动，拖过的位置交给 adapter.move 交换，不支持侧滑删除。
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {
    /**
     * Its item count decides which position is the last one, and it performs every swap.
     */
    private SelectedImgsAdapter adapter;

    public ItemTouchCallback(SelectedImgsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        // In a grid a cell can move sideways into a neighbouring column as well as up and down; a
        // linear list only needs the vertical pair.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // Zero swipe flags mean no direction can swipe an item away.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current,
                               @NonNull RecyclerView.ViewHolder target) {
        // The trailing add cell stays last: nothing is dropped onto it.
        return target.getAdapterPosition() < adapter.getItemCount() - 1;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // The adapter swaps the paths and reports the new order to the page.
        adapter.move(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move happened, so it keeps tracking the dragged
        // holder at its new position.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Drags start from the adapter's long-click listener, which skips the add cell.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
