/*
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout), which the registry does not
 * serve. Only the members the app calls.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * 经典底部：进度图标加"正在加载..."文字。
 */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    private final ImageView mProgressView;

    public ClassicsFooter(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * density));
        mProgressView = new ImageView(context);
        int size = (int) (20 * density);
        addView(mProgressView, new LayoutParams(size, size));
        TextView title = new TextView(context);
        // The text is fixed in this stub; the library's ClassicsFooter changes it with the pull
        // state and shows a no-more-data message.
        title.setText("正在加载...");
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) (20 * density);
        addView(title, params);
    }

    public ClassicsFooter setProgressResource(int resId) {
        mProgressView.setImageResource(resId);
        return this;
    }

    /** Size of the progress icon, in dp. */
    public ClassicsFooter setDrawableSize(float size) {
        int px = (int) (size * getResources().getDisplayMetrics().density);
        LayoutParams params = (LayoutParams) mProgressView.getLayoutParams();
        params.width = px;
        params.height = px;
        mProgressView.setLayoutParams(params);
        return this;
    }
}
