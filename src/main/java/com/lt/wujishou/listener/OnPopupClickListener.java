/*
 * Callback that receives the index and the view of a clicked popup entry.
 */
package com.lt.wujishou.listener;

import android.view.View;

public interface OnPopupClickListener {
    void onPopupClick(int index, View item);
}
