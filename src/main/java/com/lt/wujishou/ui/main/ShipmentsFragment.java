/*
 * Shows two child pages, one per tab, in a pager, and gates a reload call behind the fragment's
 * visibility. onActivityCreated and setUserVisibleHint each set one flag and call
 * prepareFetchData, which calls the inherited setStatus(true, true) only once the view exists and
 * the page is visible, so whichever of the two arrives second triggers it. init builds the two
 * child fragments, gives them and the titles to the adapter, then links the tabs to the pager.
 */
package com.lt.wujishou.ui.main;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.lt.wujishou.R;
import com.lt.wujishou.adapter.vp.TitlePagerAdapter;
import com.lt.wujishou.base.LazyFragment;
import com.lt.wujishou.ui.shipments.GoFragment;
import com.lt.wujishou.ui.shipments.WithFragment;
import com.lt.wujishou.utils.TabHelper;
import com.lt.wujishou.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class ShipmentsFragment extends LazyFragment {
    private static final String TAG = "ShipmentsFragment";

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    boolean isVisibleToUser;
    boolean isViewInitiated;
    boolean isDataInitiated;
    /**
     * Tab titles by position; must keep the same length and order as fragmentList, which init
     * fills.
     */
    private List<String> titles = new ArrayList<String>() {{
        add("待发货");
        add("已发货");
    }};

    private List<Fragment> fragmentList = new ArrayList<>();

    public static ShipmentsFragment newInstance() {
        return new ShipmentsFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        Log.e(TAG, "onActivityCreated: 1111");
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    public boolean prepareFetchData() {
        // Passes forceUpdate true, so isDataInitiated never blocks this path: each call made while
        // visible and initiated passes the gate.
        return prepareFetchData(true);
    }

    public boolean prepareFetchData(boolean forceUpdate) {
        // Requires both visibility and a created view; only when forceUpdate is false does it also
        // require that no earlier call got through.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            Log.i("show", "HomeFragment");
            setStatus(true, true);
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPrepared = true;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_shipments;
    }

    @Override
    protected void init() {
        // Cleared first so a repeated init does not add a second pair of pages.
        fragmentList.clear();
        fragmentList.add(GoFragment.newInstance());
        fragmentList.add(WithFragment.newInstance());

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        TitlePagerAdapter adapter = new TitlePagerAdapter(getChildFragmentManager());
        adapter.setFragments(fragmentList);
        adapter.setTitles(titles);
        // The limit equals the page count of two, so both child fragments stay alive while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the tabs are built from the adapter that is now set.
        tabLayout.setupWithViewPager(viewPager);
        TabHelper.setIndicator(tabLayout, 50, 50);
    }
}
