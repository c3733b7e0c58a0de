/*
 * Adjusts the tabs of a TabLayout after they exist. setTabWidth shrinks the indicator to the label
 * text. setIndicator rebuilds every tab's layout params for equal widths with side margins.
 */
package com.lt.wujishou.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * TabLayout 指示线样式（在 setupWithViewPager 之后调用）
 */
public class TabHelper {
    /**
     * 指示线宽度跟随标签文字，而不是占满整个标签
     */
    public static void setTabWidth(TabLayout tabLayout) {
        tabLayout.setTabIndicatorFullWidth(false);
    }

    /**
     * 各标签等分宽度，左右各留出 leftDip、rightDip 的外边距，指示线随之缩短
     */
    public static void setIndicator(TabLayout tabLayout, int leftDip, int rightDip) {
        // The first child is the strip holding one view per tab, so with no tabs added yet the
        // loop does nothing.
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        int left = DisplayUtil.dip2px(tabLayout.getContext(), leftDip);
        int right = DisplayUtil.dip2px(tabLayout.getContext(), rightDip);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            tabView.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits what is left after margins; e.g. 4 tabs in 1000px with
            // 20px each side leave 840px, 210px per tab.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            tabView.setLayoutParams(params);
        }
        tabStrip.requestLayout();
    }
}
