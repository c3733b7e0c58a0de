/*
 * Builds a refresh header whose only content is an indeterminate spinner on a white circle,
 * centred in a frame at least 64 dp tall; every size is a dp value multiplied by the screen
 * density.
 */
package com.lt.wujishou.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lt.wujishou.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Material 风格下拉刷新头：内容上方居中一个白色圆底的转圈进度，刷新期间由 SmartRefreshLayout 显示。
 */
public class MaterialHeader extends FrameLayout implements RefreshHeader {

    public MaterialHeader(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2 this is 128 px, so the 80 px circle set below leaves room above and below
        // it.
        setMinimumHeight(Math.round(64 * density));

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // The padding sits between the circle's edge and the spinner, so the white background
        // shows as a ring around it.
        int padding = Math.round(6 * density);
        progressBar.setPadding(padding, padding, padding, padding);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        progressBar.setBackground(circle);
        // Elevation and tint exist only from Lollipop on; older devices show an untinted spinner
        // with no shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar.setElevation(4 * density);
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.colorPrimary)));
        }
        int size = Math.round(40 * density);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
    }
}
