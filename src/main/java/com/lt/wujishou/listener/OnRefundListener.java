/*
 * Callback with a single method, onNoRefund, which takes one string argument.
 */
package com.lt.wujishou.listener;

public interface OnRefundListener {
    void onNoRefund(String ad);
}
