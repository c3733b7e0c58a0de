/*
 * Stand-in for Android-PickerView 4.1.x (com.contrarywind:Android-PickerView), which the registry does not serve.
 * Only the members the app calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * 自定义布局加载后回调，用来找控件、设点击。
 */
public interface CustomListener {
    void customLayout(View v);
}
