/*
 * Stand-in for Android-PickerView 4.1.x (com.contrarywind:Android-PickerView), which the registry does not serve.
 * Only the members the app calls.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * 选择器的配置，由 TimePickerBuilder 填写、TimePickerView 读取。
 */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    /** year, month, day, hour, minute, second */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public boolean cyclic;
    public boolean outSideCancelable = true;
    public boolean isDialog;
    public ViewGroup decorView;
}
