/*
 * Hides the soft keyboard when a touch starts outside the focused EditText; other actions, and
 * focus on views that are not text fields, are ignored.
 */
package com.lt.wujishou.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 点到正在输入的输入框以外时收起软键盘（在 dispatchTouchEvent 里调用）
 */
public class HideKeyBroadUtils {
    public static void hide(Activity activity, MotionEvent ev) {
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (!(focus instanceof EditText)) {
            return;
        }
        Rect rect = new Rect();
        // getGlobalVisibleRect gives screen coordinates, which match getRawX and getRawY rather
        // than the view-relative getX and getY.
        focus.getGlobalVisibleRect(rect);
        if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Only the keyboard is hidden; the field keeps its focus.
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }
}
