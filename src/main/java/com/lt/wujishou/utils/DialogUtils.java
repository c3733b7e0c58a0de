/*
 * Builds the app's AlertDialogs through static factory methods that differ only in theme, icon,
 * custom layout and button labels. Each method returns an unshown dialog, so the caller must call
 * show() and, for the non-cancelable ones, dismiss it. Button actions come from the caller's
 * DialogInterface listeners, except the account-closed and refund dialogs, which wire their own.
 * In the refund dialog, the reason typed in the inflated layout reaches the caller only through
 * OnRefundListener.onNoRefund.
 */
package com.lt.wujishou.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lt.wujishou.R;
import com.lt.wujishou.listener.OnRefundListener;

public class DialogUtils {

    /**
     * Not cancelable, so back or an outside touch cannot close it; the caller that shows it must
     * dismiss it once loading ends.
     */
    public static AlertDialog createLoadingDialog(Context context) {
        return new AlertDialog.Builder(context, R.style.Dialog)
                .setView(R.layout.dialog_loading)
                .setCancelable(false)
                .create();
    }

    //自定义message
    public static AlertDialog createDialog(Context context, String msg,
                                           DialogInterface.OnClickListener clickListener, DialogInterface.OnClickListener dismissListener) {
        // Either listener may be null, because AlertDialog buttons dismiss the dialog after a
        // click whether or not a listener is set.
        return new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(R.string.ok, clickListener)
                .setNegativeButton(R.string.cancel, dismissListener)
                .create();
    }

    //自定义message
    public static AlertDialog createUpdateDialog(Context context, String msg,
                                                 DialogInterface.OnClickListener clickListener, DialogInterface.OnClickListener dismissListener) {
        // Same content as createDialog, but built with the DialogStyle theme instead of the
        // default one.
        return new AlertDialog.Builder(context, R.style.DialogStyle)
                .setMessage(msg)
                .setPositiveButton(R.string.ok, clickListener)
                .setNegativeButton(R.string.cancel, dismissListener)
                .create();
    }

    //自定义message带icon
    public static AlertDialog createIconDialog(Context context, Drawable icon, String msg,
                                               DialogInterface.OnClickListener clickListener, DialogInterface.OnClickListener dismissListener) {
        return new AlertDialog.Builder(context, R.style.DialogStyle)
                .setIcon(icon)
                .setMessage(msg)
                .setPositiveButton(R.string.ok, clickListener)
                .setNegativeButton(R.string.cancel, dismissListener)
                .create();
    }

    //自定义布局
    public static AlertDialog customDialog(Context context, int layout, String title,
                                           DialogInterface.OnClickListener clickListener, DialogInterface.OnClickListener dismissListener) {
        // Inflating with a null parent drops the layout root's own LayoutParams, so the dialog
        // decides the view's size.
        View customView = LayoutInflater.from(context).inflate(layout, null);
        // The title text goes into the message area, which is drawn above the custom view, and the
        // buttons use the ok1/cancel1 labels.
        return new AlertDialog.Builder(context)
                .setView(customView)
                .setMessage(title)
                .setPositiveButton(R.string.ok1, clickListener)
                .setNegativeButton(R.string.cancel1, dismissListener)
                .create();
    }

    //自定义布局
    public static AlertDialog customDialogLowframe(Context context, int layout, String title,
                                                   DialogInterface.OnClickListener clickListener, DialogInterface.OnClickListener dismissListener) {
        View customView = LayoutInflater.from(context).inflate(layout, null);
        // The layout passed in must contain an R.id.tv_message TextView, or setText below throws a
        // NullPointerException.
        TextView tv_message = customView.findViewById(R.id.tv_message);
        // The fixed HTML text is split into two font runs, so the second sentence is coloured
        // differently from the first.
        tv_message.setText(Html.fromHtml("<font color=\"#000000\">此商品活动正在进行中，为避免您不必要的损失,</font><font color=\"#ff0000\">请谨慎考虑好是否下架！</font>"));
        return new AlertDialog.Builder(context)
                .setView(customView)
                .setPositiveButton(R.string.ok1, clickListener)
                .setNegativeButton(R.string.cancel1, dismissListener)
                .create();
    }

    //账户注销成功提示
    public static AlertDialog createCloseAccountDialog(Context context) {
        // Only the positive button can close this dialog; reacting to that, such as returning to
        // login, is left to the caller.
        return new AlertDialog.Builder(context)
                .setTitle("注销成功")
                .setMessage("您的账户已注销，将返回登录页")
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (d, i) -> d.dismiss())
                .create();
    }

    //退款拒绝填写原因
    public static AlertDialog createRefundDialog(Context context,
                                                 OnRefundListener listener) {
        // attachToRoot is false with a null parent, so the view is only inflated and setView
        // attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_refund, null, false);
        // Captured by the button lambda below, so the text is read when the button is clicked, not
        // when the dialog is built.
        EditText edit_remarks = view.findViewById(R.id.edit_remarks);
        return new AlertDialog.Builder(context)
                .setView(view)
                .setTitle("退款处理")
                .setPositiveButton("确定", (d, i) -> {
                    String remarks = edit_remarks.getText().toString();
                    // TextUtils.isEmpty only rejects null or zero-length text, so a reason of just
                    // spaces still reaches the listener.
                    if (!TextUtils.isEmpty(remarks)) {
                        if (listener != null) {
                            listener.onNoRefund(remarks);
                        }
                    } else {
                        ToastUtils.showShort("必须填写拒绝原因");
                    }
                })
                .setNegativeButton("取消", (d, i) -> {
                })
                .create();
    }
}
