/*
 * Feeds a vertical tab layout and a fragment pager from the same two lists. The TabAdapter methods
 * describe each tab, and the pager methods supply the matching fragment. setTitles and
 * setFragments must be called before use. getCount is taken from the fragments, so titles must be
 * at least as long as fragments.
 */
package com.lt.wujishou.adapter.vp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lt.wujishou.R;
import com.lt.wujishou.utils.GlobalUtils;

import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class VerticalPagerAdapter extends FragmentStatePagerAdapter implements TabAdapter {
   private List<String> mTitles;
   private List<Fragment> mFragments;

    public VerticalPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public ITabView.TabBadge getBadge(int position) {
        return null;
    }

    @Override
    public ITabView.TabIcon getIcon(int position) {
        return null;
    }

    /**
     * The tab text comes from mTitles at the same index, drawn in a pair of text colors built from
     * colorPrimary and color_font_dark at size 14. Badge and icon are null, so each tab shows text
     * only.
     */
    @Override
    public ITabView.TabTitle getTitle(int position) {
        return new ITabView.TabTitle.Builder()
                .setContent(mTitles.get(position))
                .setTextColor(GlobalUtils.getColor(R.color.colorPrimary), GlobalUtils.getColor(R.color.color_font_dark ))
                .setTextSize(14)
                .build();
    }

    @Override
    public int getBackground(int position) {
        return  GlobalUtils.getColor(R.color.wall);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
    public void setTitles(List<String> titles) {
        mTitles =titles;
    }
    public void setFragments(List<Fragment> fragments) {
        mFragments =fragments;
    }


}
