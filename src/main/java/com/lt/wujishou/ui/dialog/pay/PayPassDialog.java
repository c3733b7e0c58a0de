/*
 * Wraps a PayPassView in a title-less dialog pinned to the bottom of the screen at full width,
 * with a transparent window background so only the layout's own background is drawn. The dialog
 * shows itself at the end of construction, so callers attach listeners through getPayViewPass
 * while it is already visible.
 */
package com.lt.wujishou.ui.dialog.pay;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.lt.wujishou.R;

/**
 * 底部弹出的支付密码框，构造时即显示；输入和按钮回调由 getPayViewPass().setPayClickListener 设置，
 * 关闭由调用方 dismiss。
 */
public class PayPassDialog extends Dialog {
    private PayPassView payViewPass;

    public PayPassDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pay_pass);
        payViewPass = findViewById(R.id.pay_view_pass);
        // 只能用关闭按钮或返回键退出，点外面不关
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // getWindow can return null, in which case the default size and position stay.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        show();
    }

    public PayPassView getPayViewPass() {
        return payViewPass;
    }
}
