/*
 * Builds, sizes and shows PopupWindows inflated from layouts: a classify editor, a tip box, an
 * audit-time dialog and two item menus. Sizes are given in dp and converted to pixels, and every
 * window is outside-touchable and focusable with a ColorDrawable background. A click on a chosen
 * view goes to OnPopupClickListener with that view's id and the inflated content view, so the
 * listener can read the popup's fields. Those clicks do not dismiss anything, so the windows are
 * returned for the caller to close. The item menus are placed at a screen point by
 * calculatePopWindowPos.
 */
package com.lt.wujishou.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lt.wujishou.R;
import com.lt.wujishou.listener.OnPopupClickListener;

public class PopupUtils {
    /**
     * Role 1 leaves the fields blank. Any other role fills in title and sort with the cursor at
     * the end, so both must be non-null then.
     */
    public static PopupWindow addClassifyPop(Context context, int role, View v, String title, String sort, String addName, int x, int y, OnPopupClickListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_add_classify, null, false);
        TextView tv_add = (TextView) contentView.findViewById(R.id.tv_add);
        EditText et_redact = (EditText) contentView.findViewById(R.id.et_redact);

        EditText et_sequence = (EditText) contentView.findViewById(R.id.et_sequence);

        tv_add.setText(addName);

        if (role != 1) {
            et_redact.setText(title);
            et_redact.setSelection(title.length());

            et_sequence.setText(sort);
            et_sequence.setSelection(sort.length());
        }

        // The listener can reach et_redact and et_sequence through the content view it receives.
        tv_add.setOnClickListener(v1 -> listener.onPopupClick(v1.getId(), contentView));

        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(contentView);
        popupWindow.setHeight(DisplayUtil.dip2px(context, 300));
        popupWindow.setWidth(DisplayUtil.dip2px(context, 300));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Focusability lets the EditTexts take keyboard input inside the popup.
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(v, Gravity.CENTER, x, y);

        return popupWindow;
    }

    /**
     * 显示提示弹窗
     */
    public static void showTipPopWindow(Context context, View parent, int x, int y) {
        // This window is not returned, so apart from outside taps only the close icon dismisses
        // it.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_report_tips, null, false);
        ImageView iv_close = (ImageView) view.findViewById(R.id.ic_close);
        final PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(view);
        popupWindow.setHeight(DisplayUtil.dip2px(context, 160));
        popupWindow.setWidth(DisplayUtil.dip2px(context, 400));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(parent, Gravity.CENTER, x, y);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking isShowing skips the dismiss when the window is already gone.
                if(popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });
    }

    public static PopupWindow addAuditTimePop(Activity activity, int x, int y, OnPopupClickListener listener) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_audit_time, null, false);
        TextView tv_ok = (TextView) contentView.findViewById(R.id.tv_ok);

        tv_ok.setOnClickListener(v1 -> listener.onPopupClick(v1.getId(), contentView));

        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(contentView);
        popupWindow.setHeight(DisplayUtil.dip2px(activity, 480));
        popupWindow.setWidth(DisplayUtil.dip2px(activity, 280));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        // The decor view only supplies the activity's window; the 280 by 480 dp popup is centred
        // and shifted by x and y.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, x, y);

        return popupWindow;
    }


    public static PopupWindow showItemMemberPopupWindow(Context context, View anchorView, int xoff, int yoff,
                                                  OnPopupClickListener listener) {
        View popView = LayoutInflater.from(context).inflate(R.layout.popup_item_member, null, false);
        popView.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            listener.onPopupClick(v.getId(), popView);
        });
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(popView);
        // The height follows the measured content, while the width is fixed at 160 dp.
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(DisplayUtil.dip2px(context, 160));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        // 根据xoff, yoff计算弹出位置
        int[] displayPos = calculatePopWindowPos(anchorView, popView, xoff, yoff);
        // 获取popView在屏幕上的位置
        int[] loc = new int[2];
        popView.getLocationOnScreen(loc);
        // With TOP | START gravity, displayPos is an offset from the top-left corner.
        popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.START, displayPos[0], displayPos[1]);
        return popupWindow;
    }

    /**
     * 展示弹出PopupWindow
     *
     * @param anchorView 弹出window所依附的view
     */
    public static PopupWindow showItemPopupWindow(Context context, View anchorView, int xoff, int yoff,
                                                  OnPopupClickListener listener) {
        View popView = LayoutInflater.from(context).inflate(R.layout.popup_item_withdraw, null, false);
        popView.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            listener.onPopupClick(v.getId(), popView);
        });

        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(popView);
        // This menu has a fixed 150 by 50 dp size, but calculatePopWindowPos still uses the
        // content's measured size.
        popupWindow.setHeight(DisplayUtil.dip2px(context, 50));
        popupWindow.setWidth(DisplayUtil.dip2px(context, 150));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        // 根据xoff, yoff计算弹出位置
        int[] displayPos = calculatePopWindowPos(anchorView, popView, xoff, yoff);
        // 获取popView在屏幕上的位置
        int[] loc = new int[2];
        popView.getLocationOnScreen(loc);
        popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.START, displayPos[0], displayPos[1]);
        return popupWindow;
    }


    /**
     * 功能描述: 定位需要展示的PopupWindow在屏幕上的位置
     */
    private static int[] calculatePopWindowPos(final View anchorView, final View contentView, int off_x, int off_y) {
        final int windowPos[] = new int[2];
        // off_x and off_y are treated as the screen point where the window goes; the anchor view's
        // own position is not read.
        final int anchorLoc[] = {off_x, off_y};
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = PopupUtils.getScreenHeight(anchorView.getContext());
        final int screenWidth = PopupUtils.getScreenWidth(anchorView.getContext());
        // UNSPECIFIED lets content that is not yet attached report its natural size before the
        // window is shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 计算contentView的高，宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (anchorLoc[1] + windowHeight > screenHeight);
        // 判断需要向左弹出还是向右弹出显示
        final boolean isNeedShowLeft = (anchorLoc[0] < screenWidth / 2);

        // The window opens upward when it would pass the screen bottom. On a 1920 px screen, a 300
        // px window at y 1800 would end at 2100, so its top moves to 1500.
        if (isNeedShowUp) {
            windowPos[1] = (anchorLoc[1] - windowHeight);
        } else {
            windowPos[1] = (anchorLoc[1]);
        }
        // Left of the screen middle, the window's left edge sits at the point. Otherwise its right
        // edge ends 144 px (16 × 9) before the point; for example, x 800 with a 400 px window
        // gives 256.
        if (isNeedShowLeft) {
            windowPos[0] = (anchorLoc[0]);

        } else {
            windowPos[0] = (anchorLoc[0] - windowWidth - 16 * 9);
        }
        return windowPos;
    }

    /**
     * 功能描述: 根据手机的分辨率从 dip 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 25 dp at density 1.5 is 37.5,
        // which gives 38.
        return (int) (dip * scale + 0.5f);
    }

    /**
     * 功能描述: 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 功能描述: 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public static void backgroundAlpha(Activity context,float bgAlpha)
    {
        // The alpha applies to the whole activity window and stays until it is set again, so a
        // caller that dims below 1.0 must restore 1.0 afterwards.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().setAttributes(lp);
    }
}
