/*
 * Builds a rounded white dialog entirely in code: an optional icon, a bold title, a message and a
 * row of two equal buttons. The constructor creates every view and sizes the window, so the
 * setters only fill in text, icon and click listeners afterwards. Neither button has a listener of
 * its own, so a caller that wants the dialog closed must call dismiss in the listener it passes.
 */
package com.lt.wujishou.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lt.wujishou.R;

/**
 * 提示对话框：可选图标、标题、内容，底部“取消”“确定”两个按钮，点击事件由调用方设置（如版本更新提示）。
 */
public class CustomDialog extends Dialog {
    private ImageView ivIcon;
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvCancel;
    private TextView tvOk;

    public CustomDialog(Context context) {
        super(context);
        // Must run before setContentView; requesting a window feature after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(dp(20), dp(20), dp(20), dp(16));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        // The rounded background sits on the content, and the window background is made
        // transparent below so the corners show.
        root.setBackground(bg);

        ivIcon = new ImageView(context);
        // Hidden until setIcon asks for it, so a dialog without an icon keeps no space for one.
        ivIcon.setVisibility(View.GONE);
        root.addView(ivIcon, new LinearLayout.LayoutParams(dp(64), dp(64)));

        tvTitle = text(context, 17, Color.parseColor("#333333"));
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(tvTitle, wrap(dp(8)));

        tvMessage = text(context, 15, Color.parseColor("#666666"));
        root.addView(tvMessage, wrap(dp(12)));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        tvCancel = text(context, 16, Color.parseColor("#999999"));
        tvCancel.setText("取消");
        tvOk = text(context, 16, ContextCompat.getColor(context, R.color.colorPrimary));
        tvOk.setText("确定");
        // Width 0 with weight 1 gives each button half the row, 40dp tall.
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, dp(40), 1));
        buttons.addView(tvOk, new LinearLayout.LayoutParams(0, dp(40), 1));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(20);
        root.addView(buttons, lp);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The window is four fifths of the screen width, e.g. 864px on a 1080px screen, and as
            // tall as its content.
            window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** 标题 */
    public void setTv(String title) {
        tvTitle.setText(title);
    }

    /** 内容 */
    public void setMessgae(String message) {
        tvMessage.setText(message);
    }

    /** show 为 true 时在标题上方显示图标 resId，否则不显示图标 */
    public void setIcon(boolean show, int resId) {
        ivIcon.setImageResource(resId);
        ivIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** “确定”按钮 */
    public void setOnExitListener(View.OnClickListener listener) {
        // Despite its name, this sets the listener of the confirm button.
        tvOk.setOnClickListener(listener);
    }

    /** “取消”按钮 */
    public void setOnCancelListener(View.OnClickListener listener) {
        // An overload of Dialog.setOnCancelListener, not an override. It takes a click listener
        // for the cancel text, so back presses or outside touches cancel the dialog without
        // calling it.
        tvCancel.setOnClickListener(listener);
    }

    private TextView text(Context context, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private LinearLayout.LayoutParams wrap(int topMargin) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = topMargin;
        return lp;
    }

    /**
     * Rounded to the nearest pixel, e.g. 20dp at density 3 gives 60.
     */
    private int dp(float dp) {
        return Math.round(dp * getContext().getResources().getDisplayMetrics().density);
    }
}
