/*
 * Stand-in for Android-PickerView 4.1.x (com.contrarywind:Android-PickerView), which the registry does not serve.
 * Only the members the app calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * 选中时间的回调，由 TimePickerView.returnData() 触发。
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
