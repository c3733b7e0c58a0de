/*
 * Callback that receives the position whose delete control was clicked.
 */
package com.lt.wujishou.listener;

public interface OnUploadDeleteClickListener {
    void onDeleteClick(int position);
}
