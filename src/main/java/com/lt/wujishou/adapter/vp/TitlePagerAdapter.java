/*
 * Pager adapter whose pages and titles are set after construction through setFragments and
 * setTitles. Both lists start null, so both setters must be called before the pager asks for a
 * count, an item or a title. Titles match pages by index.
 */
package com.lt.wujishou.adapter.vp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/*********************************
 *
 * Describe：
 * Adpter of the VP of only title
 * */
public class TitlePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList;
    private List<String> titleList;
    public TitlePagerAdapter(FragmentManager fm) {
        super(fm);
    }
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
    @Override
    public int getCount() {
        return fragmentList.size();
    }
    /**
     * With no removal step, fragments that scroll out of range stay in the FragmentManager with
     * their views and state.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // 不调用super，fragment就不会被销毁
    }
    public void setFragments(List<Fragment> list) {
        fragmentList = list;
    }
    public void setTitles(List<String> list) {
        titleList = list;
    }
}
