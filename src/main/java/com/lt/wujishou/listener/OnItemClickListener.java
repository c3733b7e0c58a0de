/*
 * Callback that receives the tapped view and its position in a list.
 */
package com.lt.wujishou.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view,int position);
}
