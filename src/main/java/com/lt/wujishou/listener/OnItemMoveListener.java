/*
 * Callback that receives a whole list of strings when an item move is reported.
 */
package com.lt.wujishou.listener;

import java.util.List;

public interface OnItemMoveListener {
    void onItemMove(List<String> list);
}
