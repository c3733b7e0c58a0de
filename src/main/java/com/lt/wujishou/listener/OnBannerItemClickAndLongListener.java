/*
 * Callback for a banner item's tap (position only) and long press (view holder and position).
 */
package com.lt.wujishou.listener;

import android.support.v7.widget.RecyclerView;

public interface OnBannerItemClickAndLongListener {
    void onItemClick(int position);
    void onItemLongClick(RecyclerView.ViewHolder mViewHolder, int position);
}
