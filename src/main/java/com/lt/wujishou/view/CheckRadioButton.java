/*
 * A radio button whose toggle flips the checked state both ways, so tapping a checked button
 * clears it instead of leaving it set. The constructors only pass through.
 */
package com.lt.wujishou.view;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * 可以再次点击取消选中的 RadioButton（像 CheckBox 一样切换），用于角色权限列表。
 */
public class CheckRadioButton extends AppCompatRadioButton {

    public CheckRadioButton(Context context) {
        super(context);
    }

    public CheckRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void toggle() {
        // RadioButton.toggle only ever checks; a tap on a checked button unchecks it here.
        setChecked(!isChecked());
    }
}
