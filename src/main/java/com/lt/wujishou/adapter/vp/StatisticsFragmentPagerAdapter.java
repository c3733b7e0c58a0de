/*
 * Supplies the fragments for a three-page statistics pager and builds a custom tab view for each
 * page. Pages come from the list given to the constructor. Each getTabView method inflates its own
 * layout and labels it from a fixed index of titles (0, 1 and 2), so titles must hold at least
 * three entries in tab order.
 */
package com.lt.wujishou.adapter.vp;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lt.wujishou.R;

import java.util.List;

/**
 * Describe：统计vp
 */
public class StatisticsFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList;
    private List<String> titles;
    private LayoutInflater mInflater;
    private Context context;

    public StatisticsFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titles, Context context) {
        super(fm);
        this.titles = titles;
        this.fragmentList = fragmentList;
        this.context = context;
    }
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }
    @Override
    public int getCount() {
        return fragmentList.size();
    }
    /**
     * 设置order样式
     * */
    public View getTabViewOrder(boolean isSelect) {
        // A new inflater is taken from the stored context on every call. The view is inflated with
        // a null parent, so the caller must attach it. isSelect sets the starting selected state,
        // which selector drawables in the layout can react to.
        mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.item_tab_left, null);
        view.setSelected(isSelect);
        final TextView textView = view.findViewById(R.id.tab_text_left);
        textView.setText(titles.get(0));
        return view;
    }
    /**
     * 设置good样式
     * */
    public View getTabViewGood(boolean isSelect) {
        mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.item_tab_centre, null);
        view.setSelected(isSelect);
        final TextView textView = view.findViewById(R.id.tab_text_centre);
        textView.setText(titles.get(1));
        return view;
    }
    /**
     * 设置Financial样式
     * */
    public View getTabViewFinancial(boolean isSelect) {
        mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.item_tab_right, null);
        view.setSelected(isSelect);
        final TextView textView = view.findViewById(R.id.tab_text_right);
        textView.setText(titles.get(2));
        return view;
    }
}
